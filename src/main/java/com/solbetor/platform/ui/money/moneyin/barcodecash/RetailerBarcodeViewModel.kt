/*
 * Requests a retailer barcode through the repository on a view-model-owned IO coroutine scope and
 * publishes progress, the result and any failure through LiveData for the screen to observe.
 * Failures are split three ways: HTTP errors have their body parsed into a Report, socket timeouts
 * become a network error type, and anything else becomes an uncaught-exception type. The scope is
 * cancelled in onCleared, which ends an in-flight request when the screen goes away.
 */
package com.solbetor.platform.ui.money.moneyin.barcodecash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.network.request.BarcodeRequest
import com.solbetor.platform.models.network.response.BarcodeResponse
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.MoneyInServiceRepository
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
class RetailerBarcodeViewModel @Inject constructor(
    private val moneyInServiceRepository: MoneyInServiceRepository
) : ViewModel() {

    val coroutine = CoroutineScope(Dispatchers.IO)
    val showProgress = MutableLiveData<Boolean>()
    val showError = MutableLiveData<ERROR_TYPE>()
    val showStatus = MutableLiveData<Report>()
    val barcodeData = MutableLiveData<BarcodeResponse>()
    val cashAmountList = MutableLiveData<List<Int>>()

    /**
     * Any exception while building the adapter or parsing the body is caught, so the result is
     * null rather than a thrown error.
     */
    fun convertErrorBody(jsonOtpResponseString: String?): Report? {
        return try {
            val moshi = Moshi.Builder().build()
            val adapter = moshi.adapter(Report::class.java)
            adapter.fromJson(jsonOtpResponseString)
        } catch (exception: Exception) {
            null
        }
    }

    fun getBarcode(barcodeRequest: BarcodeRequest) {
        coroutine.launch {
            try {
                // postValue is needed here because this runs on an IO thread, where setting value
                // directly would throw.
                showProgress.postValue(true)
                val response = moneyInServiceRepository.getBarcode(barcodeRequest)
                // Switching to Main lets barcodeData be set synchronously with value.
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    barcodeData.value = response
                }
            } catch (e: Exception) {
                showProgress.postValue(false)
                if (e is HttpException) {
                    // A missing response or error body gives a null string, which ends up as a
                    // null Report.
                    val errorModel = convertErrorBody(e.response()?.errorBody()?.string())
                    // The Report is posted even when parsing produced null, so showStatus
                    // observers must accept null.
                    showStatus.postValue(errorModel)
                } else if (e is SocketTimeoutException) {
                    showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                } else {
                    showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                }
            }
        }
    }

    fun setCashAmountList(list: List<Int>){
        this.cashAmountList.postValue(list)
    }

    override fun onCleared() {
        super.onCleared()
        // This scope is not tied to the ViewModel lifecycle, so without this cancel a launched
        // request would keep running after clearing.
        coroutine.cancel()
    }
}
