/*
 * Declares the Retrofit endpoints for account data: listing accounts, reading fees and
 * close-reason codes, closing or adding an account, and fetching one account's pending
 * transactions. Every method is a suspend call, so callers must run it from a coroutine, and each
 * path is relative to the client's base URL.
 */
package com.solbetor.platform.api

import com.solbetor.platform.models.Fee
import com.solbetor.platform.models.network.request.AddAccountRequest
import com.solbetor.platform.models.network.request.CloseAccountRequest
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.models.network.response.Options
import com.solbetor.platform.models.network.response.PendingTransactionsResponse
import com.solbetor.platform.models.network.response.SubAccountResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AccountsService {



    @GET("accounts")
    suspend fun getAccounts(): List<Account>

    @GET("accounts/fees")
    suspend fun getFees(): Fee

    @GET("accounts/close/reasoncodes")
    suspend fun getCloseAccountReasonCodes(): List<Options>

    /**
     * The response is typed as Any, so callers get no structured result from a close.
     */
    @POST("accounts/close")
    suspend fun closeAccount(@Body closeAccountRequest: CloseAccountRequest): Any

    @POST("accounts")
    suspend fun addAccount(@Body addAccountRequest: AddAccountRequest): SubAccountResponse

    @GET("accounts/{accountId}/pendingTransactions")
    suspend fun getPendingTransactions(@Path("accountId") accountId: String): PendingTransactionsResponse
}
