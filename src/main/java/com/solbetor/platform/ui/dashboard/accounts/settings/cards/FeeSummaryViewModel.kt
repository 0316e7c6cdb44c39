/*
 * Loads the account's fee summary from DashboardRepository and exposes it, plus loading and error
 * state, as LiveData for the fees card. getFeeDetails runs the request on an IO scope owned by
 * this ViewModel, then switches to Main to publish the fee and the statement-period label
 * together. Failures turn the spinner off and go either to showStatus, as the server's parsed
 * error body, or to showError as an error type.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.Fee
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.DashboardRepository
import com.solbetor.platform.util.DateTimeUtils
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
class FeeSummaryViewModel @Inject constructor(private val repository: DashboardRepository,
                                              val sessionManager: SessionManager) : ViewModel() {

    /**
     * This is a private scope, not viewModelScope, so it lives until onCleared cancels it; code on
     * it runs off the main thread and must use postValue or switch to Main.
     */
    val coroutine = CoroutineScope(Dispatchers.IO)
    val showProgress = MutableLiveData<Boolean>()
    val showStatus = MutableLiveData<Report>()
    val showError = MutableLiveData<ERROR_TYPE>()
    val fee = MutableLiveData<Fee>()
    val statementPeriodText = MutableLiveData("")
    val statementPeriodContainerVisibility = MutableLiveData(false)

    override fun onCleared() {
        coroutine.cancel()
        super.onCleared()
    }

    /**
     * Any parse failure returns null rather than throwing, and that null is still posted to
     * showStatus.
     */
    fun convertErrorBody(jsonOtpResponseString: String?): Report? = try {
        Moshi.Builder().build().adapter(Report::class.java).fromJson(jsonOtpResponseString)
    } catch (ex: Exception) {
        null
    }

    fun getFeeDetails() {
        coroutine.launch {
            try {
                // Launch loader
                showProgress.postValue(true)
                val res = repository.getFees()

                // All four LiveData updates happen in one Main block, so observers never see a new
                // fee with an old statement label.
                withContext(Dispatchers.Main) {
                    showProgress.value = false
                    fee.value = res
                    if(res.statementPeriodEndDate != null){
                        statementPeriodText.value = "Statement Period Ending ${DateTimeUtils.changeDateFormat(res.statementPeriodEndDate,"dd-MMM-yy","MM/dd/yyyy")}"
                        statementPeriodContainerVisibility.value = true
                    } else {
                        statementPeriodContainerVisibility.value = false
                    }
                }

            } catch (exception: Exception) {
                showProgress.postValue(false)


                // HTTP errors show the server message; timeouts become NETWORK_ERROR, and every
                // other exception becomes UNCAUGHT_EXCXEPTION.
                if (exception is HttpException) {
                    val errorString = exception.response()?.errorBody()?.string()
                    val errorBody = convertErrorBody(errorString)
                    showStatus.postValue(errorBody)

                } else if (exception is SocketTimeoutException) {
                    showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                } else {
                    showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                }
            }
        }
    }
}
