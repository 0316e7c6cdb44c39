/*
 * Loads one account by id and publishes it, the quick actions it offers, progress state and the
 * user's card type through LiveData fields that a screen observes. getAccount is the entry point.
 * It shows progress, fetches every account on the IO scope, then on the main thread picks the
 * matching one and builds its quick actions before posting the account. The quick actions depend
 * on the account type, session user flags, feature toggles and the build flavor. The scope is
 * owned by this view model and cancelled in onCleared, so pending fetches stop when the screen
 * goes away.
 */
package com.solbetor.platform.ui.dashboard.accounts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbetor.platform.BuildConfig
import com.solbetor.platform.models.AccountQuickAction
import com.solbetor.platform.models.AccountQuickAction.AccountViewType
import com.solbetor.platform.models.AccountQuickAction.ActionType
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.repository.DashboardRepository
import com.solbetor.platform.ui.navigation.SingleLiveEvent
import com.solbetor.platform.util.SessionManager
import com.solbetor.platform.util.extension.convertErrorBody
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
class AccountsDetailViewModel @Inject constructor(
    private val dashboardRepository: DashboardRepository,
    private val sessionManager: SessionManager,
) : ViewModel() {
    /**
     * Starts true; nothing in this class changes it.
     */
    val showNoTransactions = MutableLiveData(true)
    val showProgress = MutableLiveData<Boolean>()
    val account = MutableLiveData<Account>()
    /**
     * Own scope rather than viewModelScope, so it must be cancelled by hand in onCleared.
     */
    val coroutine = CoroutineScope(Dispatchers.IO)
    val showAvailableBalance = MutableLiveData(false)
    val quickActions = MutableLiveData<List<AccountQuickAction>>()
    val showQuickActions = MutableLiveData(false)
    /**
     * Emitted once per successful load with the user's card type; it may be null.
     */
    val cardImage = SingleLiveEvent<String?>()


    /**
     * Builds the list in a fixed order per branch, so the list order is the display order.
     * Example: a SUB account on a non-family user with flavor "serve" and cardType "GPR" yields
     * SEND_MONEY then RECLAIM_MONEY, both MAIN_SUB.
     */
    private fun setQuickActions(account: Account) {
        val user = sessionManager.user
        val features = sessionManager.user.features
        val actionList = ArrayList<AccountQuickAction>()

        // Family-account users on a SUB account only get request and send, each gated by both its
        // show and enable toggles.
        if (account.type == Account.Type.SUB && user.familyAccount) {
            if (features.showRequestMoney && features.enableRequestMoney)
                actionList.add(AccountQuickAction(ActionType.REQUEST_MONEY, AccountViewType.SUB))
            if (features.showSendMoney && features.enableSendMoney)
                actionList.add(AccountQuickAction(ActionType.SEND_MONEY, AccountViewType.SUB))
        } else if (account.type == Account.Type.SUB) {
            if (BuildConfig.FLAVOR == "serve" && user.cardType != "ServePayGo") {
                actionList.add(AccountQuickAction(ActionType.SEND_MONEY, AccountViewType.MAIN_SUB))
            } else {
                actionList.add(AccountQuickAction(ActionType.ADD_MONEY, AccountViewType.MAIN_SUB))
            }
            // Added unconditionally for non-family SUB accounts, with no feature toggle check.
            actionList.add(AccountQuickAction(ActionType.RECLAIM_MONEY, AccountViewType.MAIN_SUB))
        } else {
            if (features.showSendMoney && features.enableSendMoney)
                actionList.add(AccountQuickAction(ActionType.SEND_MONEY, AccountViewType.MAIN))
            if (features.showRequestMoney && features.enableRequestMoney)
                actionList.add(AccountQuickAction(ActionType.REQUEST_MONEY, AccountViewType.MAIN))
            // Both toggles must be on, and even then a flavor or card type outside the two cases
            // adds nothing.
            if (features.showAddFromDebit && features.enableAddFromDebit) {
                if (BuildConfig.FLAVOR == "bluebird" && user.cardType == "GPR") {
                    actionList.add(AccountQuickAction(ActionType.ADD_FROM_DEBIT, AccountViewType.MAIN))
                } else if (BuildConfig.FLAVOR == "serve" && user.cardType != "ServePayGo") {
                    actionList.add(AccountQuickAction(ActionType.ADD_MONEY, AccountViewType.MAIN))
                }
            }
        }
        quickActions.postValue(actionList)
    }

    /**
     * Any failure, including single() finding zero or several accounts with this id, lands in the
     * catch and only hides progress.
     */
    fun getAccount(accountId: String) {
        showProgress.postValue(true)
        coroutine.launch {
            try {
                val fetchAccount = dashboardRepository.getAccounts()
                withContext(Dispatchers.Main) {
                    // Quick actions are posted before the account, so observers of account can
                    // already rely on the list.
                    val selectedAccount = fetchAccount.single { it.id == accountId }
                    setQuickActions(selectedAccount)
                    account.postValue(selectedAccount)
                    showProgress.postValue(false)

                    cardImage.postValue(sessionManager.user.cardType)
                }
            } catch (e: Exception) {
                showProgress.postValue(false)
                // Only HTTP errors have their error body converted; other exceptions are dropped
                // silently.
                if (e is HttpException) {
                    e.convertErrorBody()
                }
            }
        }
    }

    fun isFreshInstall(): Boolean {
        return sessionManager.getInstallId().isEmpty()
    }

    override fun onCleared() {
        coroutine.cancel()
        super.onCleared()
    }
}
