/*
 * Wraps each call on the injected MoneyInService in a suspend function that switches to the IO
 * dispatcher, so callers on any thread can await barcode, cash-location, merchant and
 * money-request results without blocking their own thread.
 */
package com.solbetor.platform.repository

import com.solbetor.platform.api.MoneyInService
import com.solbetor.platform.models.network.Merchants
import com.solbetor.platform.models.network.request.BarcodeRequest
import com.solbetor.platform.models.network.request.MoveMoneyRequest
import com.solbetor.platform.models.network.response.AddCashLocations
import com.solbetor.platform.models.network.response.BarcodeResponse
import com.solbetor.platform.remote.Trackable

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class MoneyInServiceRepository @Inject constructor(private val moneyInService: MoneyInService) {

    suspend fun getBarcode(barcodeRequest: BarcodeRequest): BarcodeResponse {
        // withContext suspends the caller until the service call finishes, then returns its value
        // unchanged; any exception the service throws is rethrown to the caller.
        return withContext(Dispatchers.IO) {
            moneyInService.getBarcode(barcodeRequest)
        }
    }

    suspend fun getCashLocations(): AddCashLocations {
        return withContext(Dispatchers.IO) {
            moneyInService.getCashLocations()
        }
    }

    suspend fun getCashWithBarcodeMerchants(): Merchants {
        return withContext(Dispatchers.IO) {
            moneyInService.getCashWithBarcodeMerchants()
        }
    }

    /**
     * The request is passed through as given, with no checks, and the Trackable comes straight
     * from the service.
     */
    suspend fun requestMoney(moveMoneyRequest: MoveMoneyRequest): Trackable {
        return withContext(Dispatchers.IO) {
            moneyInService.requestMoney(moveMoneyRequest)
        }
    }

}
