/*
 * Tells the money-out screen which transfer options to show, using feature flags and card type
 * from the session's user and first-access flags from shared preferences. The two permission
 * methods push a preference value through a one-shot event, so an observing fragment reacts once
 * per request. The other checks return their answer directly.
 */
package com.solbetor.platform.ui.moneyout

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.solbetor.platform.ui.navigation.SingleLiveEvent
import com.solbetor.platform.util.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MoneyOutViewModel @Inject constructor(
    val sessionManager: SessionManager,
    private val preferences: SharedPreferences
) : ViewModel() {

    var odpEnrollmentStatus: String? = ""
    val atmFinder = SingleLiveEvent<Boolean>()
    val overDraftProtection = SingleLiveEvent<Boolean>()

    /**
     * True when the session manager reports an empty install id.
     */
    val isFreshInstall: Boolean
        get() = sessionManager.getInstallId().isEmpty()

    fun atmFinderPermissions() {
        // The default of true applies when the key was never written, so a first visit reads as
        // first access. postValue lets this method run off the main thread.
        val targetValue: Boolean = preferences.getBoolean("is_atm_finder_first_access",true)
        atmFinder.postValue(targetValue)
    }

    fun overDraftProtectionPermissions() {
        val targetValue: Boolean = preferences.getBoolean("is_overdraft_protection_first_access",true)
        overDraftProtection.postValue(targetValue)
    }

    fun shouldShowTransferOutOfMain(): Boolean {
        return sessionManager.user.features.enableMainAccountMoneyTransfer
    }

    fun shouldShowTransferToBank(): Boolean {
        // The card type match ignores case, so "gpr" also passes, and the bank-account feature
        // flag must also be on.
        return sessionManager.user.cardType.equals("GPR", true)
        && sessionManager.user.features.enableBankAccount
    }

    fun shouldShowSendMoney(): Boolean {
        return sessionManager.user.features.showSendMoney
    }

    fun willShowSendMoneyHelpScreen(): Boolean {
        return preferences.getBoolean("is_send_money_first_access", true)
    }

    fun shouldShowBluebirdCashRia(): Boolean {
        return sessionManager.user.features.enableCashPickup
    }

    fun shouldShowBluebirdWalmart(): Boolean {
        return sessionManager.user.features.enableCashTransfer
    }

    fun shouldShowServeCashRia(): Boolean {
        return false;
    }

    fun shouldShowServeWalmart(): Boolean {
        return false;
    }

    fun shouldShowBillPay(): Boolean {
        return sessionManager.user.features.enableBillPay
    }

    fun shouldShowAtmFinder(): Boolean {
        return true
    }

    fun shouldShowTransferToBankServe(): Boolean {
        return false;
    }

    /**
     * For Spendwell only.
     */
    fun shouldShowOdpSpendwell(): Boolean {
        return "spendwell" == "spendwell" && sessionManager.user.features.enableOverdraftProtection
    }
}
