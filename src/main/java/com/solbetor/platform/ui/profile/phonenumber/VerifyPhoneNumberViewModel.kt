/*
 * Runs the two phone reset network calls on a background scope and reports their results through
 * LiveData. resetPhone asks for the change and reports on showResendStatus.
 * resetPhoneWithVerificationCode confirms it with a code, updates the session user and reports on
 * showStatus. In both, a null report means success and a non-null Report holds the parsed HTTP
 * error body, while showProgress is set true before each call and false after. The shared scope is
 * cancelled in onCleared, which stops any request still in flight.
 */
package com.solbetor.platform.ui.profile.phonenumber

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.remote.Report
import com.solbetor.platform.remote.ResetPhoneRequest
import com.solbetor.platform.remote.ResetPhoneVerificationCodeRequest
import com.solbetor.platform.repository.ProfileServiceRepository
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
class VerifyPhoneNumberViewModel @Inject constructor(
  internal val profileServiceRepository: ProfileServiceRepository,
  val sessionManager: SessionManager
) : ViewModel() {

  /**
   * Work here runs on the IO dispatcher, so LiveData is updated with postValue rather than
   * setValue.
   */
  private val coroutine = CoroutineScope(Dispatchers.IO)

  override fun onCleared() {
    coroutine.cancel()
    super.onCleared()
  }

  val showProgress: MutableLiveData<Boolean> = MutableLiveData()
  /**
   * showStatus answers the code confirmation, while showResendStatus answers the request to send a
   * code.
   */
  val showStatus: MutableLiveData<Report> = MutableLiveData()
  val showResendStatus: MutableLiveData<Report> = MutableLiveData()

  fun resetPhone(resetPhoneRequest: ResetPhoneRequest) {
    coroutine.launch {
      try {
        showProgress.postValue(true)
        profileServiceRepository.resetPhone(resetPhoneRequest)
        withContext(Dispatchers.Main) {
          // postValue is asynchronous even on the main thread, so observers see these values on a
          // later main loop pass.
          showProgress.postValue(false)
          showResendStatus.postValue(null)
        }
      } catch (e: java.lang.Exception) {
        // Every failure is recorded, but only an HttpException posts a report; any other exception
        // just hides progress and leaves the status unchanged.
        Firebase.crashlytics.recordException(e)
        showProgress.postValue(false)
        if (e is HttpException) {
          val report = e.convertErrorBody()
          showResendStatus.postValue(report)
        }
      }
    }
  }

  fun resetPhoneWithVerificationCode(resetPhoneVerificationCodeRequest: ResetPhoneVerificationCodeRequest) {
    coroutine.launch {
      try {
        showProgress.postValue(true)
        profileServiceRepository.resetPhoneWithVerificationCode(resetPhoneVerificationCodeRequest)
        withContext(Dispatchers.Main) {
          // The session user is changed only after the repository call returns without throwing,
          // and takes the new number from the request.
          sessionManager.user.isPhoneVerified = true
          sessionManager.user.phoneNumber = resetPhoneVerificationCodeRequest.newPhone
          showProgress.postValue(false)
          showStatus.postValue(null)
        }
      } catch (e: java.lang.Exception) {
        Firebase.crashlytics.recordException(e)
        showProgress.postValue(false)
        if (e is HttpException) {
          val report = e.convertErrorBody()
          showStatus.postValue(report)
        }
      }
    }
  }
}
