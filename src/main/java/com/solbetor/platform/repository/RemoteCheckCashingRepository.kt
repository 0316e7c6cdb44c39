/*
 * Reads check-deposit info and enrolls the user in check capture through the injected
 * MoneyInService, moving each call onto Dispatchers.IO with withContext.
 */
package com.solbetor.platform.repository

import com.solbetor.platform.api.MoneyInService
import com.solbetor.platform.models.network.request.EnrollInCheckCaptureRequest
import com.solbetor.platform.models.network.response.CheckDepositInfo
import com.solbetor.platform.models.network.response.EnrollInCheckCaptureResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Without a Singleton scope, each injection point may receive its own instance.
 */
class RemoteCheckCashingRepository @Inject constructor(
    private val service: MoneyInService
) {
    suspend fun getIngoAuthorizationText(): CheckDepositInfo = withContext(Dispatchers.IO) {
        service.getCheckDepositInfo()
    }

    /**
     * Returns the service's enrollment response unchanged.
     */
    suspend fun postEnrollIngo(enrollInCheckCaptureRequest: EnrollInCheckCaptureRequest): EnrollInCheckCaptureResponse = withContext(Dispatchers.IO) {
        service.enrollInCheckCapture(enrollInCheckCaptureRequest)
    }
}
