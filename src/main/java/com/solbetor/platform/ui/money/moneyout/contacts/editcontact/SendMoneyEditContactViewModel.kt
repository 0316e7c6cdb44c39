/*
 * Runs contact edit and delete requests against the repository on an IO coroutine scope and
 * reports results to the screen through LiveData. Each call sets showProgress to true. On success
 * it clears showProgress and posts true to isContactEdited or isContactDeleted. On an exception it
 * records the error, clears progress and posts a Report to showStatus. The scope is owned here and
 * is cancelled in onCleared.
 */
package com.solbetor.platform.ui.money.moneyout.contacts.editcontact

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
class SendMoneyEditContactViewModel @Inject constructor(
    private val moneyServiceRepository: MoneyServiceRepository
) : ViewModel() {
    /**
     * This scope is not tied to the ViewModel's lifecycle on its own, so onCleared has to cancel
     * it.
     */
    val coroutine = CoroutineScope(Dispatchers.IO)
    val showProgress = MutableLiveData(false)
    val isContactEdited = MutableLiveData<Boolean>()
    val isContactDeleted = MutableLiveData<Boolean>()
    val showStatus = MutableLiveData<Report>()

    fun deleteContact(contactId: String) {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                moneyServiceRepository.deleteContact(contactId)
                // postValue is still used after switching to Main, so observers receive the values
                // on a later main-thread pass, not immediately.
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    isContactDeleted.postValue(true)
                }
            } catch (e: Exception) {
                // Every failure is recorded. HTTP errors are converted to a Report; other
                // exceptions post the general error.
                Firebase.crashlytics.recordException(e)
                showProgress.postValue(false)
                if (e is HttpException) {
                    // If the error body cannot be turned into a Report, the general request-failed
                    // report is posted instead.
                    val error = e.convertErrorBody() ?: CommonUtil.requestFailedReport()
                    showStatus.postValue(error)
                } else {
                    showStatus.postValue(CommonUtil.requestFailedReport())
                }
            }
        }
    }

    /**
     * Follows the same progress, success and failure steps as deleteContact, but signals through
     * isContactEdited.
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
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                showProgress.postValue(false)
                if (e is HttpException) {
                    val error = e.convertErrorBody() ?: CommonUtil.requestFailedReport()
                    showStatus.postValue(error)
                } else {
                    showStatus.postValue(CommonUtil.requestFailedReport())
                }
            }
        }
    }

    override fun onCleared() {
        // Cancelling the scope here ends any request that is still running when the ViewModel is
        // cleared.
        coroutine.cancel()
        super.onCleared()
    }

}
