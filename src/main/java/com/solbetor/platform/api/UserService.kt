/*
 * Declares Retrofit calls for user-level actions: fingerprint and quick-balance enrollment, ATM
 * PIN creation, address suggestions and update, phone reset, and a one-time token. All of them
 * except enrollFingerprint are suspend functions.
 */
package com.solbetor.platform.api

import com.solbetor.platform.models.User
import com.solbetor.platform.models.network.request.EnrollQuickBalanceRequest
import com.solbetor.platform.models.network.request.UpdateAddressRequest
import com.solbetor.platform.models.network.response.EnrollQuickBalanceResponse
import com.solbetor.platform.models.network.response.OATResponse
import com.solbetor.platform.remote.CreatePinRequest
import com.solbetor.platform.remote.EnrollFingerprintRequest
import com.solbetor.platform.remote.EnrollFingerprintResponse
import com.solbetor.platform.remote.ResetPhoneRequest
import com.solbetor.platform.remote.ResetPhoneVerificationCodeRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserService {
    /**
     * Not suspend: nothing is sent until the returned Call is executed or enqueued.
     */
    @POST("enrollfingerprint")
    fun enrollFingerprint(@Body request: EnrollFingerprintRequest): Call<EnrollFingerprintResponse>

    @POST("quickBalance/enroll")
    suspend fun enrollQuickbalance(@Body request: EnrollQuickBalanceRequest): EnrollQuickBalanceResponse

    /**
     * Creating the PIN POSTs to me/pin, the same path that ProfileService.changeAtmPin PUTs to, so
     * the verb alone tells creation from change.
     */
    @POST("me/pin")
    suspend fun createAtmPin(@Body request: CreatePinRequest): Any

    /**
     * Both arguments become encoded query parameters, as in
     * address/suggestions?query=<query>&zipCode=<zipCode>, and the answer is a list of
     * User.Address.
     */
    @GET("address/suggestions")
    suspend fun getAddressSuggestions(@Query("query") query: String, @Query("zipCode") zipCode: String): List<User.Address>

    /**
     * resetPhone and resetPhoneWithVerificationCode post different request types to me/phone and
     * to me/phone/verify.
     */
    @POST("me/phone")
    suspend fun resetPhone(@Body request: ResetPhoneRequest)

    @POST("me/phone/verify")
    suspend fun resetPhoneWithVerificationCode(@Body request: ResetPhoneVerificationCodeRequest)

    @PUT("me/address")
    suspend fun updateAddress(@Body request: UpdateAddressRequest)

    /** A one-time token that signs the user in to the web pages. */
    @GET("oat")
    suspend fun generateOatToken(): OATResponse
}
