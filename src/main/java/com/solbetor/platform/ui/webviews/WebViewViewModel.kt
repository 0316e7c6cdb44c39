/*
 * Builds tokenized web-view URLs for a signed-in user and hands them to the UI through LiveData,
 * and also keeps several local preference flags. Most URL builders launch on an IO coroutine, call
 * getToken for a single sign-on token, and then post the environment host, a Link path and a token
 * query to their own event. An empty token means getToken has already posted an error to
 * showStatus, so the builder posts nothing. Quick-balance enrollment, logout and the biometric
 * toggle store their results in SharedPreferences or signal them through events. Failures are
 * recorded in Crashlytics, and HTTP error bodies are decoded into a Report with Moshi.
 */
package com.solbetor.platform.ui.webviews

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.R
import com.solbetor.platform.models.Message
import com.solbetor.platform.models.network.request.EnrollQuickBalanceRequest
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.LoginRepository
import com.solbetor.platform.repository.WebViewRepository
import com.solbetor.platform.ui.navigation.SingleLiveEvent
import com.solbetor.platform.util.EnvironmentManager
import com.solbetor.platform.util.SessionManager
import com.solbetor.platform.util.biometrics.BiometricUtils
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
class WebViewViewModel @Inject constructor(
    private val repository: WebViewRepository,
    private val preferences: SharedPreferences,
    private val loginRepository: LoginRepository,
    private val environmentManager: EnvironmentManager,
    private val sharedPreferences: SharedPreferences,
    private val sessionManager: SessionManager

) : ViewModel() {
    /**
     * Every launch below runs on IO threads, so the launched blocks publish results with
     * postValue, which is safe off the main thread, rather than with setValue.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)

    /**
     * Set to true when quick-balance enrollment starts and back to false when it succeeds or
     * fails.
     */
    val showProgress = MutableLiveData<Boolean>()

    val displayIngoHelp = SingleLiveEvent<Boolean>()
    val displayIngoAuthorization = SingleLiveEvent<Boolean>()

    /**
     * A plain MutableLiveData, so the last posted URL is kept and handed to any observer that
     * subscribes later.
     */
    val navigateToLink = MutableLiveData<String>()
    val hasLoggedOut = SingleLiveEvent<Boolean>()
    /**
     * Several builders post here: add goal, closed account, goal, direct deposit and the
     * single-argument getAccountUrl. The observer therefore receives all of these URLs on one
     * channel.
     */
    val dashboardUrl = SingleLiveEvent<String>()
    val accountUrl = SingleLiveEvent<String>()
    val addsubaccountUrl = SingleLiveEvent<String>()
    val directDepositUrl = SingleLiveEvent<String>()
    val mainAccountUrl = SingleLiveEvent<String>()
    val addCashUrl = SingleLiveEvent<String>()
    val addBarcodeUrl = SingleLiveEvent<String>()
    val requestMoneyUrl = SingleLiveEvent<String>()
    val addFromDebitUrl = SingleLiveEvent<String>()
    val addFromCreditUrl = SingleLiveEvent<String>()
    val addFromBankAccountUrl = SingleLiveEvent<String>()
    val profileUrl = SingleLiveEvent<String>()
    /**
     * Holds a decoded server Report, or null when the failure was not HTTP or its body could not
     * be decoded.
     */
    val showStatus = MutableLiveData<Report?>()
    val cashRiaUrl = SingleLiveEvent<String>()
    val atmFinderUrl = SingleLiveEvent<String>()
    val billPayUrl = SingleLiveEvent<String>()
    val walmartCashRiaUrl = SingleLiveEvent<String>()
    val sendMoneyUrl = SingleLiveEvent<String>()
    val transferOutToMainUrl = SingleLiveEvent<String>()
    val transferOutToBankUrl = SingleLiveEvent<String>()

    val showQuickBalanceHelpDialog = SingleLiveEvent<Unit>()

    /**
     * Reads the Retrofit error body as a stream and decodes it into a Report with a Moshi adapter
     * built on each call. Returns null when there is no response or body, and also when decoding
     * throws, after recording the exception.
     */
    private fun convertErrorBody(throwable: HttpException): Report? {
        return try {
            throwable.response()?.errorBody()?.source()?.let {
                val moshiAdapter = Moshi.Builder().build().adapter(
                    Report::class.java
                )
                moshiAdapter.fromJson(it)
            }
        } catch (exception: Exception) {
            exception.let { Firebase.crashlytics.recordException(it) }
            null
        }
    }

    /**
     * Defaults to true when the flag was never stored, so the authorization prompt is requested on
     * first use. This method only reads the flag and never writes it.
     */
    fun displayIngoAuthOrPermissions() {
        val shouldDisplay = preferences.getBoolean("never_ask_again_ingo_authorization", true)
        displayIngoAuthorization.postValue(shouldDisplay)
    }

    /**
     * The context is used only to fetch the generic error text. On success the token is stored,
     * the progress indicator is hidden and the help dialog is fired, in that order.
     */
    fun enrollQuickbalance(context: Context) {
        showProgress.postValue(true)
        coroutine.launch {
            try {
                // The request always sends the same two fixed values.
                val response = repository.enrollQuickbalance(EnrollQuickBalanceRequest("QuickBalance", "UIAPI"))
                // The token is saved before the help dialog is triggered, so anything the dialog
                // leads to can already read it through fetchQuickBalanceToken.
                storeQuickBalanceToken(response.accessToken)
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    showQuickBalanceHelpDialog.call()
                }
            } catch (exception: Exception) {
                exception.let { Firebase.crashlytics.recordException(it) }
                // Every failure, HTTP or not, shows the same resource string; the server error
                // body is not decoded here.
                showProgress.postValue(false)
                showStatus.postValue(
                    Report(
                        messages = listOf(
                            Message(
                                "error",
                                context.getString(R.string.toast_error_description)
                            )
                        )
                    )
                )

            }
        }
    }

    /**
     * An empty string means no token: either none was ever stored or removeQuickBalanceToken
     * cleared it.
     */
    fun fetchQuickBalanceToken(): String = preferences.getString("quick_balance_token", "")!!

    /**
     * All the token builders share this pattern. For example, with token "abc" this posts host +
     * add-goal path + "?token=abc" to dashboardUrl.
     */
    fun getAddGoalUrl() {

        coroutine.launch {
            val token = getToken()

            if (token.isNotEmpty()) {
                val url =
                    "${getWebViewHostUrl()}${Link.GOTO_ADD_GOAL.value}?token=$token"
                dashboardUrl.postValue(url)
            }
        }
    }

    fun getAddWithBardcodeUrl() {

        coroutine.launch {
            val token = getToken()

            if (token.isNotEmpty()) {
                val url =
                    "${getWebViewHostUrl()}${Link.GOTO_ADD_WITH_BARCODE.value}?token=$token"
                addBarcodeUrl.postValue(url)
            }
        }
    }

    fun getBiometricToggle(): Boolean {
        return sharedPreferences.getBoolean("use_biometric_authentication", false)
    }

    fun getClosedAccountUrl() {

        coroutine.launch {
            val token = getToken()
            if (token.isNotEmpty()) {
                val url =
                    "${getWebViewHostUrl()}${Link.GOTO_CLOSED_ACCOUNT.value}?token=$token"
                dashboardUrl.postValue(url)
            }

        }
    }

    /**
     * The goal id is inserted as a path segment before the query, as in host + goal path +
     * "/42?token=abc" for id 42.
     */
    fun getGoalUrl(goal: Account) {

        coroutine.launch {
            val token = getToken()

            if (token.isNotEmpty()) {
                val url = "${getWebViewHostUrl()}${Link.GOTO_GOAL.value}/${goal.id}?token=$token"
                dashboardUrl.postValue(url)
            }
        }
    }

    /**
     * Suspends on the repository call. On any exception it records the error, posts a status and
     * returns an empty string. Callers stop when the token is empty, so a successful response that
     * carries an empty token is handled the same way as a failure.
     */
    suspend fun getToken(): String {
        return try {
            val webSso = repository.getWebSso()
            webSso.token
        } catch (exception: Exception) {
            exception.let { Firebase.crashlytics.recordException(it) }
            when (exception) {
                is HttpException -> {
                    val report = convertErrorBody(exception)
                    // The report can be null when the body is missing or cannot be decoded, so
                    // observers must handle a null status.
                    showStatus.postValue(report)
                }
                else -> {
                    showStatus.postValue(null)
                }
            }
            ""
        }
    }

    /**
     * Reads the current environment on every call, so URLs built after an environment change use
     * the new host.
     */
    fun getWebViewHostUrl(): String {
        return environmentManager.getCurrentEnvironment().webviewUrl
    }

    fun getaddsubaccountUrl() {

        coroutine.launch {
            val token = getToken()
            if (token.isNotEmpty()) {
                val url = "${getWebViewHostUrl()}${Link.GOTO_ADD_SUB_ACCOUNT.value}?token=$token"
                addsubaccountUrl.postValue(url)
            }
        }
    }

    /**
     * An empty install id from the session manager counts as a fresh install.
     */
    fun isFreshInstall(): Boolean {
        val installId = sessionManager.getInstallId()
        return installId.isEmpty()
    }

    /**
     * Clears only the local session and makes no network call.
     */
    fun logOutSession() {
        sessionManager.clear()
    }

    /**
     * Both paths post true to hasLoggedOut, so the UI goes on with logout whether or not the
     * server call succeeded.
     */
    fun logOutUser(): Boolean {
        var logoutStatus = true
        coroutine.launch {
            try {
                loginRepository.logout()
                hasLoggedOut.postValue(true)
            } catch (exception: Exception) {
                exception.let { Firebase.crashlytics.recordException(it) }
                hasLoggedOut.postValue(true)
                when (exception) {
                    is HttpException -> {
                        val report = convertErrorBody(exception)
                        if (report?.messages?.isNotEmpty() == true) {
                            // Error messages in the response mark the logout as failed
                            logoutStatus = false
                        }
                    }
                }
            }
        }
        return logoutStatus
    }

    /**
     * Adds no token: the URL is just the host followed by the link's path.
     */
    fun navigateToWeb(link: Link) {
        val url = "${getWebViewHostUrl()}${link.value}"
        navigateToLink.postValue(url)
    }

    /**
     * Writes an empty string instead of removing the key, which fetchQuickBalanceToken reports as
     * an empty token.
     */
    fun removeQuickBalanceToken() {
        preferences.edit().putString("quick_balance_token", "").apply()
    }

    /**
     * Defaults to true until the first-access flag is stored, so the help is requested on first
     * visit.
     */
    fun showIngo() {
        val shouldDisplay = preferences.getBoolean("is_mobile_check_deposit_first_access", true)
        displayIngoHelp.postValue(shouldDisplay)
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    fun storeQuickBalanceToken(token: String) {
        preferences.edit().putString("quick_balance_token", token).apply()
    }

    /**
     * Turning biometrics on only sets the flag. Turning them off also resets the saved-credentials
     * flag and blanks the fingerprint token, each in its own applied edit.
     */
    fun updateBiometricToggle(toggleValue: Boolean) {
        sharedPreferences.edit().putBoolean("use_biometric_authentication", toggleValue).apply()

        // With biometrics turned off, the saved-credentials flag is reset.
        if (!toggleValue) {
            sharedPreferences.edit().putBoolean("already_saved_credentials", false).apply()
            // Remove the stored fingerprint token
            sharedPreferences.edit().putString("fingerprint_token", "").apply()
        }
    }

    /**
     * Unlike the launching builders, this runs synchronously and takes the token from the caller.
     * The bio parameter is added only when the biometric prompt is enabled and the hardware is
     * supported. For example, with the toggle on the URL ends in "?token=t&bio=on", and if either
     * check fails no bio parameter is added.
     */
    fun getDashboardUrl(token: String, context: Context):String {

        var url = "${getWebViewHostUrl()}${Link.GOTO_DASHBOARD.value}?token=$token"
        val currentToggleStateBiometrics = getBiometricToggle()
        if (BiometricUtils.isBiometricPromptEnabled() && BiometricUtils.isHardwareSupported(context)) {
            if (currentToggleStateBiometrics) {
                url = "$url&bio=on"
            } else {
                url = "$url&bio=off"
            }
        }

        return url
    }

    /**
     * Applies the same bio rule as getDashboardUrl, with the account id added as a path segment
     * before the query.
     */
    fun getAccountUrl(account: Account?, token: String, context: Context): String {

        var url = "${getWebViewHostUrl()}${Link.GOTO_ACCOUNT.value}/${account?.id}?token=$token"
        val currentToggleStateBiometrics = getBiometricToggle()
        if (BiometricUtils.isBiometricPromptEnabled() && BiometricUtils.isHardwareSupported(context)) {
            if (currentToggleStateBiometrics) {
                url = "$url&bio=on"
            } else {
                url = "$url&bio=off"
            }
        }

        return url
    }

    /**
     * Posts to addCashUrl only when getToken returned a non-empty token.
     */
    fun getAddCashUrl() {
        coroutine.launch {
            val token = getToken()
            if (token.isNotEmpty()) {
                val url =
                    "${getWebViewHostUrl()}${Link.GOTO_ADD_CASH.value}?token=$token"
                addCashUrl.postValue(url)
            }
        }
    }

    /**
     * Follows the same token pattern and posts to addFromBankAccountUrl.
     */
    fun getAddFromBankAccountUrl() {
        coroutine.launch {
            val token = getToken()
            if (token.isNotEmpty()) {
                val url =
                    "${getWebViewHostUrl()}${Link.GOTO_ADD_FROM_BANK.value}?token=$token"
                addFromBankAccountUrl.postValue(url)
            }
        }
    }

    /**
     * Follows the same token pattern and posts to addFromCreditUrl.
     */
    fun getAddFromCreditUrl() {
        coroutine.launch {
            val token = getToken()
            if (token.isNotEmpty()) {
                val url =
                    "${getWebViewHostUrl()}${Link.GOTO_ADD_FROM_CREDIT.value}?token=$token"
                addFromCreditUrl.postValue(url)
            }
        }
    }

    /**
     * Follows the same token pattern and posts to addFromDebitUrl.
     */
    fun getAddFromDebitUrl() {
        coroutine.launch {
            val token = getToken()
            if (token.isNotEmpty()) {
                val url =
                    "${getWebViewHostUrl()}${Link.GOTO_ADD_FROM_DEBIT.value}?token=$token"
                addFromDebitUrl.postValue(url)
            }
        }
    }

    /**
     * Follows the same token pattern and posts to atmFinderUrl.
     */
    fun getAtmFinderUrl() {
        coroutine.launch {
            val token = getToken()
            if (token.isNotEmpty()) {
                val url =
                    "${getWebViewHostUrl()}${Link.GOTO_ATM_FINDER.value}?token=$token"
                atmFinderUrl.postValue(url)
            }
        }
    }

    /**
     * Follows the same token pattern and posts to billPayUrl.
     */
    fun getBillPayUrl() {
        coroutine.launch {
            val token = getToken()
            if (token.isNotEmpty()) {
                val url =
                    "${getWebViewHostUrl()}${Link.GOTO_BILL_PAY.value}?token=$token"
                billPayUrl.postValue(url)
            }
        }
    }

    /**
     * Follows the same token pattern and posts to cashRiaUrl.
     */
    fun getCashRiaUrl() {
        coroutine.launch {
            val token = getToken()
            if (token.isNotEmpty()) {
                val url =
                    "${getWebViewHostUrl()}${Link.GOTO_CASH_RIA.value}?token=$token"
                cashRiaUrl.postValue(url)
            }
        }
    }

    /**
     * The URL is built from the direct-deposit link but is delivered through dashboardUrl
     * observers.
     */
    fun getDirectDepositUrl() {
        coroutine.launch {
            val token = getToken()
            if (token.isNotEmpty()) {
                val url =
                    "${getWebViewHostUrl()}${Link.GOTO_DIRECT_DEPOSIT.value}?token=$token"
                dashboardUrl.postValue(url)
            }
        }
    }

    /**
     * Builds the URL from the transfer-money-to-main-account link and posts it to mainAccountUrl.
     */
    fun getMainAccountUrl() {
        coroutine.launch {
            val token = getToken()
            if (token.isNotEmpty()) {
                val url =
                    "${getWebViewHostUrl()}${Link.GOTO_TRANSFER_MONEY_TO_MAIN_ACCOUNT.value}?token=$token"
                mainAccountUrl.postValue(url)
            }
        }
    }

    /**
     * Follows the same token pattern and posts to requestMoneyUrl.
     */
    fun getRequestMoneyUrl() {
        coroutine.launch {
            val token = getToken()
            if (token.isNotEmpty()) {
                val url =
                    "${getWebViewHostUrl()}${Link.GOTO_REQUEST_MONEY.value}?token=$token"
                requestMoneyUrl.postValue(url)
            }
        }
    }

    /**
     * Follows the same token pattern and posts to sendMoneyUrl.
     */
    fun getSendMoneyUrl() {
        coroutine.launch {
            val token = getToken()
            if (token.isNotEmpty()) {
                val url =
                    "${getWebViewHostUrl()}${Link.GOTO_SEND_MONEY.value}?token=$token"
                sendMoneyUrl.postValue(url)
            }
        }
    }

    /**
     * Follows the same token pattern and posts to transferOutToBankUrl.
     */
    fun getTransferOutToBankUrl() {
        coroutine.launch {
            val token = getToken()
            if (token.isNotEmpty()) {
                val url = "${getWebViewHostUrl()}${Link.GOTO_TRANSFER_OUT_TO_BANK.value}?token=$token"
                transferOutToBankUrl.postValue(url)
            }
        }
    }

    /**
     * Builds the URL from the transfer-out-of-main link and posts it to transferOutToMainUrl.
     */
    fun getTransferOutToMainUrl() {
        coroutine.launch {
            val token = getToken()
            if (token.isNotEmpty()) {
                val url = "${getWebViewHostUrl()}${Link.GOTO_TRANSFER_OUT_OF_MAIN.value}?token=$token"
                transferOutToMainUrl.postValue(url)
            }
        }
    }

    /**
     * Follows the same token pattern and posts to walmartCashRiaUrl.
     */
    fun getWalmartCashRiaUrl() {
        coroutine.launch {
            val token = getToken()
            if (token.isNotEmpty()) {
                val url = "${getWebViewHostUrl()}${Link.GOTO_WALMART_CASH_RIA.value}?token=$token"
                walmartCashRiaUrl.postValue(url)
            }
        }
    }

    /**
     * Cashback accounts get a "/redemptions" segment after the id, and every account then gets the
     * nativeP2P flag. For example, cashback account 7 with token t gives host + account path +
     * "/7/redemptions?token=t&nativeP2P=on".
     */
    fun getAccountUrl(account: Account) {
        coroutine.launch {
            val token = getToken()
            if (token.isNotEmpty()) {
                val url = if (Account.Type.CASHBACK == account.type) {
                    "${getWebViewHostUrl()}${Link.GOTO_ACCOUNT.value}/${account.id}/redemptions?token=$token"
                } else {
                    "${getWebViewHostUrl()}${Link.GOTO_ACCOUNT.value}/${account.id}?token=$token"
                }
                // The token query comes before this, so "&" is the right separator for the extra
                // parameter.
                dashboardUrl.postValue("$url&nativeP2P=on")
            }
        }
    }
}
