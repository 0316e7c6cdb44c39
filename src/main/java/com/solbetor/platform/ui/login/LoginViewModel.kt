/*
 * Drives the login screen: it fetches a signed features response, then authenticates by password
 * or by a stored fingerprint token, loads the user and emits one navigation or status event. Both
 * postLogin and validateFingerPrint enter through getFeatures, whose shouldShowMaintenance step
 * picks doLogin or doFingerPrintValidation. On success, both store the access token in
 * SessionManager and call getUser, which routes to a locked, closed, email, ATM PIN, onboarding,
 * biometric-prompt or dashboard outcome. Network work runs on Dispatchers.IO, and results reach
 * observers only through LiveData and single-shot events. SharedPreferences carries the state
 * shared between calls: the remembered username, the device and fingerprint tokens, the biometric
 * flags and the quick balance token.
 */
package com.solbetor.platform.ui.login

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.R
import com.solbetor.platform.models.AntiForgeryCookies
import com.solbetor.platform.models.Cookie
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.Message
import com.solbetor.platform.models.User
import com.solbetor.platform.models.network.FeatureRequest
import com.solbetor.platform.models.network.request.LoginRequest
import com.solbetor.platform.models.network.response.FeaturesResponse
import com.solbetor.platform.models.network.response.GetQuickBalanceResponse
import com.solbetor.platform.models.network.response.LoginResponse
import com.solbetor.platform.remote.EnrollFingerprintRequest
import com.solbetor.platform.remote.EnrollFingerprintResponse
import com.solbetor.platform.remote.Report
import com.solbetor.platform.remote.ValidateFingerprintRequest
import com.solbetor.platform.repository.LoginRepository
import com.solbetor.platform.ui.navigation.NavLiveEvent
import com.solbetor.platform.ui.navigation.SingleLiveEvent
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.AppTentiveUtil
import com.solbetor.platform.util.EnvironmentManager
import com.solbetor.platform.util.SessionManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.SocketTimeoutException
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
import org.apache.commons.codec.binary.Hex
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import unnamed.AdobeEventConstants

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val repository: LoginRepository,
    private val sessionManager: SessionManager,
    private val sharedPreferences: SharedPreferences,
    private val environmentManager: EnvironmentManager
) : ViewModel() {

    /**
     * Starts false and is set in init from the "remember_username" preference, so it reflects the
     * stored choice when the ViewModel is created.
     */
    val isUsernameSaved = MutableLiveData(false)

    /**
     * Filled in init with the stored "my_username" only when remembering is on; otherwise it stays
     * empty.
     */
    val username = MutableLiveData("")

    val showProgress = MutableLiveData(false)

    /**
     * Carries the Report parsed from an HTTP error body, or a locally built Report for quick
     * balance failures; it may hold null when the body does not parse.
     */
    val showStatus = MutableLiveData<Report>()

    /**
     * Set only by doFingerPrintValidation when the fingerprint login is rejected without an
     * account lock.
     */
    val showBioErrorStatus = MutableLiveData<Report>()

    /**
     * Set when a 401 body has "accountLocked" true, for both password and fingerprint login.
     */
    val showAccountLockedStatus = MutableLiveData<Report>()

    /**
     * Carries a support phone number chosen from the user's cardType in getUser, not a message.
     */
    val showAccountLocked = MutableLiveData<String>()

    val showVerifyEmail = NavLiveEvent()

    val showDashBoard = NavLiveEvent()

    val showDashBoardOnFingerPrint = NavLiveEvent()

    val showCreateAtmPin = NavLiveEvent()

    val showError = MutableLiveData<ERROR_TYPE>()

    /**
     * Receives the 401 body reparsed as a LoginResponse when the server asks for a second factor.
     */
    val showOtpSelection = SingleLiveEvent<LoginResponse>()

    val showAccountClosed = MutableLiveData<Boolean>()

    val isBiometricLoginAllowed = MutableLiveData(false)

    /**
     * Receives the literal "ENROLLMENT_FAIL" or "ENROLLMENT_SUCCESS" from enrollFingerPrint;
     * despite the name it reports success too.
     */
    val showLoginBiometricsCredentialsError = MutableLiveData("")
    /**
     * Posted true by getUser when the user should be offered biometric enrollment instead of going
     * straight to the dashboard.
     */
    val askBiometricAuthentication = MutableLiveData(false)

    /**
     * Set true after fingerprint validation or successful enrollment and false after password
     * login; getUser uses it to choose which dashboard event fires.
     */
    var wasBiometricLogin = false

    /**
     * This scope is cancelled in onCleared, so launched work stops when the ViewModel is cleared.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)

    /**
     * Cancelling before super.onCleared stops every request still running in this scope, including
     * any getUser chained from a login.
     */
    override fun onCleared() {
        coroutine.cancel()
        super.onCleared()
    }

    /**
     * Read once at construction and sent in every login, fingerprint and enrollment request made
     * by this instance.
     */
    private val deviceId = sessionManager.getDeviceId()

    /**
     * Copied from User.familyAccount each time getUser succeeds; stays false until then.
     */
    var isSubAccount = false

    /**
     * Hold string resource ids, not text; both are 0 until setAccountLockedTitleAndSubTitle runs.
     */
    var accountLockedTitleText = 0
    var accountLockedSubTitleText = 0

    /**
     * Read once at construction, so a profile id stored later is not seen by this instance; may be
     * null.
     */
    private val deviceProfileId = sharedPreferences.getString("device_profile_transaction_id", "")

    /**
     * Sent unchanged as the last argument of every LoginRequest.
     */
    private val tokenGenerationStatus = "Refresh"

    /**
     * Records the name used in the last successful password login of this instance;
     * enrollFingerPrint writes it back as the remembered username.
     */
    var intialUserName = ""

    val showOtpAccountLocked = MutableLiveData<String>()

    val showOnboarding: NavLiveEvent = NavLiveEvent()

    val showMoneyInBottomNavigation: MutableLiveData<Boolean> = MutableLiveData()

    val showMoneyOutBottomNavigation: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // A missing preference reads as false, so a fresh install starts with nothing remembered.
        val rememberUser = sharedPreferences.getBoolean("remember_username", false)
        isUsernameSaved.postValue(rememberUser)

        if (rememberUser) {
            username.postValue(sharedPreferences.getString("my_username", ""))
            // The !! holds because the default is a non-null string; a stored null value would
            // still throw here.
            val quickBalanceToken = sharedPreferences.getString("quick_balance_token", "")!!
            if (quickBalanceToken.isNotEmpty()) {
                // Copying the remembered name into "last_username" lets a later checkLastUsername
                // compare against it, so the stored quick balance token survives while the same
                // user signs in again.
                sharedPreferences.edit().putString(
                    "last_username",
                    sharedPreferences.getString("my_username", "")
                ).apply()
            }
        }
    }

    val showQuickBalance = SingleLiveEvent<GetQuickBalanceResponse>()

    val featuresResponse = MutableLiveData<FeaturesResponse>()

    val showMaintenanceView = MutableLiveData<FeaturesResponse>()

    /**
     * Compares case-insensitively: "user1" against a stored "USER1" changes nothing, while "user2"
     * is stored and clears the quick balance token, so one user's balance token is never kept for
     * another.
     */
    fun checkLastUsername(nextUserName: String) {
        if (!nextUserName.equals(sharedPreferences.getString("last_username", ""), true)) {
            sharedPreferences.edit().putString("last_username", nextUserName).apply()
            removeQuickBalanceToken()
        }
    }

    /**
     * Builds a new Moshi adapter per call. A null, malformed or unexpected body is recorded to
     * Crashlytics and yields null, which callers post as is.
     */
    private fun convertErrorBody(jsonOtpResponseString: String?): Report? {
        var error: Report? = null
        try {
            val moshi = Moshi.Builder().build()
            val roomJsonAdapter: JsonAdapter<Report> = moshi.adapter(
                Report::class.java
            )
            error = roomJsonAdapter.fromJson(jsonOtpResponseString)
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
        return error
    }

    /**
     * Malformed text becomes an empty object, so optBoolean returns false and has returns false,
     * and callers fall through to their generic error branch.
     */
    private fun parseErrorJson(errorBodyString: String): JSONObject {
        return try {
            JSONObject(errorBodyString)
        } catch (e: JSONException) {
            JSONObject()
        }
    }

    private fun setAntiForgeryCookies(antiForgeryCookies: AntiForgeryCookies) {
        sessionManager.antiForgeryCookies = antiForgeryCookies
    }

    /**
     * Reads the 401 second-factor body as a LoginResponse; any parse failure is recorded and
     * returns null.
     */
    private fun convertOTPResponseBody(jsonOtpResponseString: String?): LoginResponse? {
        return try {
            val moshi = Moshi.Builder().build()
            val roomJsonAdapter = moshi.adapter(
                LoginResponse::class.java
            )
            roomJsonAdapter.fromJson(
                jsonOtpResponseString
            )
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            null
        }
    }

    /**
     * Uses the "device_token" saved by doLogin; toString turns a missing value into the text of
     * the default.
     */
    private fun createEnrollmentRequest(): EnrollFingerprintRequest {
        return EnrollFingerprintRequest(
            sharedPreferences.getString("device_token", "").toString(),
            deviceId
        )
    }

    /**
     * Pairs the token stored by enrollFingerPrint with the device token; both come from
     * preferences at call time, while the two ids were read at construction.
     */
    fun createValidateFingerPrintRequest(): ValidateFingerprintRequest {
        val fingerPrintToken = sharedPreferences.getString("fingerprint_token", "").toString()
        val deviceToken = sharedPreferences.getString("device_token", "").toString()
        return ValidateFingerprintRequest(
            fingerprintToken = fingerPrintToken,
            deviceToken = deviceToken,
            deviceProfileId = deviceProfileId,
            deviceId = deviceId
        )
    }

    private fun createLoginRequest(userName: String, password: String): LoginRequest {
        // The three nulls fill LoginRequest slots this screen never sets; the last argument is
        // always tokenGenerationStatus.
        return LoginRequest(userName, password, deviceProfileId, deviceId, null, null, null, tokenGenerationStatus)
    }

    /**
     * Runs when getFeatures was called with an empty username or password. On success it marks the
     * login as biometric before getUser, so getUser can open the fingerprint dashboard.
     */
    private fun doFingerPrintValidation() {
        coroutine.launch {

            try {
                showProgress.postValue(true)
                val request = createValidateFingerPrintRequest()
                val loginResponse = repository.validateFingerPrint(request)
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    // The token must be in SessionManager before getUser, which the repository
                    // call relies on being authenticated.
                    setSessionAccessToken(loginResponse)
                    wasBiometricLogin = true
                    getUser()

                }
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                showProgress.postValue(false)
                if (e is HttpException) {
                    // The error body can be read only once, so it is kept as a string and reused
                    // by both parsers below.
                    val errorBodyString = e.response()?.errorBody()?.string()
                    // Only a non-empty 401 body is inspected for a lock; any other status or an
                    // empty body is treated as an invalid fingerprint.
                    if (e.response()?.code() == 401 && errorBodyString != null && errorBodyString.isNotEmpty()) {
                        val reader = parseErrorJson(errorBodyString)
                        if (reader.optBoolean("accountLocked")) {
                            val error = convertErrorBody(errorBodyString)
                            showAccountLockedStatus.postValue(error)
                        } else {
                            // The stored biometric state is dropped, and removing the flag with a
                            // synchronous commit makes later reads fall back to their defaults
                            // (true in shouldAskBiometrics).
                            deleteSavedCredentials()
                            sharedPreferences?.edit()?.remove("use_biometric_authentication")
                                ?.commit()
                            val error = convertErrorBody(errorBodyString)
                            showBioErrorStatus.postValue(error)
                        }
                    } else {
                        deleteSavedCredentials()
                        sharedPreferences?.edit()?.remove("use_biometric_authentication")
                            ?.commit()
                        val error = convertErrorBody(errorBodyString)
                        showBioErrorStatus.postValue(error)
                    }
                } else if (e is SocketTimeoutException || e is IOException) {
                    showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                } else {
                    // Any non-HTTP, non-I/O failure also clears the fingerprint enrollment.
                    deleteSavedCredentials()
                    sharedPreferences?.edit()?.remove("use_biometric_authentication")?.commit()
                    showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                }
            }
        }
    }

    /**
     * Performs the password login. Preferences for the remembered name are updated only after the
     * server accepts the credentials, or in the second-factor branch below.
     */
    private fun doLogin(userName: String, password: String, doRememberUsername: Boolean) {

        coroutine.launch {
            try {
                showProgress.postValue(true)
                val request = createLoginRequest(userName, password)
                val loginResponse = repository.postLogin(request)
                val fingerPrintToken = sharedPreferences.getString("fingerprint_token", "")
                // The device token from the response is stored only while no fingerprint is
                // enrolled, so an enrolled device keeps the token its fingerprint was paired with;
                // deleteSavedCredentials clears both, which lets the next login store a new one.
                if (fingerPrintToken.isNullOrEmpty()) {
                    sharedPreferences.edit().putString("device_token", loginResponse.deviceToken)
                        .apply()
                }
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    setSessionAccessToken(loginResponse)
                    intialUserName = userName
                    // processRememberUsername must read the old "my_username" before it is
                    // overwritten, because a different name clears the biometric enrollment.
                    processRememberUsername(doRememberUsername, userName)
                    sharedPreferences.edit().putBoolean("remember_username", doRememberUsername)
                        .apply()

                    if (doRememberUsername) {
                        sharedPreferences.edit().putString("my_username", userName).apply()

                    } else
                        sharedPreferences.edit().putString("my_username", "").apply()

                    wasBiometricLogin = false

                    getUser()
                }
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                showProgress.postValue(false)
                if (e is HttpException) {
                    val errorBodyString = e.response()?.errorBody()?.string()
                    // Same 401 triage as fingerprint login, with a second-factor case: a body
                    // containing an "authentication" key means the password was accepted but a
                    // one-time code is required.
                    if (e.response()?.code() == 401 && errorBodyString != null && errorBodyString.isNotEmpty()) {
                        val reader = parseErrorJson(errorBodyString)
                        if (reader.optBoolean("accountLocked")) {
                            val error = convertErrorBody(errorBodyString)
                            showAccountLockedStatus.postValue(error)
                        } else if (reader.has("authentication")) {   // Shows OTP Options
                            // The second-factor path also records the username and remember
                            // choice, since the success path that normally does so is skipped.
                            checkLastUsername(userName)
                            processRememberUsername(doRememberUsername, userName)

                            val otpResponse = convertOTPResponseBody(errorBodyString)
                            // The partial token from the 401 body and the anti-forgery cookies
                            // sent with it become the session's, so the OTP screen continues this
                            // server session; a null parse clears the token.
                            setSessionAccessToken(otpResponse)
                            replaceGetFeatureCookieWithOtpCookie(e.response()!!)
                            showOtpSelection(otpResponse)
                        } else {
                            AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.ERROR_SPLASH)
                            val error = convertErrorBody(errorBodyString)
                            showStatus.postValue(error)
                        }
                    } else {
                        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.ERROR_SPLASH)
                        val error = convertErrorBody(errorBodyString)
                        showStatus.postValue(error)
                    }
                } else if (e is SocketTimeoutException) {
                    AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.SESSION_TIMEOUT)
                    showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                } else {
                    showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                }
            }

            // Runs after both the success and failure paths, tagging crash reports with the
            // session id current at that moment.
            Firebase.crashlytics.setCustomKeys {
                key("session_id", sessionManager.sessionId)
            }
        }
    }

    /**
     * Returns the HMAC-SHA256 of data under key as lowercase hex, 64 characters for the 32-byte
     * digest. If the algorithm or key is rejected it returns an empty string rather than throwing.
     */
    private fun encode(key: String, data: String): String {
        var digest = ""
        try {
            val sha256_HMAC = Mac.getInstance("HmacSHA256")
            val secret_key = SecretKeySpec(key.toByteArray(Charset.forName("UTF-8")), "HmacSHA256")
            sha256_HMAC.init(secret_key)
            digest = String(
                Hex.encodeHex(
                    sha256_HMAC.doFinal(
                        data.toByteArray(Charset.forName("UTF-8"))
                    )
                )
            )
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return digest
    }

    /**
     * Every login path starts here. The response is published before the decision, and the web
     * host is switched to response.host before any login request is built.
     */
    private fun getFeatures(userName: String, password: String, doRememberUsername: Boolean) {
        coroutine.launch {
            try {
                val featureRequest = getFeatureRequest()
                val response = repository.getFeatures(featureRequest)
                featuresResponse.postValue(response)
                withContext(Dispatchers.Main) {
                    environmentManager.setEnvironmentWebHost(response.host)
                    // This call is inside the try, so a null maintenance flag throws here and is
                    // reported as UNCAUGHT_EXCXEPTION; errors inside the login coroutines it
                    // launches are handled by those coroutines.
                    shouldShowMaintenance(response, userName, password, doRememberUsername)

                }
            } catch (e: Exception) {
                // HTTP errors and an unreachable host both count as network errors; no credentials
                // are touched at this stage.
                if (e is HttpException) {
                    showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                } else if (e is UnknownHostException) {
                    showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                } else
                    showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
            }
        }
    }

    /**
     * Signs the request with the current environment's key. For example, sessionId "s1", traceId
     * "t9" and a clock of 12345678 ms give the message "s1t912345", whose HMAC is sent with the
     * seconds value 12345 and the key id.
     */
    private fun getFeatureRequest(): FeatureRequest {
        val key = environmentManager.getCurrentEnvironment().getKey()
        // Integer division truncates to whole seconds, and the same value goes into both the
        // signature and the request.
        val timeInSeconds = System.currentTimeMillis() / 1000
        val sessionId = sessionManager.sessionId

        val traceId = sessionManager.traceId

        val message = sessionId + traceId + timeInSeconds.toString()
        val hmacSha256Hash = encode(key, message)

        val keyId = environmentManager.getCurrentEnvironment().getKeyId()

        return FeatureRequest(hmacSha256Hash, timeInSeconds, keyId)
    }

    /**
     * Loads the signed-in user, stores it in the session, and emits exactly one outcome event (or
     * none if no branch matches), checking in order: locked, closed, email or ATM PIN or
     * onboarding, then the biometric prompt or dashboard.
     */
    private fun getUser() {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                val response = repository.getUser()
                withContext(Dispatchers.Main) {
                    setSessionUser(response)
                    setCustomerDataToApptentive(response)
                    // The !! here comes after setSessionUser, which already throws on a null user;
                    // either throw is caught below as UNCAUGHT_EXCXEPTION.
                    checkLastUsername(response!!.username)
                    showProgress.postValue(false)
                    isSubAccount = response.familyAccount

                    // A lock takes priority over every other state. The phone number starts from a
                    // default and is replaced when cardType matches one of the listed values,
                    // compared case-insensitively; two card types share one number.
                    if (response.accountLocked == true) {
                        setAccountLockedTitleAndSubTitle(response.familyAccount)
                        var supportPhoneNumber = "1-800-555-0100"
                        if (response.cardType.equals("ServePayGo", true))
                            supportPhoneNumber = "1-800-555-0101"
                        if (response.cardType.equals("GPR", true))
                            supportPhoneNumber = "1-800-555-0102"
                        if (response.cardType.equals("DDA", true))
                            supportPhoneNumber = "1-800-555-0103"
                        if (response.cardType.equals("Scarlet", true))
                            supportPhoneNumber = "1-800-555-0104"
                        if (response.cardType.equals("DollarGeneralCashback", true))
                            supportPhoneNumber = "1-800-555-0105"
                        if (response.cardType.equals("DollarGeneralNoMonthlyFee", true))
                            supportPhoneNumber = "1-800-555-0105"
                        if (response.cardType.equals("Target", true))
                            supportPhoneNumber = "1-800-555-0106"
                        showAccountLocked.postValue(supportPhoneNumber)
                    } else {
                        // Traced cases: a non-family user without a confirmed email always gets
                        // verifyEmail; a family user without a confirmed email gets verifyEmail
                        // only once onboarding is complete, and the ATM PIN screen otherwise.
                        if (response.accountClosed == true) {
                            showAccountClosed.postValue(true)
                        } else if (response.familyAccount && response.onboardingComplete && !response.emailConfirmed) {
                            verifyEmail()
                        } else if (!response.familyAccount && response.onboardingComplete && !response.emailConfirmed) {
                            verifyEmail()
                        } else if (!response.familyAccount && !response.onboardingComplete && !response.emailConfirmed) {
                            verifyEmail()
                        } else if (response.familyAccount && !response.emailConfirmed) {
                            showCreateAtmPin()
                        } else if (response.familyAccount && !response.onboardingComplete) {
                            showCreateAtmPin()
                        }
                        else if (!response.familyAccount && !response.onboardingComplete) {
                            showOnboarding.call()
                        } else if (response.emailConfirmed) {

                            // Branches are tried in order and stop at the first true one, so
                            // loginAfterChangePassword runs, and resets its flag, only when
                            // shouldAskBiometrics is false.
                            when {
                                shouldAskBiometrics() -> {
                                    askBiometricAuthentication.postValue(true)
                                }
                                loginAfterChangePassword() -> {
                                    askBiometricAuthentication.postValue(true)
                                }
                                wasBiometricLogin -> {
                                    showDashBoardFromFingerPrint()
                                }
                                else -> {
                                    showDashBoard()
                                }
                            }
                        }
                    }

                    // Bottom navigation flags are set on every successful user load, whichever
                    // branch above ran; these are direct assignments because this block runs on
                    // the main thread.
                    showMoneyInBottomNavigation.value = response.features.enableNavigationMoneyIn
                    showMoneyOutBottomNavigation.value = response.features.enableNavigationMoneyOut
                }
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                showProgress.postValue(false)
                if (e is HttpException) {
                    // An HTTP failure shows the server's Report, which may be null when the body
                    // does not parse.
                    val error = convertErrorBody(e.response()?.errorBody()?.string())
                    showStatus.postValue(error)
                } else if (e is SocketTimeoutException) {
                    showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                } else {
                    showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                }
            }
        }
    }

    /**
     * An empty userName or password makes shouldShowMaintenance choose fingerprint validation
     * instead of a password login.
     */
    fun postLogin(userName: String, password: String, doRememberUsername: Boolean) {
        getFeatures(userName, password, doRememberUsername)
    }

    /**
     * Switching to a different remembered username clears biometric enrollment. An empty previous
     * name counts as no change, so the first remembered login keeps any enrollment.
     */
    private fun processRememberUsername(doRememberUsername: Boolean, nextUserName: String) {
        val lastUserName = sharedPreferences.getString("my_username", "")
        if (!lastUserName.isNullOrEmpty() && lastUserName != nextUserName) {
            deleteSavedCredentials()
        }
        sharedPreferences.edit().putBoolean("remember_username", doRememberUsername).apply()
        if (doRememberUsername) {
            sharedPreferences.edit().putString("my_username", nextUserName).apply()
        } else
            sharedPreferences.edit().putString("my_username", "").apply()
    }

    /**
     * The anti-forgery cookies from all Set-Cookie headers are gathered into one pair. A missing
     * CSRF cookie is filled from the session's current token. The pair replaces the session's pair.
     */
    private fun replaceGetFeatureCookieWithOtpCookie(response: Response<*>) {
        try {
            // values returns one entry per Set-Cookie header. A name that appears more than once
            // keeps its last occurrence, and with no headers the session pair is left as it was.
            val cookies = response.headers().values("Set-Cookie")
            if (cookies.isNotEmpty()) {
                var csrfCookie: Cookie? = null
                var xsrfCookie: Cookie? = null
                cookies.map {
                    // extract each cookie header and keep the anti-forgery cookie it carries
                    val cookie = Cookie.fromResponse(it)
                    if (cookie.name == "X-CSRF-TOKEN-COOKIE") { csrfCookie = cookie }
                    if (cookie.name == "XSRF-TOKEN") { xsrfCookie = cookie }
                }
                val antiForgeryCookies = AntiForgeryCookies(
                    csrfCookie,
                    xsrfCookie
                )
                // Only the CSRF slot has a fallback; a missing XSRF cookie stays null in the
                // stored pair.
                if (antiForgeryCookies.csrfCookie == null)
                    antiForgeryCookies.csrfCookie = sessionManager.csrfToken
                setAntiForgeryCookies(antiForgeryCookies)
            }
        } catch (e: Exception) {
            // A cookie that fails to parse aborts the whole replacement, so the session keeps its
            // previous pair.
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * The "customerId" key takes the APPTENTIVE identifier's value, or "_NA_" when no identifier
     * has that type.
     */
    private fun setCustomerDataToApptentive(userResponse: User) {
        // When the list is null or empty, no "customerId" entry is written at all. When no
        // identifier is of that type, each identifier writes "_NA_".
        if (userResponse.accountIdentifiers != null && userResponse.accountIdentifiers
                .isNotEmpty()
        ) {

            for (accountIdentifiers in userResponse.accountIdentifiers) {
                if (accountIdentifiers.type.equals("APPTENTIVE", true) ||
                    userResponse.accountIdentifiers.none { it.type.equals("APPTENTIVE", true) })
                AppTentiveUtil.addCustomerData(
                    "customerId",
                    if (accountIdentifiers.type.equals("APPTENTIVE", true)) accountIdentifiers.value else "_NA_"
                )
            }
        }

        // Nullable fields and empty strings are sent as "_NA_"; the two plain Booleans below are
        // always sent as "true" or "false".
        AppTentiveUtil.addCustomerData(
            "accountClosed",
            if (userResponse.accountClosed != null) userResponse.accountClosed.toString() else "_NA_"
        )

        AppTentiveUtil.addCustomerData(
            "accountCreationDate",
            if (userResponse.accountCreatedDate != null && userResponse.accountCreatedDate
                    .isNotEmpty()
            ) userResponse.accountCreatedDate else "_NA_"
        )
        AppTentiveUtil.addCustomerData(
            "accountLocked",
            if (userResponse.accountLocked != null) userResponse.accountLocked
                .toString() else "_NA_"
        )
        AppTentiveUtil.addCustomerData(
            "cardType",
            if (userResponse.cardType != null && userResponse.cardType
                    .isNotEmpty()
            ) userResponse.cardType else "_NA_"
        )
        AppTentiveUtil.addCustomerData(
            "cardBrand",
            if (userResponse.cardBrand != null && userResponse.cardBrand
                    .isNotEmpty()
            ) userResponse.cardBrand else "_NA_"
        )
        AppTentiveUtil.addCustomerData(
            "cardNetwork",
            if (userResponse.cardNetwork != null && userResponse.cardNetwork
                    .isNotEmpty()
            ) userResponse.cardNetwork else "_NA_"
        )
        AppTentiveUtil.addCustomerData(
            "emailConfirmed",
            userResponse.emailConfirmed.toString()
        )
        AppTentiveUtil.addCustomerData("familyAccount", userResponse.familyAccount.toString())
    }

    private fun setSessionAccessToken(data: LoginResponse?) {
        // A null response clears the session token instead of keeping the old one.
        sessionManager.authenticationToken = data?.accessToken
    }

    private fun setSessionUser(user: User?) {
        // Throws on a null user before the analytics variables are initialised from the session.
        sessionManager.user = user!!
        AdobeEventUtil.initilizatioVariable(sessionManager)
    }

    /**
     * A missing "use_biometric_authentication" counts as true, so after the flag is removed the
     * prompt is offered again until enrollment stores "already_saved_credentials".
     */
    private fun shouldAskBiometrics(): Boolean {
        val shouldLoginWithBiometrics = sharedPreferences.getBoolean("use_biometric_authentication", true)
        val hasAskedBiomtricsAuthentication =
            sharedPreferences.getBoolean("already_saved_credentials", false)
        return shouldLoginWithBiometrics && !hasAskedBiomtricsAuthentication
    }

    private fun shouldShowMaintenance(
        featuresResponse: FeaturesResponse,
        userName: String,
        password: String,
        doRememberUsername: Boolean
    ) {
        // Maintenance wins over any login. Otherwise non-empty credentials mean a password login
        // and anything else means fingerprint validation.
        val isUnderMaintenance = featuresResponse.maintenanceModeEnable!!
        if (isUnderMaintenance) {
            showMaintenanceView.postValue(featuresResponse)
        } else if (userName.isNotEmpty() && password.isNotEmpty()) {
            doLogin(userName, password, doRememberUsername)
        } else {
            doFingerPrintValidation()
        }
    }

    fun showCreateAtmPin() {
        showCreateAtmPin.call()
    }

    fun showDashBoard() {
        showDashBoard.call()
    }

    fun showDashBoardFromFingerPrint() {
        showDashBoardOnFingerPrint.call()
    }

    private fun showOtpSelection(data: LoginResponse?) {
        showOtpSelection.postValue(data)
    }

    /**
     * Reads and clears the flag in one step, so a stored true is returned once and false
     * afterwards.
     */
    private fun loginAfterChangePassword(): Boolean {
        val _changePassword = sharedPreferences.getBoolean("change_password", false)
        sharedPreferences.edit().putBoolean("change_password", false).apply()
        return _changePassword
    }

    /**
     * Resets all four keys that make up a fingerprint enrollment. Each key is written with its own
     * asynchronous apply.
     */
    fun deleteSavedCredentials() {
        sharedPreferences.edit().putBoolean("already_saved_credentials", false).apply()
        sharedPreferences.edit().putBoolean("use_biometric_authentication", false).apply()
        sharedPreferences.edit().putString("fingerprint_token", "").apply()
        sharedPreferences.edit().putString("device_token", "").apply()
    }

    /**
     * Empty credentials steer shouldShowMaintenance to doFingerPrintValidation after the features
     * check.
     */
    fun validateFingerPrint() {
        getFeatures("", "", true)
    }

    private fun verifyEmail() {
        showVerifyEmail.call()
    }

    /**
     * Runs on the caller's thread and returns once the request is queued. The callback reports the
     * result later, while the finally block writes its preferences right away, whether enrollment
     * then succeeds or fails.
     */
    fun enrollFingerPrint() {
        try {
            showProgress.postValue(true)
            val enrollmentRequest =
                createEnrollmentRequest()

            val enrollFingerPrintCall = repository.enrollFingerPrint(enrollmentRequest)
            enrollFingerPrintCall.enqueue(object : Callback<EnrollFingerprintResponse> {
                override fun onFailure(call: Call<EnrollFingerprintResponse>, t: Throwable) {
                    Log.e("Error", "Error occured while enrolling Biometrics")
                    showProgress.postValue(false)
                    //Delete old credentials
                    sharedPreferences.edit().putString("fingerprint_token", "").apply()
                    sharedPreferences?.edit()?.putBoolean("already_saved_credentials", false)
                        ?.apply()

                    showLoginBiometricsCredentialsError.postValue("ENROLLMENT_FAIL")
                }

                override fun onResponse(
                    call: Call<EnrollFingerprintResponse>,
                    response: Response<EnrollFingerprintResponse>
                ) {
                    // Non-2xx responses are sent through onFailure, so every failed enrollment
                    // follows one cleanup path.
                    if (!response.isSuccessful) {
                        onFailure(call, HttpException(response))
                        return
                    }
                    showProgress.postValue(false)
                    // Storing the token and setting "already_saved_credentials" makes
                    // shouldAskBiometrics return false and shouldValidateFingerPrint return true
                    // on later launches.
                    sharedPreferences?.edit()?.putString("fingerprint_token", response.body()?.fingerprintToken)
                        ?.apply()
                    sharedPreferences?.edit()?.putBoolean("already_saved_credentials", true)?.apply()
                    showLoginBiometricsCredentialsError.postValue("ENROLLMENT_SUCCESS")
                    wasBiometricLogin = true
                }
            })
        } catch (e: Exception) {
            Log.e("Exception fingerprint", e.toString())
            showProgress.postValue(false)
            //Delete old credentials
            sharedPreferences?.edit()?.putString("fingerprint_token", "")?.apply()
            sharedPreferences?.edit()?.putBoolean("already_saved_credentials", false)?.apply()

            showLoginBiometricsCredentialsError.postValue("ENROLLMENT_FAIL")
            if (e is SocketTimeoutException) {
                showError.postValue(ERROR_TYPE.NETWORK_ERROR)
            } else {
                showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
            }
        } finally {
            // Enabling remembering and storing intialUserName keeps the biometric user's name on
            // the login screen next time; the name is empty unless a password login succeeded in
            // this instance.
            sharedPreferences.edit().putBoolean("use_biometric_authentication", true).apply()
            sharedPreferences.edit().putBoolean("remember_username", true).apply()
            sharedPreferences.edit().putString("my_username", intialUserName).apply()
        }
    }

    fun ignoreBiometricsForUser() {
        sharedPreferences.edit().putBoolean("use_biometric_authentication", false).apply()
    }

    /**
     * Biometric login is offered only when "first_login" is false or missing and a fingerprint
     * token is stored; for example, true with any token, or false with an empty token, both post
     * false.
     */
    fun shouldValidateFingerPrint() {
        val firstLogin = sharedPreferences?.getBoolean("first_login", false)
        val fingerPrintToken = sharedPreferences?.getString("fingerprint_token", "").toString()
        isBiometricLoginAllowed.postValue(firstLogin == false && fingerPrintToken.isNotEmpty())
    }

    fun fetchQuickBalanceToken(): String {
        val quickBalanceToken = sharedPreferences.getString("quick_balance_token", "")
        return quickBalanceToken!!
    }

    fun removeQuickBalanceToken() {
        sharedPreferences.edit().putString("quick_balance_token", "").apply()
    }

    /**
     * Any failure shows the same locally built Report using the toast text from context. A 403
     * also discards the stored token so it is not reused.
     */
    fun getQuickBalance(context: Context) {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                val quickBalanceToken = sharedPreferences.getString("quick_balance_token", "")
                // The token is read at call time; the request is sent even when no token is
                // stored.
                val quickBalanceResponse = repository.getQuickBalance(quickBalanceToken!!)
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    showQuickBalance.postValue(quickBalanceResponse)
                }
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                showProgress.postValue(false)
                val reportMessages = emptyList<Message>().toMutableList()
                val toastMessage = context.getString(R.string.toast_error_description)
                reportMessages.add(Message("error", toastMessage))
                val errorMessage = Report(reportMessages)
                if (e is HttpException) {
                    val response =
                        e.response()
                    showStatus.postValue(errorMessage)
                    val code = response?.code()
                    if (code == 403) {
                        removeQuickBalanceToken()

                    }

                } else showStatus.postValue(errorMessage)
            }
        }
    }

    /**
     * Only selects resource ids; the caller resolves the text. Family sub-accounts get the
     * sub-account strings.
     */
    fun setAccountLockedTitleAndSubTitle(isSubAccount: Boolean) {
        if (isSubAccount) {
            accountLockedSubTitleText = R.string.sub_account_locked_subtitle
            accountLockedTitleText = R.string.sub_account_locked_title
        } else {
            accountLockedSubTitleText = R.string.account_locked_subtitle
            accountLockedTitleText = R.string.account_locked_title
        }
    }
}
