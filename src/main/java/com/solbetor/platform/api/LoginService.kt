/*
 * Declares the Retrofit endpoints for login and session work: password and fingerprint login,
 * requesting and checking a one-time code, the current user, a quick balance read, logout, and
 * username or password recovery. All of them except validateOtp are suspend calls run from
 * coroutines. validateOtp returns a Retrofit Call that the caller must execute or enqueue itself.
 */
package com.solbetor.platform.api

import com.solbetor.platform.models.User
import com.solbetor.platform.models.network.request.ForgotCredentialsRequest
import com.solbetor.platform.models.network.request.LoginRequest
import com.solbetor.platform.models.network.response.ForgotUsernameResponse
import com.solbetor.platform.models.network.response.GetQuickBalanceResponse
import com.solbetor.platform.models.network.response.LoginResponse
import com.solbetor.platform.remote.RequestOtp
import com.solbetor.platform.remote.ValidateFingerprintRequest
import com.solbetor.platform.remote.ValidateOtp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface LoginService {

    @POST("login")
    suspend fun login(@Body request: LoginRequest): LoginResponse

    @GET("me")
    suspend fun getUser(): User

    @POST("validateOtp")
    fun validateOtp(@Body request: ValidateOtp): Call<LoginResponse>

    @POST("requestOtp")
    suspend fun requestOtp(@Body request: RequestOtp): Any

    @POST("validatefingerprint")
    suspend fun validateFingerprint(@Body request: ValidateFingerprintRequest): LoginResponse

    @GET("quickBalance")
    suspend fun getQuickBalance(@Header("Quick-Balance-Token") jwtTokenQuickbalance: String): GetQuickBalanceResponse

    @POST("logout")
    suspend fun logout():Any

    @POST("requestUsername")
    suspend fun requestUsername(@Body request: ForgotCredentialsRequest): ForgotUsernameResponse

    @POST("requestResetPassword")
    suspend fun requestResetPassword(@Body request: ForgotCredentialsRequest)

}
