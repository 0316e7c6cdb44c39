/*
 * Sends a phone number change for the session user to the profile service and reports the outcome
 * to the screen. updatePhoneNumber runs the request on an IO scope and posts showProgress as true,
 * then false. On success it clears showStatus and copies the new phone, opt-in, verification and
 * mobile flags into the session user. On failure the exception is recorded in Crashlytics, and
 * only an HttpException becomes a Report posted to showStatus.
 */
package com.solbetor.platform.ui.profile.phonenumber

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.User
import com.solbetor.platform.remote.Report
import com.solbetor.platform.remote.ResetPhoneRequest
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
class PhoneNumberViewModel @Inject constructor(
  private val profileServiceRepository: ProfileServiceRepository, val sessionManager: SessionManager
) : ViewModel() {

  /**
   * This scope is cancelled in onCleared, so a started request stops when the ViewModel is cleared.
   */
  private val coroutine = CoroutineScope(Dispatchers.IO)

  override fun onCleared() {
    coroutine.cancel()
    super.onCleared()
  }

  /**
   * Set when a request starts and never reset here, so it stays true after the first attempt even
   * if that attempt fails.
   */
  var isUpdatePhoneNumberCalled = false
  val showProgress = MutableLiveData<Boolean>()
  val showStatus = MutableLiveData<Report?>()
  val user: User = sessionManager.user

  lateinit var resetPhoneRequest: ResetPhoneRequest

  fun updatePhoneNumber(resetPhoneRequest: ResetPhoneRequest) {
    coroutine.launch {
      try {
        isUpdatePhoneNumberCalled = true
        showProgress.postValue(true)

        profileServiceRepository.resetPhone(resetPhoneRequest)
        withContext(Dispatchers.Main) {
          showProgress.postValue(false)
          showStatus.postValue(null)
          // The session user changes only after resetPhone returns without throwing, so a failed
          // request leaves the stored phone data as it was.
          sessionManager.user.phoneNumber = resetPhoneRequest.phone
          sessionManager.user.isOptedIn = resetPhoneRequest.isOptedIn
          sessionManager.user.isPhoneVerified = resetPhoneRequest.isPhoneVerified
          // Gives true only for the exact string "mobile"; any other value, including different
          // letter case, gives false.
          sessionManager.user.isMobile = resetPhoneRequest.phoneType == "mobile"
        }
      } catch (e: Exception) {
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
