/*
 * Fetches two lists of Options for the meta-bank onboarding questions and posts the user's answers
 * through the injected OnboardingService, running each call on Dispatchers.IO. The code sets no
 * order between the two fetches and the post.
 */
package com.solbetor.platform.repository

import com.solbetor.platform.api.OnboardingService
import com.solbetor.platform.models.network.request.MetaBankAnswersRequest
import com.solbetor.platform.models.network.response.Options
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class OnboardingRepository @Inject constructor(
    private val service: OnboardingService,
) {
    suspend fun getMetaBankQuestionOne(): List<Options> = withContext(Dispatchers.IO) {
        service.getOccupations()
    }

    suspend fun getMetaBankQuestionTwo(): List<Options> = withContext(Dispatchers.IO) {
        service.getDepositOptions()
    }

    /**
     * The declared Unit return type discards any value that saveMetaBankAnswers returns.
     */
    suspend fun postMetaBankAnswert(metaBankAnswersRequest: MetaBankAnswersRequest): Unit = withContext(Dispatchers.IO) {
        service.saveMetaBankAnswers(metaBankAnswersRequest)
    }

}
