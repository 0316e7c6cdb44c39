/*
 * Drives the close-account screen. getAccount loads the accounts and works out which blockers
 * apply: sub-accounts, a goal balance, funds, and pending transactions fetched in a second call.
 * It posts each blocker, and whether to show the closure checklist, to LiveData for the view.
 * Separate calls fetch the reason codes and send the close request. All work runs on a private IO
 * scope that onCleared cancels, and failures map to ERROR_TYPE values on showError.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.network.request.CloseAccountRequest
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.models.network.response.Options
import com.solbetor.platform.repository.DashboardRepository
import com.solbetor.platform.util.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
class CloseAccountViewModel @Inject constructor(
    private val dashboardRepository: DashboardRepository,
    private val sessionManager: SessionManager
) : ViewModel() {

    /**
     * Reset by getAccount, then set on Main once the pending-transactions response arrives.
     */
    var pendingTransactionsCheck = false
    /**
     * This scope is not tied to the ViewModel, so only the cancel in onCleared stops its jobs.
     */
    val coroutine: CoroutineScope = CoroutineScope(Dispatchers.IO)
    val showProgress: MutableLiveData<Boolean> = MutableLiveData()
    val showError = MutableLiveData<ERROR_TYPE?>()
    val hasSubAccounts = MutableLiveData<Boolean>()
    val hasGoalBalance = MutableLiveData<Boolean>()
    val hasPendingTransactions = MutableLiveData<Boolean>()
    val hasFunds = MutableLiveData<Boolean>()
    /**
     * Set by getAccount from all blockers combined; getPendingTransactions can later raise it to
     * true but never lowers it.
     */
    val showCloseAccountChecklist = MediatorLiveData<Boolean>()
    val closeAccountReasonCodes = MutableLiveData<List<Options>?>()
    val isCloseAccountSuccess = MutableLiveData<Boolean>()

    private fun getPendingTransactions(accountId: String) {
        coroutine.launch {
            try {
                val pendingTransactionsResponse = dashboardRepository.getPendingTransactions(accountId)
                withContext(Main) {
                    // True unless the balance is zero or below and the list is empty. A balance of
                    // 0 with one transaction gives true; -5 with no transactions gives false.
                    pendingTransactionsCheck = !(pendingTransactionsResponse.balance <= BigDecimal.ZERO &&
                            pendingTransactionsResponse.transactions.isEmpty())
                    hasPendingTransactions.postValue(pendingTransactionsCheck)
                    // Posting only true lets a late pending result turn on a checklist that
                    // getAccount posted as false.
                    if (pendingTransactionsCheck) showCloseAccountChecklist.postValue(true)
                }
            } catch (exception: Exception) {
                // Only a timeout gets its own type; HTTP errors and every other exception share
                // UNCAUGHT_EXCXEPTION.
                when (exception) {
                    is HttpException -> showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                    is SocketTimeoutException -> showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                    else -> showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                }
            } finally {
                // Runs on success or failure. It is what hides the spinner getAccount turned on,
                // since getAccount's success path never posts false.
                showProgress.postValue(false)
            }
        }
    }

    fun closeAccount(closeAccountRequest: CloseAccountRequest) {
        // Posted before launching, so the spinner shows while the request is in flight.
        showProgress.postValue(true)
        coroutine.launch {
            try {
                dashboardRepository.closeAccount(closeAccountRequest)
                withContext(Main) {
                    isCloseAccountSuccess.postValue(true)
                    showProgress.postValue(false)
                }
            } catch (exception: Exception) {
                showProgress.postValue(false)
                when (exception) {
                    is HttpException -> showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                    is SocketTimeoutException -> showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                    else -> showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                }
            }
        }
    }

    fun getAccount() {
        showProgress.postValue(true)
        coroutine.launch {
            try {
                val getAccountsResponse = dashboardRepository.getAccounts()
                withContext(Main) {
                    // single throws if there is no MAIN account or more than one; the catch below
                    // reports that as UNCAUGHT_EXCXEPTION. The pending-transactions call starts as
                    // its own job on the same scope, so this block does not wait for it.
                    val mainAccount = getAccountsResponse.single { it.type == Account.Type.MAIN }
                    pendingTransactionsCheck = false
                    getPendingTransactions(mainAccount.id)

                    val hasSubAccounts = getAccountsResponse.any { it.type == Account.Type.SUB }
                    this@CloseAccountViewModel.hasSubAccounts.postValue(hasSubAccounts)

                    // A null goal leaves the hasGoalBalance LiveData untouched and counts as no
                    // goal balance in the checklist.
                    val hasGoalBalance: Boolean? = mainAccount.goal?.let { it > BigDecimal.ZERO }
                    hasGoalBalance?.let {
                        this@CloseAccountViewModel.hasGoalBalance.postValue(it)
                    }

                    // Funds count when either balance is above zero. Balance 0 with
                    // availableBalance null gives false, balance 0 with availableBalance 5 gives
                    // true, and balance 10 gives true.
                    val hasFunds =
                        !(mainAccount.balance <= BigDecimal.ZERO &&
                                (mainAccount.availableBalance == null || mainAccount.availableBalance <= BigDecimal.ZERO))
                    this@CloseAccountViewModel.hasFunds.postValue(hasFunds)

                    // pendingTransactionsCheck was reset above; pending transactions show the
                    // checklist once getPendingTransactions answers.
                    showCloseAccountChecklist.postValue(
                        (hasGoalBalance == true) || hasSubAccounts || hasFunds || pendingTransactionsCheck
                    )
                }
            } catch (exception: Exception) {
                showProgress.postValue(false)
                when (exception) {
                    is HttpException -> showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                    is SocketTimeoutException -> showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                    else -> showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                }
            }
        }
    }

    fun logOutSession() {
        // Only clears the local session; nothing is sent to the server here.
        sessionManager.clear()
    }

    override fun onCleared() {
        // Cancels any in-flight request, so its result is never posted.
        coroutine.cancel()
        super.onCleared()
    }

    fun getCloseAccountReasonCodes() {
        coroutine.launch {
            try {
                withContext(Main) {
                    // The repository result, possibly null, is posted to the view as it is.
                    closeAccountReasonCodes.postValue(dashboardRepository.getCloseAccountReasonCodes())
                }
            } catch (exception: Exception) {
                when (exception) {
                    is HttpException -> showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                    is SocketTimeoutException -> showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                    else -> showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                }
            }
        }
    }
}
