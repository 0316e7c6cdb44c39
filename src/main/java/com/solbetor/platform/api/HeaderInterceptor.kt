/*
 * Adds language, no-cache, token, cookie, user-agent and tracing headers to each outgoing request,
 * then forwards it and records some error responses in Firebase Crashlytics as custom keys. Every
 * value is read from SessionManager when the call is made, so tokens that the cookie-reading
 * interceptor stored from an earlier response go out on the next request. The response is returned
 * unchanged whatever its code.
 */
package com.solbetor.platform.api

import android.content.SharedPreferences
import android.os.Build
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.network.JsonServeTracingData
import com.solbetor.platform.util.SessionManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.util.Locale
import javax.inject.Inject
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor @Inject constructor(
    val sessionManager: SessionManager,
    sharedPreferences: SharedPreferences
) :
    Interceptor {

    companion object {
        private const val UNAUTHORIZED_CODE = 401
        /**
         * Responses with this code skip the Crashlytics keys.
         */
        private const val FORBIDDEN_CODE = 403
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder =
            chain.request().newBuilder().addHeader("Accept-Language", Locale.US.toLanguageTag())
                .cacheControl(
                    CacheControl.Builder().noCache().build()
                )
        requestBuilder.addHeader("X-D-Token", sessionManager.xdToken)
        // Add auth token

        sessionManager.authenticationToken?.let {
            // The header is added only when a token is set; a null token leaves it out.
            requestBuilder.addHeader("Authorization", "Bearer $it")
        }
        sessionManager.xsrfToken?.let {
            requestBuilder.addHeader("X-XSRF-TOKEN", it.value)
        }

        sessionManager.csrfToken?.let {
            // The whole stored cookie's toString() becomes the Cookie header, unlike the XSRF
            // header above, which sends only the cookie's value.
            requestBuilder.addHeader("Cookie", it.toString())
        }
        val userAgent = "Spendwell/" +
                "1.600.0.0" + " " + System.getProperty("http.agent").toString()

        requestBuilder.addHeader("User-Agent", userAgent)

        // set tracing header
        var sessionId = sessionManager.sessionId
        val traceId = sessionManager.traceId
        val mfr = Build.MANUFACTURER
        val model = Build.MODEL
        val osVersion = Build.VERSION.RELEASE
        val xdToken = sessionManager.getDeviceId()
        val tags = JsonServeTracingData.Tags(
            "MOBILE",
            "Spendwell",
            "1.600.0.0 11",
            mfr,
            model,
            "Android",
            osVersion,
            userAgent,
            xdToken,
            "Android ".plus(Build.VERSION.RELEASE)
        )
        // The session id, the trace id and the device tags are serialized to JSON with Moshi and
        // sent together in one header.
        val json = JsonServeTracingData(sessionId, traceId, tags)

        // A new Moshi instance and adapter are built on every request.
        val builder = Moshi.Builder()
        val adapter: JsonAdapter<JsonServeTracingData> =
            builder.build().adapter(JsonServeTracingData::class.java)
        val dataString: String = adapter.toJson(json)


        requestBuilder.addHeader("JsonServeTracingData", dataString)

        val request = requestBuilder.build()
        val response = chain.proceed(request)

        // For example, a 404 or a 500 sets the keys, while 200, 403 and any code below 200 do not.
        if(response.code != FORBIDDEN_CODE){
        if (response.code > 200){

                // If setting the keys throws, a single description key is recorded instead, and
                // the response is still returned.
                try{
                    //report error to firebase
                    Firebase.crashlytics.setCustomKeys {
                        key("api_code", response.code)
                        key("api_message", response.message)
                        key("api_url", request.url.toString())
                    }

                } catch (ex: Exception){
                    Firebase.crashlytics.setCustomKeys {
                        key("description", "Error providing other crashlytics report")
                    }
                }
            }
        }

        return response
    }
}
