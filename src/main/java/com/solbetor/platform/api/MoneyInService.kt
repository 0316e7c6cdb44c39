/*
 * Declares the Retrofit endpoints under moneyin/: barcode creation and its merchant list, cash
 * locations, requesting money, and check-deposit information and enrollment. Every call is a
 * suspend function that returns the parsed body.
 */
package com.solbetor.platform.api

import com.solbetor.platform.models.network.Merchants
import com.solbetor.platform.models.network.request.BarcodeRequest
import com.solbetor.platform.models.network.request.EnrollInCheckCaptureRequest
import com.solbetor.platform.models.network.request.MoveMoneyRequest
import com.solbetor.platform.models.network.response.AddCashLocations
import com.solbetor.platform.models.network.response.BarcodeResponse
import com.solbetor.platform.models.network.response.CheckDepositInfo
import com.solbetor.platform.models.network.response.EnrollInCheckCaptureResponse
import com.solbetor.platform.remote.Trackable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MoneyInService {
    @POST("moneyin/barcode")
    suspend fun getBarcode(@Body barcodeRequest: BarcodeRequest): BarcodeResponse

    @GET("moneyin/cashlocations")
    suspend fun getCashLocations(): AddCashLocations

    @GET("moneyin/barcode/merchants")
    suspend fun getCashWithBarcodeMerchants(): Merchants

    /**
     * requestMoney takes the same MoveMoneyRequest as MoneyOutService.sendMoney and also answers
     * with a Trackable, so both directions share one request and result shape.
     */
    @POST("moneyin/request")
    suspend fun requestMoney(@Body moveMoneyRequest: MoveMoneyRequest): Trackable

    @GET("moneyin/checkdeposit")
    suspend fun getCheckDepositInfo(): CheckDepositInfo

    @POST("moneyin/checkdeposit/enroll")
    suspend fun enrollInCheckCapture(@Body request: EnrollInCheckCaptureRequest): EnrollInCheckCaptureResponse
}
