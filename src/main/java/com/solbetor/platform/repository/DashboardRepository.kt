/*
 * Wraps four injected remote services behind suspend functions, each of which forwards its
 * arguments unchanged to exactly one service call and returns that call's result as is. Every call
 * runs inside withContext(Dispatchers.IO), so callers can invoke these from the main thread
 * without blocking it. The repository keeps no state of its own beyond the service references,
 * does no caching or mapping, and needs no call order. Any exception a service throws is rethrown
 * to the caller of the matching method.
 */
package com.solbetor.platform.repository

import com.solbetor.platform.api.AccountsService
import com.solbetor.platform.api.CardService
import com.solbetor.platform.api.DashboardService
import com.solbetor.platform.api.UserService
import com.solbetor.platform.models.Fee
import com.solbetor.platform.models.network.request.AddAccountRequest
import com.solbetor.platform.models.network.request.CloseAccountRequest
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.models.network.response.Alert
import com.solbetor.platform.models.network.response.Options
import com.solbetor.platform.models.network.response.PendingTransactionsResponse
import com.solbetor.platform.models.network.response.SubAccountResponse
import com.solbetor.platform.models.network.response.VirtualCard
import com.solbetor.platform.remote.ActivateCardRequest
import com.solbetor.platform.remote.AutoAcceptCard
import com.solbetor.platform.remote.CreatePinRequest
import com.solbetor.platform.remote.FreezeCard
import com.solbetor.platform.remote.ReplaceCardRequest
import com.solbetor.platform.remote.ShippingMethod

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Injectors that honour javax.inject scoping hand out one shared instance, which is harmless
 * because the class holds no mutable state.
 */
@Singleton
class DashboardRepository @Inject constructor(
    private val accountsService: AccountsService,
    private val dashboardService: DashboardService,
    private val cardService: CardService,
    private val userService: UserService
) {

    /**
     * Each call goes to the service again, since nothing here caches the list.
     */
    suspend fun getAccounts(): List<Account> =
        withContext(Dispatchers.IO) { accountsService.getAccounts() }

    suspend fun addAccount(addAccountRequest: AddAccountRequest): SubAccountResponse =
        withContext(Dispatchers.IO) {
            accountsService.addAccount(addAccountRequest)
        }

    /**
     * The result type is Any?, so callers get whatever the service returns untyped and should not
     * rely on its shape.
     */
    suspend fun closeAccount(closeAccountRequest: CloseAccountRequest): Any? =
        withContext(Dispatchers.IO) {
            accountsService.closeAccount(closeAccountRequest)
        }

    suspend fun getPendingTransactions(accountId: String): PendingTransactionsResponse =
        withContext(Dispatchers.IO) {
            accountsService.getPendingTransactions(accountId)
        }

    suspend fun getFees(): Fee =
        withContext(Dispatchers.IO) {
            accountsService.getFees()
        }

    suspend fun getCloseAccountReasonCodes(): List<Options> =
        withContext(Dispatchers.IO) {
            accountsService.getCloseAccountReasonCodes()
        }

    suspend fun getAlerts(): List<Alert> =
        withContext(Dispatchers.IO) {
            dashboardService.getAlerts()
        }

    /**
     * Block body so the function returns Unit whatever dismissAlert yields.
     */
    suspend fun dismissAlert(alertId: String) {
        withContext(Dispatchers.IO) {
            dashboardService.dismissAlert(alertId)
            // Makes the lambda's value Unit, so the service's return value is dropped instead of
            // becoming the withContext result.
            Unit
        }
    }

    suspend fun freezeUnfreezeCard(
        accountId: String,
        freezeCard: FreezeCard
    ): Any? =
        withContext(Dispatchers.IO) {
            cardService.freezeUnfreezeCard(accountId, freezeCard)
        }

    /**
     * PIN creation is routed through userService, not cardService, unlike the other card
     * operations here.
     */
    suspend fun createAtmPin(createPinRequest: CreatePinRequest): Any? =
        withContext(Dispatchers.IO) {
            userService.createAtmPin(createPinRequest)
        }

    suspend fun getVirtualCard(): VirtualCard =
        withContext(Dispatchers.IO) {
            cardService.getVirtualCard()
        }

    suspend fun getShippingMethods(): List<ShippingMethod> =
        withContext(Dispatchers.IO) {
            cardService.getShippingMethods()
        }

    /**
     * Passes the account id and request straight through, and returns the untyped Any? the service
     * returns.
     */
    suspend fun postReplaceCard(
        accountId: String,
        replaceCardRequest: ReplaceCardRequest
    ): Any? =
        withContext(Dispatchers.IO) {
            cardService.postReplaceCard(accountId, replaceCardRequest)
        }

    suspend fun activateCard(activateCardRequest: ActivateCardRequest): Any? =
        withContext(Dispatchers.IO) {
            cardService.activateCard(activateCardRequest)
        }

    /**
     * Like freezeUnfreezeCard, this takes an account id alongside the body and returns an untyped
     * result.
     */
    suspend fun autoAcceptCard(
        accountId: String,
        card: AutoAcceptCard
    ): Any? =
        withContext(Dispatchers.IO) {
            cardService.autoAcceptCard(accountId, card)
        }

}
