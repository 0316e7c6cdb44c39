/*
 * Declares suspend Retrofit onboarding calls: two GET lists of Options for occupations and deposit
 * options, posting the question answers, and email verification. The two POSTs return Unit, so
 * callers learn of success only because no exception is thrown.
 */
package com.solbetor.platform.api

import com.solbetor.platform.models.network.request.MetaBankAnswersRequest
import com.solbetor.platform.models.network.request.VerifyEmailRequest
import com.solbetor.platform.models.network.response.Options
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface OnboardingService {
    @GET("onboarding/occupations")
    suspend fun getOccupations(): List<Options>

    @GET("onboarding/depositOptions")
    suspend fun getDepositOptions(): List<Options>

    @POST("onboarding/metabank")
    suspend fun saveMetaBankAnswers(@Body metaBankAnswersRequest: MetaBankAnswersRequest)

    @POST("verifyEmail")
    suspend fun verifyEmail(@Body verifyEmailRequest: VerifyEmailRequest)
}
