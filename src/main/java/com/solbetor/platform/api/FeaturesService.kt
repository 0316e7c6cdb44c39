package com.solbetor.platform.api

import com.solbetor.platform.models.network.FeatureRequest
import com.solbetor.platform.models.network.response.FeaturesResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface FeaturesService {
    /**
     * Signed with the environment key; the answer carries the web host, maintenance mode and the
     * minimum app version.
     */
    @POST("features/mobile")
    suspend fun getFeatures(@Body featureRequest: FeatureRequest): FeaturesResponse
}
