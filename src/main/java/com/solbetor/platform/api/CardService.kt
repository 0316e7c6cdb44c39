/*
 * Declares the Retrofit card endpoints, each a suspend function that must be called from a
 * coroutine. Freezing, replacing and auto-accept are scoped to an account through the {accountId}
 * path segment; the virtual card, shipping methods and activation are not.
 */
package com.solbetor.platform.api

import com.solbetor.platform.models.network.response.VirtualCard
import com.solbetor.platform.remote.ActivateCardRequest
import com.solbetor.platform.remote.AutoAcceptCard
import com.solbetor.platform.remote.FreezeCard
import com.solbetor.platform.remote.ReplaceCardRequest
import com.solbetor.platform.remote.ShippingMethod
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The untyped bodies only tell callers success or failure.
 */
interface CardService {
    /**
     * accountId fills {accountId} and is path-encoded by Retrofit, so a slash inside it is escaped
     * rather than adding a segment.
     */
    @PUT("accounts/{accountId}/card/freeze")
    suspend fun freezeUnfreezeCard(@Path("accountId") accountId: String, @Body freezeCard: FreezeCard): Any

    @GET("cards/virtual")
    suspend fun getVirtualCard(): VirtualCard

    @GET("cards/shippingMethods")
    suspend fun getShippingMethods(): List<ShippingMethod>

    @POST("accounts/{accountId}/card/replace")
    suspend fun postReplaceCard(@Path("accountId") accountId: String, @Body replaceCardRequest: ReplaceCardRequest): Any

    @POST("cards/activate")
    suspend fun activateCard(@Body activateCardRequest: ActivateCardRequest): Any

    @PUT("accounts/{accountId}/autoAccept")
    suspend fun autoAcceptCard(@Path("accountId") accountId: String, @Body card: AutoAcceptCard): Any
}
