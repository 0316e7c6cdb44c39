/*
 * Runs the email change and secondary-email delete requests for the edit-emails screen and reports
 * their outcome through LiveData. Each public call launches a coroutine on a private IO scope,
 * posts showProgress true, calls the repository, then posts either a success signal or an error
 * report. The scope is owned by the view model and cancelled in onCleared, which stops any request
 * still running.
 */
package com.solbetor.platform.ui.profile.email

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.network.request.DeleteEmailRequest
import com.solbetor.platform.models.network.request.UpdateEmailRequest
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.ProfileServiceRepository
import com.solbetor.platform.ui.navigation.SingleLiveEvent
import com.solbetor.platform.util.CommonUtil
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
class EditEmailsViewModel @Inject constructor(
    private val profileRepository: ProfileServiceRepository,
) : ViewModel() {
    /**
     * This is a plain scope rather than viewModelScope, so onCleared must cancel it by hand.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)
    val showProgress = MutableLiveData(false)
    val showError = MutableLiveData<Report>()
    /**
     * This is a one-shot event, while deleteEmailSuccess is plain LiveData, so its true value is
     * redelivered to any new observer.
     */
    val verifyEmailScreen = SingleLiveEvent<Boolean>()
    val deleteEmailSuccess = MutableLiveData<Boolean>()

    override fun onCleared() {
        super.onCleared()
        coroutine.cancel()
    }

    fun updateEmail(email: String, oldEmail: String) {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                profileRepository.resetEmail(UpdateEmailRequest(email, oldEmail))
                // The values are posted even on Main, so they reach observers on a later
                // main-thread pass rather than immediately.
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    verifyEmailScreen.postValue(true)
                }
            } catch (throwable: Exception) {
                // Every failure is recorded. HTTP errors post their report to showError; any other
                // exception posts the general error.
                Firebase.crashlytics.recordException(throwable)
                showProgress.postValue(false)
                if (throwable is HttpException) {
                    // An HTTP error whose body yields no report falls back to the general
                    // request-failed report.
                    val report = throwable.convertErrorBody() ?: CommonUtil.requestFailedReport()
                    showError.postValue(report)
                } else {
                    showError.postValue(CommonUtil.requestFailedReport())
                }
            }
        }
    }

    /**
     * Follows the same flow as updateEmail, but success posts deleteEmailSuccess instead of
     * opening verification.
     */
    fun deleteEmail(email: String) {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                profileRepository.deleteSecondaryEmail(DeleteEmailRequest(email))
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    deleteEmailSuccess.postValue(true)
                }
            } catch (throwable: Exception) {
                // The failure path mirrors updateEmail: the exception is recorded and progress is
                // hidden before the report is posted.
                Firebase.crashlytics.recordException(throwable)
                showProgress.postValue(false)
                if (throwable is HttpException) {
                    val report = throwable.convertErrorBody() ?: CommonUtil.requestFailedReport()
                    showError.postValue(report)
                } else {
                    showError.postValue(CommonUtil.requestFailedReport())
                }
            }
        }
    }
}
