/*
 * Drives the splash screen: it gets a protection token, sends a signed feature request, and turns
 * the response into one navigation event. getProtectionTokenFromImperva is the entry point, and
 * both of its callbacks call getFeatures. getFeatures stores the token in the session, builds a
 * FeatureRequest through getFeatureRequest and encode, and calls the repository on an IO scope. On
 * success the response is published and the web host updated, then routing checks maintenance,
 * EULA, minimum version and login, in that order. Failures are recorded to Crashlytics and posted
 * to showErrorView as a network or generic error type.
 */
package com.solbetor.platform.ui.splash

import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welrorel.protection.android.Protection
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.network.FeatureRequest
import com.solbetor.platform.models.network.response.FeaturesResponse
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.SplashRepository
import com.solbetor.platform.ui.navigation.NavLiveEvent
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.EnvironmentManager
import com.solbetor.platform.util.SessionManager
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.apache.commons.codec.binary.Hex
import retrofit2.HttpException
import unnamed.AdobeEventConstants

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val repository: SplashRepository,
    private val sharedPreferences: SharedPreferences,
    val sessionManager: SessionManager,
    private val environmentManager: EnvironmentManager
) : ViewModel() {

    /**
     * The scope runs on the IO dispatcher, so repository calls stay off the main thread; onCleared
     * cancels it.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)

    val featuresResponse = MutableLiveData<FeaturesResponse>()
    val showLoginView = NavLiveEvent()
    val showForceUpgradeInView = NavLiveEvent()
    val showEulaView = NavLiveEvent()
    /**
     * Unlike the other navigation outputs, this one carries the whole response rather than a bare
     * event.
     */
    val showMaintenanceView = MutableLiveData<FeaturesResponse>()
    val showErrorView = MutableLiveData<ERROR_TYPE>()

    /**
     * Sends the splash screen analytics event once, when the view model is constructed.
     */
    init {
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.SPLASH_SCREEN)
    }

    /**
     * Reads the HTTP error body as a Report with a new Moshi adapter. It returns null when there
     * is no response or body, and also when parsing throws, after recording the exception.
     */
    private fun convertErrorBody(throwable: HttpException): Report? {
        var report: Report? = null
        try {
            val errorBody: ResponseBody? = throwable.response()?.errorBody()
            val source = errorBody?.source()
            if (source != null) {
                report = Moshi.Builder().build().adapter(Report::class.java).fromJson(source)
            }
        } catch (exception: Exception) {
            Firebase.crashlytics.recordException(exception)
        }
        return report
    }

    /**
     * Computes HMAC-SHA256 of data with key, both encoded as UTF-8, and returns the 32-byte digest
     * as 64 lowercase hex characters. On the caught crypto errors it records them and returns an
     * empty string.
     */
    private fun encode(key: String, data: String): String {
        try {
            val sha256HMAC = Mac.getInstance("HmacSHA256")
            val secret_key =
                SecretKeySpec(key.toByteArray(Charset.forName("UTF-8")), "HmacSHA256")
            sha256HMAC.init(secret_key)
            return String(
                Hex.encodeHex(
                    sha256HMAC.doFinal(
                        data.toByteArray(Charset.forName("UTF-8"))
                    )
                )
            )
        } catch (exception: NoSuchAlgorithmException) {
            Firebase.crashlytics.recordException(exception)
            exception.printStackTrace()
        } catch (exception: InvalidKeyException) {
            Firebase.crashlytics.recordException(exception)
            exception.printStackTrace()
        } catch (exception: UnsupportedEncodingException) {
            Firebase.crashlytics.recordException(exception)
            exception.printStackTrace()
        }
        return ""
    }

    private fun getFeatureRequest(): FeatureRequest {
        val key = environmentManager.currentEnvironment.key
        val keyId = environmentManager.currentEnvironment.keyId
        // The timestamp is in seconds, not milliseconds: 12_345_678 ms becomes 12_345.
        val currentTimeStamp = System.currentTimeMillis() / 1000 // current timestamp
        // The signed message is the session id, trace id and timestamp joined with no separator.
        // The same timestamp is sent in the request next to the key id.
        val hmac = encode(key, "${sessionManager.sessionId}${sessionManager.traceId}$currentTimeStamp")
        return FeatureRequest(
            hmac, currentTimeStamp, keyId
        )
    }

    /**
     * Compares the dot-separated numbers from left to right and returns true only when the current
     * version is lower at the first part that differs. With minVersion "1.601", [1,600,0,0] and
     * [1,601] differ at index 1, and 600 < 601, so the result is true. With "1.600", the missing
     * parts count as 0 and the result is false.
     */
    private fun isUpgradeRequired(minVersion: String): Boolean {
        var currentVersion = "1.600.0.0"
        // Drop any suffix after '-' before comparing the numeric parts
        val suffixIndex = currentVersion.indexOf("-")
        if (suffixIndex > 0) {
            currentVersion = currentVersion.substring(0, suffixIndex)
        }
        // A non-numeric part throws NumberFormatException, which reaches the catch in getFeatures.
        val curVer = currentVersion.split(".").map { Integer.parseInt(it) }
        val minVer = minVersion.split(".").map { Integer.parseInt(it) }
        var compare = 0
        // The loop runs over the current version's parts only, so extra trailing parts of
        // minVersion are never compared.
        for (i in curVer.indices) {
            compare = curVer[i].compareTo(minVer.getOrElse(i) { 0 })
            if (compare != 0) break
        }
        return when {
            (compare < 0) -> true
            else -> false
        }
    }

    private fun shouldShowMaintenance(featuresResponse: FeaturesResponse) {
        // Maintenance mode takes precedence over every other route; otherwise routing continues.
        if (featuresResponse.maintenanceModeEnable!!) {
            showMaintenanceView.postValue(featuresResponse)
            return
        }
        showUpgradeOrLoginView(featuresResponse)
    }

    private fun showUpgradeOrLoginView(featuresResponse: FeaturesResponse) {
        // EULA acceptance is checked before the version, so a user who has not accepted sees the
        // EULA even when an upgrade is required.
        if (!sharedPreferences.getBoolean("eula_accepted", false)) {
            showEulaView.call()
            return
        }

        // The upgrade check is skipped when any link in the minimum-version chain is null, and
        // routing falls through to login.
        featuresResponse.app?.android?.minimumVersion?.let {
            if (isUpgradeRequired(it)) {
                showForceUpgradeInView.call()
                return
            }
        }
        showLoginView.call()
    }

    fun getFeatures(token: String) {
        coroutine.launch {
            try {
                // The token is stored in the session before the request is built.
                sessionManager.xdToken = token
                val featureRequest = getFeatureRequest()
                val response = repository.getFeatures(featureRequest)
                // The response is handled on Main, and the host is set before routing runs.
                withContext(Dispatchers.Main) {
                    featuresResponse.postValue(response)
                    environmentManager.setEnvironmentWebHost(response.host!!)
                    shouldShowMaintenance(response)
                }
            } catch (exception: Exception) {
                Firebase.crashlytics.recordException(exception)
                if (exception is HttpException) {
                    showErrorView.postValue(
                            ERROR_TYPE.NETWORK_ERROR
                    )
                } else if (exception is UnknownHostException) {
                    showErrorView.postValue(
                            ERROR_TYPE.NETWORK_ERROR
                    )
                } else {
                    showErrorView.postValue(
                            ERROR_TYPE.UNCAUGHT_EXCXEPTION
                    )
                }
            }
        }
    }

    fun getProtectionTokenFromImperva(context: Context?) {
        val url: URL
        try {
            // The challenge path is appended directly to webviewUrl, and a malformed result is
            // rethrown as an unchecked exception.
            url = URL(environmentManager.currentEnvironment.webviewUrl + "rSa9Vzy3KajA9f9m/v1/challenge")
        } catch (exception: MalformedURLException) {
            throw RuntimeException(exception)
        }

        // The token is fetched on the shared thread pool. Success and failure both call
        // getFeatures, failure with an empty token, so the feature request runs in either case.
        Protection
            .protection(context, url)
            .getToken({ s -> getFeatures(s!!) }, { getFeatures("") }, AsyncTask.THREAD_POOL_EXECUTOR)
    }

    fun updateEnvironmentClicked(environment: String) {
        environmentManager.updateEnvironment(environment)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops in-flight work, so no results are posted after the view model is
        // cleared.
        coroutine.cancel()
    }
}
