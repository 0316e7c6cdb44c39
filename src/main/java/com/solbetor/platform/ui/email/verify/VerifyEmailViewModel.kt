/*
 * Drives the email verification screen. It seeds emailId from the session user, and each resend
 * call runs its request on a private IO scope. showProgress is raised while the request runs and
 * cleared when it ends. Success posts null to showStatus, while an HTTP failure posts the parsed
 * error body.
 */
package com.solbetor.platform.ui.email.verify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.network.request.AddSecondaryEmailRequest
import com.solbetor.platform.models.network.request.VerifyEmailRequest
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.ProfileServiceRepository
import com.solbetor.platform.repository.VerifyEmailRepository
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
class VerifyEmailViewModel @Inject constructor(
  private val repository: VerifyEmailRepository,
  private val profileRepository: ProfileServiceRepository,
  private val sessionManager: SessionManager
) : ViewModel() {

  /**
   * This scope is owned by the ViewModel and is not viewModelScope, so onCleared must cancel it to
   * stop pending requests.
   */
  private val coroutine = CoroutineScope(Dispatchers.IO)

  override fun onCleared() {
    coroutine.cancel()
    super.onCleared()
  }

  val showProgress = MutableLiveData(false)
  val showStatus = MutableLiveData<Report>()
  val emailId = MutableLiveData("")

  init {
    emailId.postValue(sessionManager.user.email)
  }

  fun resendEmail() {
    coroutine.launch {
      try {
        showProgress.postValue(true)
        // Uses whatever emailId holds at launch, so the request carries the session email unless
        // something has replaced it.
        val request = VerifyEmailRequest(emailId.value.toString())
        repository.verifyEmail(request)
        withContext(Dispatchers.Main) {
          showProgress.postValue(false)
          showStatus.postValue(null)
        }
      } catch (e: Exception) {
        Firebase.crashlytics.recordException(e)
        showProgress.postValue(false)
        // Every failure is recorded to Crashlytics, but only an HttpException yields a Report. Any
        // other exception clears the progress flag and leaves showStatus unchanged.
        if (e is HttpException) {
          val errorResponse = e.convertErrorBody()
          showStatus.postValue(errorResponse)
        }
      }
    }
  }

  /**
   * Sends the given address, not emailId, through the profile repository as a secondary-email
   * request. Progress and status are reported the same way as in resendEmail.
   */
  fun resendProfileEmail(email:String) {
    coroutine.launch {
      try {
        showProgress.postValue(true)
        val request = AddSecondaryEmailRequest(email)
        profileRepository.resendEmail(request)
        withContext(Dispatchers.Main) {
          showProgress.postValue(false)
          showStatus.postValue(null)
        }
      } catch (e: Exception) {
        Firebase.crashlytics.recordException(e)
        showProgress.postValue(false)
        if (e is HttpException) {
          val errorResponse = e.convertErrorBody()
          showStatus.postValue(errorResponse)
        }
      }
    }
  }
}
