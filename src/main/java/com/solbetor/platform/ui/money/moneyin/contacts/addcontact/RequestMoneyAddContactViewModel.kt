/*
 * Sends a new contact to the money service on an IO coroutine and reports the result through
 * LiveData that the screen observes: progress, success, and an error report.
 */
package com.solbetor.platform.ui.money.moneyin.contacts.addcontact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.remote.ContactRequest
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.MoneyServiceRepository
import com.solbetor.platform.util.extension.convertErrorBody
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import javax.inject.Inject

@HiltViewModel
class RequestMoneyAddContactViewModel @Inject constructor(
  private val moneyServiceRepository: MoneyServiceRepository
) : ViewModel() {
  /**
   * This scope is not tied to the ViewModel lifecycle, so onCleared has to cancel it.
   */
  val coroutine = CoroutineScope(Dispatchers.IO)
  val showProgress = MutableLiveData(false)
  /**
   * Only ever set to true here, after the repository call returns without throwing.
   */
  val isContactAdded = MutableLiveData<Boolean>()
  val showStatus = MutableLiveData<Report>()

  fun addContact(contactRequest: ContactRequest) {
    coroutine.launch {
      try {
        // postValue is used because this runs on an IO thread, where setValue is not allowed.
        showProgress.postValue(true)
        moneyServiceRepository.addContact(contactRequest)
        withContext(Dispatchers.Main) {
          showProgress.postValue(false)
          isContactAdded.postValue(true)
        }
      } catch (t: Exception) {
        // Every exception is recorded, but only HTTP errors reach showStatus; any other failure
        // only hides the progress indicator.
        Firebase.crashlytics.recordException(t)
        showProgress.postValue(false)
        if (t is HttpException) {
          val err = t.convertErrorBody()
          showStatus.postValue(err)
        }
      }
    }
  }

  override fun onCleared() {
    super.onCleared()
    // Cancels any addContact job still running so that it stops posting to this ViewModel's
    // LiveData.
    coroutine.cancel()
  }
}
