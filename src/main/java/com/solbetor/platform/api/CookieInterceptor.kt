/*
 * Reads the Set-Cookie headers of each response after the request has gone out and stores two
 * named token cookies in SessionManager, ignoring any other cookie. The response itself passes
 * through unchanged.
 */
package com.solbetor.platform.api

import com.solbetor.platform.models.Cookie
import com.solbetor.platform.util.SessionManager
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class CookieInterceptor @Inject constructor(private val sessionManager: SessionManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.headers("Set-Cookie").isNotEmpty()) {
            for (header in response.headers("Set-Cookie")) {
                val responseCookie = Cookie.fromResponse(header)

                // If one response sets the same name twice, the later header wins because each
                // match assigns the field again.
                if (responseCookie.name == "X-CSRF-TOKEN-COOKIE") {
                    sessionManager.csrfToken = responseCookie
                } else if (responseCookie.name == "XSRF-TOKEN") {
                    sessionManager.xsrfToken = responseCookie
                }
            }
        }

        return response
    }

}
