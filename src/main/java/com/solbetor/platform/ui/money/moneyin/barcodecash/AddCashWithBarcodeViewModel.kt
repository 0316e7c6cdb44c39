/*
 * Loads the cash-with-barcode merchant list off the main thread and reports the outcome through
 * LiveData fields for a screen to observe. getAddCashLocations starts work on its own IO scope and
 * sets showProgress to true. On success it clears showProgress and delivers the result to
 * cashRetailerList. On failure it clears showProgress and sends the error to showStatus or
 * showError, depending on the exception type. onCleared cancels that scope.
 */
package com.solbetor.platform.ui.money.moneyin.barcodecash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.network.Merchants
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.MoneyInServiceRepository
import com.solbetor.platform.util.CommonUtil
import com.solbetor.platform.util.SessionManager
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
class AddCashWithBarcodeViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    val moneyInServiceRepository: MoneyInServiceRepository
) : ViewModel() {

    /**
     * This scope is not tied to the ViewModel's lifecycle, so onCleared must cancel it. Code
     * launched here runs on IO threads, so LiveData updates must use postValue unless they switch
     * to Main first.
     */
    val coroutine: CoroutineScope = CoroutineScope(Dispatchers.IO)
    val showProgress: MutableLiveData<Boolean> = MutableLiveData()
    val showStatus: MutableLiveData<Report> = MutableLiveData()
    val showError: MutableLiveData<ERROR_TYPE> = MutableLiveData()
    val cashRetailerList: MutableLiveData<Merchants> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops an in-flight fetch so it cannot post to observers after the model is
        // cleared.
        coroutine.cancel()
    }

    //get all cash-with-barcode locations
    fun getAddCashLocations() {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                val response = moneyInServiceRepository.getCashWithBarcodeMerchants()
                // setValue is only allowed on the main thread, hence the switch to
                // Dispatchers.Main.
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    cashRetailerList.setValue(response)
                }
            } catch (e: Exception) {
                // Progress is cleared on every failure path before the error is classified.
                showProgress.postValue(false)
                when (e) {
                    is HttpException -> {
                        // The HTTP error body is parsed into a Report for showStatus. The nullable
                        // chain can hand null to convertErrorBody when the response or its body is
                        // absent.
                        val data = CommonUtil.convertErrorBody(e.response()?.errorBody()?.string())
                        showStatus.postValue(data)
                    }
                    is SocketTimeoutException -> {
                        showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                    }
                    else -> {
                        // Anything that is not an HTTP error or a timeout lands here.
                        showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                    }
                }
            }
        }
    }
}
