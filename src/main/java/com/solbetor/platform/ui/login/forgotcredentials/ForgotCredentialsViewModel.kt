/*
 * Sends a forgot-username or reset-password request on an IO coroutine and reports the outcome
 * through LiveData fields that the UI observes. requestUsername builds one request from its
 * arguments plus the stored device profile id, shows progress, posts a success value and then
 * hides progress. On failure it records the exception with Crashlytics, hides progress, and turns
 * HTTP errors into a Report on showError. The scope lives until onCleared cancels it.
 */
package com.solbetor.platform.ui.login.forgotcredentials

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.network.request.ForgotCredentialsRequest
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.LoginRepository
import com.solbetor.platform.util.extension.convertErrorBody
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
class ForgotCredentialsViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    sharedPreferences: SharedPreferences
) : ViewModel() {
    /**
     * The ViewModel owns this scope itself rather than using viewModelScope, so onCleared must
     * cancel it. Work here runs off the main thread, which is why every LiveData update uses
     * postValue.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)
    val showProgress = MutableLiveData<Boolean>()
    val showError = MutableLiveData<Report>()
    /**
     * Read once at construction; a missing key yields the default empty string, and orEmpty below
     * also turns a null into an empty string.
     */
    val deviceProfileId: String? =
        sharedPreferences.getString("device_profile_transaction_id", "")
    val title = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val showSuccess = MutableLiveData<String>()

    override fun onCleared() {
        // Cancels any request still in flight, so it stops posting to the LiveData of a cleared
        // ViewModel.
        coroutine.cancel()
        super.onCleared()
    }

    fun requestUsername(actionName: String, cardNumber: String, securityCode: String) {
        coroutine.launch {
            try {
                // show progress bar
                showProgress.postValue(true)
                val dto = ForgotCredentialsRequest(
                    actionName = actionName,
                    cardNumber = cardNumber,
                    securityCode = securityCode,
                    deviceProfileId = deviceProfileId.orEmpty()
                )
                // Only the exact string "forgotusername" fetches a username; every other
                // actionName goes to the password reset, whose success value is an empty string.
                when (actionName) {
                    "forgotusername" -> {
                        val result = loginRepository.requestUsername(dto)
                        showSuccess.postValue(result.userName)
                    }
                    else -> {
                        loginRepository.requestResetPassword(dto)
                        showSuccess.postValue("")
                    }
                }
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                }
            } catch (exception: Exception) {
                Firebase.crashlytics.recordException(exception)
                showProgress.postValue(false)
                // Only an HttpException is turned into a Report; any other exception is recorded
                // and hides progress but posts nothing to showError.
                when (exception) {
                    is HttpException -> {
                        val errorReport = exception.convertErrorBody()
                        showError.postValue(errorReport)
                    }
                }
            }
        }
    }
}
