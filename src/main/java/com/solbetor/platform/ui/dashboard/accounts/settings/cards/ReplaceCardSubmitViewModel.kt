/*
 * Sends a card-replacement request for the session user's account and reports the outcome to the
 * UI through LiveData. postReplaceCard runs on a private IO scope and shows progress while it
 * works. On success it sets dismissSuccessful. An HTTP error body is parsed by convertErrorBody
 * into a Report for showStatus, and timeouts and other failures go to showError. The scope is
 * cancelled in onCleared, so an unfinished request stops when the ViewModel is cleared.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.remote.ReplaceCardRequest
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.DashboardRepository
import com.solbetor.platform.util.SessionManager
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
class ReplaceCardSubmitViewModel @Inject constructor(
    private val repository: DashboardRepository,
    sessionManager: SessionManager
) : ViewModel() {

    var accountId: String = ""

/**
 * This is a separate scope rather than viewModelScope, so it only stops because onCleared cancels
 * it.
 */
val coroutine = CoroutineScope(Dispatchers.IO)
    val showProgress: MutableLiveData<Boolean> = MutableLiveData()
    val showError: MutableLiveData<ERROR_TYPE> = MutableLiveData()
    val showStatus: MutableLiveData<Report?> = MutableLiveData()
    /**
     * The address is read once at construction, so later changes to the session user's address are
     * not sent.
     */
    val getAddress = sessionManager.user.address
    val dismissSuccessful = MutableLiveData<Boolean>()


    init {
        // Replaces the empty default with the session user's account id before any request can use
        // it.
        accountId = sessionManager.user.accountId
    }


    /**
     * Any exception while parsing is caught, and the method returns null instead of throwing.
     */
    fun convertErrorBody(jsonOtpResponseString: String?): Report? {
        val moshi: Moshi = Moshi.Builder().build()
        var reportPath:Report? =null
        try {
            val adapter = moshi.adapter(Report::class.java)
            reportPath =
                adapter.fromJson(jsonOtpResponseString)
            return reportPath
        } catch (e: Exception) {
            return reportPath
        }
    }

    fun getAccountID():String{
        return accountId
    }

    override fun onCleared() {
        super.onCleared()
        coroutine.cancel()
    }


    fun postReplaceCard(
        isSuccess: Boolean,
        reason: String,
        cardWas: String
    ) {

        coroutine.launch {
            try {
                // postValue is used because this block runs on an IO thread.
                showProgress.postValue(true)


                val replaceCard = ReplaceCardRequest((getAddress), reason, cardWas)


                repository.postReplaceCard(accountId, replaceCard)


                // Switches to Main so both values are set synchronously. dismissSuccessful simply
                // echoes the caller's isSuccess and is not derived from the response.
                withContext(Dispatchers.Main) {
                    showProgress.value = false
                    dismissSuccessful.value = isSuccess


                }
            } catch (e: Exception) {

                // Progress is hidden first on every failure path.
                showProgress.postValue(false)
                if (e is HttpException) {

                    // The result is null when the exception carries no response or no error body.
                    val responseError = e.response()?.errorBody()?.string()

                    val errorStringObject = convertErrorBody(responseError)

                    showStatus.postValue(errorStringObject)

                } else if (e is SocketTimeoutException) {
                    // A timeout is reported as a network error, not as a server Report.
                    showError.postValue((ERROR_TYPE.NETWORK_ERROR))

                } else {
                    // Every other exception falls into this generic error type.
                    showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)

                }
            }
        }
    }

}
