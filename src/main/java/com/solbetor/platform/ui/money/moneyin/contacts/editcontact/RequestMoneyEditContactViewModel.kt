/*
 * Sends contact edit and delete requests to MoneyServiceRepository on an IO scope and reports the
 * outcome through LiveData the screen observes. Each request first sets showProgress to true. On
 * success it clears progress and posts true to isContactEdited or isContactDeleted. On any
 * Exception it clears progress, records the exception in Crashlytics and posts a Report to
 * showStatus. The scope belongs to this view model and is cancelled in onCleared.
 */
package com.solbetor.platform.ui.money.moneyin.contacts.editcontact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.remote.ContactRequest
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.MoneyServiceRepository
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
class RequestMoneyEditContactViewModel @Inject constructor(
    internal val moneyServiceRepository: MoneyServiceRepository
) : ViewModel() {
    /**
     * A plain scope rather than viewModelScope, so its coroutines stop only when onCleared cancels
     * it.
     */
    val coroutine = CoroutineScope(Dispatchers.IO)
    val showProgress = MutableLiveData(false)
    /**
     * Starts with no value, so observers receive nothing until an edit succeeds.
     */
    val isContactEdited: MutableLiveData<Boolean> = MutableLiveData()
    val isContactDeleted: MutableLiveData<Boolean> = MutableLiveData()
    val showStatus = MutableLiveData<Report>()

    override fun onCleared() {
        // Cancelling stops requests still running when the view model is destroyed, so they do not
        // keep running or posting afterwards.
        coroutine.cancel()
        super.onCleared()
    }

    fun deleteContact(contactId: String) {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                moneyServiceRepository.deleteContact(contactId)
                // postValue still queues the updates here, so progress is cleared before the
                // deleted flag is delivered.
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    isContactDeleted.postValue(true)
                }
            } catch (t: Exception) {
                showProgress.postValue(false)
                // Every failure is recorded, whether HTTP or not.
                Firebase.crashlytics.recordException(t)
                if (t is HttpException) {
                    // When the HTTP error body cannot be turned into a Report, the generic
                    // request-failed report is shown instead.
                    val report = t.convertErrorBody() ?: CommonUtil.requestFailedReport()
                    showStatus.postValue(report)
                } else {
                    showStatus.postValue(CommonUtil.requestFailedReport())
                }
            }
        }
    }

    /**
     * Follows the same progress, success and error flow as deleteContact, but sends the
     * ContactRequest for the given id and signals through isContactEdited.
     */
    fun editContact(contactId: String, contactRequest: ContactRequest) {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                moneyServiceRepository.editContact(contactId, contactRequest)
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    isContactEdited.postValue(true)
                }
            } catch (t: Exception) {
                showProgress.postValue(false)
                Firebase.crashlytics.recordException(t)
                if (t is HttpException) {
                    val report = t.convertErrorBody() ?: CommonUtil.requestFailedReport()
                    showStatus.postValue(report)
                } else {
                    showStatus.postValue(CommonUtil.requestFailedReport())
                }
            }
        }
    }
}
