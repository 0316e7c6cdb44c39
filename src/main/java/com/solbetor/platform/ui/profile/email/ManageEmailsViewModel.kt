/*
 * Runs the signed-in user's email management actions and reports their outcome to the screen
 * through LiveData. Each of the three network actions follows the same steps on a private IO
 * scope: set showProgress, call the repository, then clear progress and post a success signal. On
 * failure it records the exception, clears progress and posts a parsed Report only for HTTP
 * errors. getOtherEmails reads the cached session user instead of the network. onCleared cancels
 * the scope when the ViewModel is destroyed.
 */
package com.solbetor.platform.ui.profile.email

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.User
import com.solbetor.platform.models.network.request.AddSecondaryEmailRequest
import com.solbetor.platform.models.network.request.DeleteEmailRequest
import com.solbetor.platform.models.network.request.ResetPrimaryEmailRequest
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.ProfileServiceRepository
import com.solbetor.platform.ui.navigation.SingleLiveEvent
import com.solbetor.platform.util.SessionManager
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
class ManageEmailsViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    internal val profileRepository: ProfileServiceRepository
) :
    ViewModel() {

    /**
     * Read once when the ViewModel is built, so a later change to the session user's email does
     * not show here.
     */
    val profileUserEmail = sessionManager.user.email

    /**
     * A separate scope rather than viewModelScope, which is why onCleared must cancel it by hand.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)

    val showProgress = MutableLiveData(false)
    val showError = MutableLiveData<Report>()
    /**
     * Posted true only after the repository accepts the new secondary email, so the UI can open
     * the verification step.
     */
    val verifyEmailScreen = SingleLiveEvent<Boolean>()
    val otherEmails = MutableLiveData<List<User.Email>>()
    /**
     * Carries the position passed to deleteEmail unchanged, so the UI knows which row to remove.
     */
    val deleteEmailSuccess = SingleLiveEvent<Int>()
    val primaryEmailResetSuccess = MutableLiveData<Boolean>()


    fun addSecondaryEmail(email: String) {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                val request = AddSecondaryEmailRequest(email)
                profileRepository.addSecondaryEmail(request)
                // Both updates still use postValue, so observers receive them on a later
                // main-thread pass, not right away.
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    verifyEmailScreen.postValue(true)
                }
            } catch (throwable: Exception) {
                Firebase.crashlytics.recordException(throwable)
                showProgress.postValue(false)
                // Any exception other than HttpException is only recorded and clears progress, so
                // the user sees no error message.
                if (throwable is HttpException) {
                    val report = throwable.convertErrorBody()
                    showError.postValue(report)
                }
            }
        }
    }

    fun deleteEmail(email: String, position: Int) {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                val request = DeleteEmailRequest(email)
                profileRepository.deleteSecondaryEmail(request)
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    // Posted only after the server call returns without throwing, so a failed
                    // delete leaves the list as it is.
                    deleteEmailSuccess.postValue(position)
                }
            } catch (throwable: Exception) {
                Firebase.crashlytics.recordException(throwable)
                showProgress.postValue(false)

                if (throwable is HttpException) {
                    val report = throwable.convertErrorBody()
                    showError.postValue(report)
                }
            }
        }
    }

    fun resetPrimaryEmail(email: String) {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                val request = ResetPrimaryEmailRequest(email)
                profileRepository.resetPrimaryEmail(request)
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    // Stays true after delivery, unlike the SingleLiveEvent fields, so a new
                    // observer also sees the reset.
                    primaryEmailResetSuccess.postValue(true)
                }
            } catch (throwable: Exception) {
                Firebase.crashlytics.recordException(throwable)
                showProgress.postValue(false)
                if (throwable is HttpException) {
                    val report = throwable.convertErrorBody()
                    showError.postValue(report)
                }
            }
        }
    }

    fun getOtherEmails() {
        // Nothing is posted when emails is null, empty or holds only primary entries. For example,
        // [primary a, secondary b, secondary c] posts [b, c], while [primary a] leaves the earlier
        // value as it was.
        val otherEmails = sessionManager.user.emails

        if (otherEmails?.isNotEmpty() == true) {

            val hasSecondaryEmails = otherEmails.isNotEmpty() && otherEmails.any { !it.isPrimary }
            if (hasSecondaryEmails) {
                this.otherEmails.postValue(otherEmails.filter { !it.isPrimary })
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops requests that are still running, so their results are not posted after the screen
        // is gone.
        coroutine.cancel()
    }


}
