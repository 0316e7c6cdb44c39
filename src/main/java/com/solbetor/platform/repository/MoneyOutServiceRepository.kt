/*
 * Runs each overdraft-protection and send-money call on the injected MoneyOutService on the IO
 * dispatcher and returns the service's result unchanged to the suspended caller.
 */
package com.solbetor.platform.repository

import com.solbetor.platform.api.MoneyOutService
import com.solbetor.platform.models.network.request.EnrollOverDraftProtectionRequest
import com.solbetor.platform.models.network.request.MoveMoneyRequest
import com.solbetor.platform.models.network.response.EnrollOverDraftProtectionResponse
import com.solbetor.platform.remote.Trackable

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class MoneyOutServiceRepository @Inject constructor(private val moneyOutService: MoneyOutService) {

    suspend fun enrollOverDraftProtection(request: EnrollOverDraftProtectionRequest): EnrollOverDraftProtectionResponse {
        return withContext(Dispatchers.IO) {
            moneyOutService.enrollOverDraftProtection(request)
        }
    }

    /**
     * The result is typed Any, so callers must cast it themselves to read it.
     */
    suspend fun optOutOdp(): Any {
        return withContext(Dispatchers.IO) {
            moneyOutService.optOutOdp()
        }
    }

    /**
     * Service exceptions are not caught here and reach the caller after the switch back.
     */
    suspend fun sendMoney(moveMoneyRequest: MoveMoneyRequest): Trackable {
        return withContext(Dispatchers.IO) {
            moneyOutService.sendMoney(moveMoneyRequest)
        }
    }
}
