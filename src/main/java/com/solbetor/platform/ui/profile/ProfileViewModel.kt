/*
 * Backs the profile screen by loading the signed-in user, enrolling in quick balance and reading
 * or writing biometric and quick-balance settings in SharedPreferences. Network calls go through
 * the login repository inside coroutines on the IO dispatcher, and their outcomes reach the UI
 * only through the LiveData and SingleLiveEvent fields. A successful getUser fills the private
 * user and also copies it into the session manager. Logout has two parts: logOutUser for the
 * server call and logOutSession for clearing the session manager.
 */
package com.solbetor.platform.ui.profile

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.R
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.Message
import com.solbetor.platform.models.User
import com.solbetor.platform.models.network.request.EnrollQuickBalanceRequest
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.LoginRepository
import com.solbetor.platform.ui.navigation.SingleLiveEvent
import com.solbetor.platform.util.SessionManager
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
class ProfileViewModel @Inject constructor(
        private val sessionManager: SessionManager,
        private val sharedPreferences: SharedPreferences,
        private val loginRepository:LoginRepository
) : ViewModel() {

    private val coroutine = CoroutineScope(Dispatchers.IO)
    val showProgress = MutableLiveData<Boolean>()
    val showProgressSpinner = MutableLiveData<Boolean>()
    val showError = MutableLiveData<Boolean>()
    val profileUser = MutableLiveData<User>()
    val profileImage = SingleLiveEvent<String>()
    val showQuickBalanceHelpDialog = SingleLiveEvent<Unit>()
    val showStatus = MutableLiveData<Report>()
    val showErrorView = SingleLiveEvent<ERROR_TYPE>()

    /**
     * Set only when getUser succeeds, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var user: User

    fun getUser() {
        // postValue is used because the coroutine's callbacks run off the main thread, and the
        // caller may be anywhere too.
        showProgress.postValue(true)
        coroutine.launch {
            try {
                user = loginRepository.getUser()
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    sessionManager.user = user
                    profileUser.postValue(user)
                    // Sent as a one-shot event, so the card type is delivered once and not
                    // replayed after a configuration change.
                    profileImage.postValue(user.cardType)
                }
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                showProgress.postValue(false)
                // Host lookup failures and HTTP error codes both show the network error view,
                // while any other failure only sets the generic error flag.
                when(e) {
                    is HttpException -> showErrorView.postValue(ERROR_TYPE.NETWORK_ERROR)
                    is UnknownHostException -> showErrorView.postValue(ERROR_TYPE.NETWORK_ERROR)
                    else -> showError.postValue(true)
                }
            }
        }
    }

    /**
     * Defaults to false when the key was never written.
     */
    fun getBiometricToggle() = sharedPreferences.getBoolean("use_biometric_authentication", false)

    fun enrollQuickBalance(context: Context) {
        showProgressSpinner.postValue(true)
        coroutine.launch {
            try {
                val response = loginRepository.enrollQuickbalance(EnrollQuickBalanceRequest("QuickBalance", "UIAPI"))
                // The token is stored before switching to Main, so the help dialog only appears
                // after a token has been saved.
                storeQuickBalanceToken(response.accessToken)
                withContext(Dispatchers.Main) {
                    showProgressSpinner.postValue(false)
                    showQuickBalanceHelpDialog.call()
                }
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                showProgressSpinner.postValue(false)
                // The failure is reported as a Report holding one "error" message with a localized
                // text taken from the passed context.
                showStatus.postValue(Report(arrayListOf(Message("error", context.getString(R.string.toast_error_description)))))
            }
        }
    }

    /**
     * Reads the HTTP error body as JSON into a Report with a fresh Moshi adapter. It returns null
     * when there is no response or body, or when parsing throws.
     */
    private fun convertErrorBody(throwable: HttpException): Report? {
        return try {
            throwable.response()?.errorBody()?.source()?.let {
                val moshiAdapter = Moshi.Builder().build().adapter(Report::class.java)
                moshiAdapter.fromJson(it)
            }
        } catch (exception: Exception) {
            Firebase.crashlytics.recordException(exception)
            null
        }
    }

    fun logOutUser(): Boolean {
        var logOutStatus: Boolean = true
        coroutine.launch {
            try {
                loginRepository.logout()
            } catch(exception: Exception) {
                Firebase.crashlytics.recordException(exception)
                when (exception) {
                    is HttpException -> {
                        // Only an HTTP error changes the status: a parsed body with one or more
                        // messages makes it false, while an empty, missing or unparseable body
                        // keeps it true.
                        logOutStatus = convertErrorBody(exception)?.messages.isNullOrEmpty()
                    }
                }
            }
        }
        return logOutStatus
    }

    fun logOutSession() {
        // Clears only the session manager; the tokens and flags in SharedPreferences stay as they
        // are.
        sessionManager.clear()
    }

    fun fetchQuickBalanceToken(): String {
        // The non-null default makes the !! hold when the key is absent.
        return sharedPreferences.getString("quick_balance_token", "")!!
    }

    fun removeQuickBalanceToken() {
        // An empty string is written instead of removing the key, so fetch returns the same value
        // as when nothing was ever stored.
        sharedPreferences.edit().putString("quick_balance_token", "").apply()
    }

    fun storeQuickBalanceToken(token: String) {
        sharedPreferences.edit().putString("quick_balance_token", token).apply()
    }

    fun updateBiometricToggle(toggleValue: Boolean) {
        sharedPreferences.edit().putBoolean("use_biometric_authentication", toggleValue).apply()
        // Turning biometrics off also resets the saved-credentials flag and blanks the fingerprint
        // token, while turning them on leaves both untouched.
        if (!toggleValue) {
            sharedPreferences.edit().putBoolean("already_saved_credentials", false).apply()
            sharedPreferences.edit().putString("fingerprint_token", "").apply()
        }
    }

    fun showPrivacySettingsSection(): Boolean {
        // Only the redcardreloadable build shows the privacy settings section
        if("spendwell" == "redcardreloadable") {
            return user.features.showPrivacySettings
        }
        return false
    }
}
