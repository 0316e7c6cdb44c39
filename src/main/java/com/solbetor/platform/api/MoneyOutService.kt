/*
 * Declares the Retrofit money-out endpoints: overdraft protection enrollment and opt-out under
 * odp/, and sending money with a MoveMoneyRequest that returns a Trackable. optOutOdp posts no
 * body at all.
 */
package com.solbetor.platform.api

import com.solbetor.platform.models.network.request.EnrollOverDraftProtectionRequest
import com.solbetor.platform.models.network.request.MoveMoneyRequest
import com.solbetor.platform.models.network.response.EnrollOverDraftProtectionResponse
import com.solbetor.platform.remote.Trackable
import retrofit2.http.Body
import retrofit2.http.POST

interface MoneyOutService {
    @POST("odp/enroll")
    suspend fun enrollOverDraftProtection(@Body request: EnrollOverDraftProtectionRequest): EnrollOverDraftProtectionResponse

    @POST("odp/optout")
    suspend fun optOutOdp(): Any

    @POST("moneyout/send")
    suspend fun sendMoney(@Body moveMoneyRequest: MoveMoneyRequest): Trackable
}
