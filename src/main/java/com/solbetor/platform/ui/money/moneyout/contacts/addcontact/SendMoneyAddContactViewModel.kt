/*
 * Adds a contact through the repository on a background coroutine and reports the outcome through
 * three observed LiveData fields. showProgress is on while the call runs, isContactAdded becomes
 * true on success, and showStatus carries a Report on an HTTP failure. The scope belongs to this
 * ViewModel and is cancelled in onCleared.
 */
package com.solbetor.platform.ui.money.moneyout.contacts.addcontact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.remote.ContactRequest
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.MoneyServiceRepository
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
class SendMoneyAddContactViewModel @Inject constructor(
    private val moneyServiceRepository: MoneyServiceRepository
) : ViewModel() {

    /**
     * This scope is cancelled in onCleared, so launched work stops when the ViewModel is cleared.
     */
    val coroutine = CoroutineScope(Dispatchers.IO)

    override fun onCleared() {
        coroutine.cancel()
        super.onCleared()
    }

    val showProgress: MutableLiveData<Boolean> = MutableLiveData(false)
    val isContactAdded: MutableLiveData<Boolean> = MutableLiveData()
    val showStatus = MutableLiveData<Report>()

    fun addContact(contactRequest: ContactRequest) {

        // Each call launches a separate job, and calls are not deduplicated, so two taps send two
        // requests.
        coroutine.launch {
            try {
                showProgress.postValue(true)
                moneyServiceRepository.addContact(contactRequest)
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    isContactAdded.postValue(true)
                }
            } catch (exception: Exception) {
                // Every caught exception is recorded, but only an HttpException produces a status
                // report. Other failures just clear the progress flag.
                Firebase.crashlytics.recordException(exception)
                showProgress.postValue(false)
                if (exception is HttpException) {
                    // The HTTP error is converted by convertErrorBody into the Report that
                    // showStatus carries.
                    val report = exception.convertErrorBody()
                    showStatus.postValue(report)
                }
            }
        }
    }

}
