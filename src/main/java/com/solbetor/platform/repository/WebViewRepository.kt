/*
 * Forwards quick-balance enrollment and web sign-on token requests to UserService; unlike the
 * other repositories shown, neither call switches dispatcher, so each runs in its caller's
 * coroutine context.
 */
package com.solbetor.platform.repository

import com.solbetor.platform.api.UserService
import com.solbetor.platform.models.network.request.EnrollQuickBalanceRequest
import com.solbetor.platform.models.network.response.EnrollQuickBalanceResponse
import com.solbetor.platform.models.network.response.OATResponse
import javax.inject.Inject

class WebViewRepository @Inject constructor(private val userService: UserService){
    suspend fun enrollQuickbalance(enrollQuickBalanceRequest: EnrollQuickBalanceRequest):EnrollQuickBalanceResponse{
        return userService.enrollQuickbalance(enrollQuickBalanceRequest)
    }

    /**
     * Takes no input and returns the response of generateOatToken.
     */
    suspend fun getWebSso(): OATResponse {
        return userService.generateOatToken()
    }
}
