/*
 * Fetches the feature list for a given request by passing it to FeaturesService, with the call run
 * on the IO dispatcher instead of the caller's coroutine context.
 */
package com.solbetor.platform.repository

import com.solbetor.platform.api.FeaturesService
import com.solbetor.platform.models.network.FeatureRequest
import com.solbetor.platform.models.network.response.FeaturesResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashRepository @Inject constructor(private val service: FeaturesService) {
    suspend fun getFeatures(featureRequest: FeatureRequest): FeaturesResponse =
        withContext(Dispatchers.IO) {
            service.getFeatures(featureRequest)
        }
}
