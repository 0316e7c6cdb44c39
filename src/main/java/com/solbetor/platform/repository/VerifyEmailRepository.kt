/*
 * Sends an email verification request to OnboardingService on the IO dispatcher; Hilt shares one
 * instance per component, and the return type follows the service call.
 */
package com.solbetor.platform.repository

import com.solbetor.platform.api.OnboardingService
import com.solbetor.platform.models.network.request.VerifyEmailRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class VerifyEmailRepository @Inject constructor(private val service: OnboardingService) {
    suspend fun verifyEmail(verifyEmailRequest: VerifyEmailRequest) =
        withContext(Dispatchers.IO) {
            service.verifyEmail(verifyEmailRequest)
        }
}
