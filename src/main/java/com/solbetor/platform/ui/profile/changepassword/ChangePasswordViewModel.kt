/*
 * Backs a change-password screen. Five checks test a candidate password against length, digit,
 * lowercase, uppercase and alphanumeric rules. changePassword sends the request to the repository
 * on an IO coroutine scope and reports the result through two LiveData fields. showProgress goes
 * true before the call and false after either outcome, and showStatus carries the result report.
 * updateBiometricToggle writes biometric-related flags straight to SharedPreferences, and the
 * scope is cancelled when the ViewModel is cleared.
 */
package com.solbetor.platform.ui.profile.changepassword

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.solbetor.platform.remote.ChangeProfilePasswordRequest
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.ProfileServiceRepository
import com.solbetor.platform.util.CommonUtil
import com.solbetor.platform.util.extension.convertErrorBody
import com.solbetor.platform.util.extension.isAlphanumeric

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import retrofit2.HttpException

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val profileServiceRepository: ProfileServiceRepository,
    private val sharedPreferences: SharedPreferences
) : ViewModel() {

    /**
     * This scope is cancelled in onCleared, so launched work stops when the ViewModel is cleared.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)

    override fun onCleared() {
        coroutine.cancel()
        super.onCleared()
    }

    val showProgress : MutableLiveData<Boolean> = MutableLiveData()
    val showStatus: MutableLiveData<Report> = MutableLiveData()

    /**
     * True for eight or more characters, so "abc12345" (8) passes and "abc1234" (7) fails.
     */
    fun passwordLength(content: String): Boolean {
        return content.length >= 8
    }

    /**
     * matches requires the whole string to fit, so the class is wrapped in .* on both sides; for
     * example "Pass1" passes and "Password" fails.
     */
    fun atLeast1Number(content: String): Boolean {
        return content.matches(("(.*[0-9].*)").toRegex())
    }

    fun atLeastLowercase(content: String): Boolean {
        return content.matches(("(.*[a-z].*)").toRegex())
    }

    fun atLeastUppercase(content: String): Boolean {
        return content.matches(("(.*[A-Z].*)").toRegex())
    }

    fun noSymbol(content: String): Boolean {
        return content.isAlphanumeric()
    }

    fun changePassword(changeProfilePasswordRequest: ChangeProfilePasswordRequest) {
        coroutine.launch {
            try {
                // postValue is used rather than setValue because this block runs on an IO thread,
                // not the main thread.
                showProgress.postValue(true)
                profileServiceRepository.changeProfilePassword(changeProfilePasswordRequest)
                showProgress.postValue(false)
                // A null status signals success
                showStatus.postValue(null)
            } catch (e : Exception){
                showProgress.postValue(false)
                // Non-HTTP failures, and HTTP errors without a readable report, post the general
                // error, since a null status means success.
                if(e is HttpException){
                    val errorReport = e.convertErrorBody() ?: CommonUtil.requestFailedReport()
                    showStatus.postValue(errorReport)
                } else {
                    showStatus.postValue(CommonUtil.requestFailedReport())
                }
            }
        }
    }

    /**
     * Saves the toggle and sets change_password to true on every call, with each key written by
     * its own apply.
     */
    fun updateBiometricToggle(toggleValue: Boolean) {
        sharedPreferences.edit().putBoolean("use_biometric_authentication", toggleValue).apply()
        sharedPreferences.edit().putBoolean("change_password", true).apply()
        // Turning biometrics off also clears already_saved_credentials and blanks
        // fingerprint_token.
        if (!toggleValue) {
            sharedPreferences.edit().putBoolean("already_saved_credentials", false).apply()
            sharedPreferences.edit().putString("fingerprint_token", "").apply()
        }
    }

}
