/*
 * Backs the add-money screen: it reads first-access flags from SharedPreferences and posts them as
 * events, exposes the session user's feature switches, and loads barcode cash-reload merchants.
 * The merchant fetch runs on an IO scope owned by this view model. It reports progress through
 * showProgress, success through cashRetailerList, and failures through either showStatus or
 * showError. The scope is cancelled in onCleared, so a fetch still running when the view model is
 * cleared is stopped.
 */
package com.solbetor.platform.ui.money.moneyin

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.network.Merchants
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.MoneyInServiceRepository
import com.solbetor.platform.ui.navigation.SingleLiveEvent
import com.solbetor.platform.util.CommonUtil
import com.solbetor.platform.util.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
class MoneyInViewModel @Inject constructor(
        private val sessionManager: SessionManager,
        private val preferences: SharedPreferences,
        internal val moneyInServiceRepository: MoneyInServiceRepository
) : ViewModel() {

    /**
     * Not tied to viewModelScope, so its lifetime depends on the cancel in onCleared below.
     */
    val coroutine = CoroutineScope(Dispatchers.IO)

    override fun onCleared() {
        super.onCleared()
        coroutine.cancel()
    }

    /**
     * Each of these four events carries a preference flag posted by the matching display method
     * below.
     */
    val displayIngoHelp = SingleLiveEvent<Boolean>()

    val displayIngoAuthorization = SingleLiveEvent<Boolean>()

    val displayCashLocationHelp = SingleLiveEvent<Boolean>()

    val displayAddWithBarcodeHelp = SingleLiveEvent<Boolean>()

    /**
     * Set to true before the merchant request and back to false on both the success and failure
     * paths.
     */
    val showProgress = MutableLiveData<Boolean>()

    val showStatus = MutableLiveData<Report>()

    val showError = MutableLiveData<ERROR_TYPE>()

    val cashRetailerList = SingleLiveEvent<Merchants>()

    fun showIngo() {
        // A missing key reads as true, so the help counts as due until false is stored under this
        // key.
        val shouldShowIngoHelp = preferences.getBoolean("is_mobile_check_deposit_first_access", true)
        displayIngoHelp.postValue(shouldShowIngoHelp)
    }

    fun displayIngoAuthOrPermissions() {
        val shouldShowIngoAuth = preferences.getBoolean("never_ask_again_ingo_authorization", true)
        displayIngoAuthorization.postValue(shouldShowIngoAuth)
    }

    fun displayCashLocationHelpPermissions() {
        val shouldShowCashLocationHelp = preferences.getBoolean("is_add_fund_locations_first_access ", true)
        displayCashLocationHelp.postValue(shouldShowCashLocationHelp)

    }

    fun displayAddWithBarcodeHelp() {
        val shouldShowAddWithBarcodeHelp = preferences.getBoolean("is_barcode_cash_reload_first_access", true)
        displayAddWithBarcodeHelp.postValue(shouldShowAddWithBarcodeHelp)
    }

    fun isFreshInstall(): Boolean {
        // Returns true only when the stored install id has no characters.
        return sessionManager.getInstallId().length.equals(0)
    }

    fun willShowRequestMoneyHelpScreen(): Boolean {
        return preferences.getBoolean("is_request_money_first_access", true)
    }

    fun shouldShowDirectDeposit(): Boolean {
        // Each of these switches is read from the session user on every call, so it reflects
        // whichever user the session holds at that moment.
        return sessionManager.user.features.showDirectDeposit
    }

    fun shouldShowCashReloadLocations(): Boolean {
        return sessionManager.user.features.showCashReloadLocations
    }

    fun shouldShowRequestMoney(): Boolean {
        return sessionManager.user.features.showRequestMoney
    }

    fun shouldShowMobileCheckCapture(): Boolean {
        return sessionManager.user.features.enableRemoteCheckCapture
    }

    fun shouldEnabledAddFromCreditCard(): Boolean {
        return false
    }

    fun shouldEnableAddFromDebit(): Boolean {
        return sessionManager.user.features.enableAddFromDebit
    }

    fun shouldIsGrandfatheredAccount(): Boolean {
        return sessionManager.user.isGrandfatheredAccount
    }

    fun shouldEnableBarcodeReload(): Boolean {
        return sessionManager.user.features.enableBarcodeReload
    }

    fun shouldEnableMainAccountMoneyTransfer(): Boolean {
        return sessionManager.user.features.enableMainAccountMoneyTransfer
    }

    fun getCashWithBarcodeMerchants() {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                val cashRetailersList = moneyInServiceRepository.getCashWithBarcodeMerchants();
                // Hiding progress and delivering the list happen together after switching to the
                // main dispatcher.
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    cashRetailerList.postValue(cashRetailersList)
                }
            } catch (e: Exception) {
                // Progress is cleared before the error is classified, so the indicator stops on
                // every failure path.
                showProgress.postValue(false)
                if (e is HttpException) {
                    // For HTTP errors, the response's error body, if there is one, is parsed into
                    // a Report and shown as a status instead of a generic error. For example, a
                    // 400 response with a body reaches showStatus.
                    val errorResponse = CommonUtil.convertErrorBody(e.response()?.errorBody()?.string())
                    showStatus.postValue(errorResponse)
                } else if (e is SocketTimeoutException) {
                    // Timeouts map to NETWORK_ERROR. Any other exception falls through to
                    // UNCAUGHT_EXCXEPTION.
                    showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                } else {
                    showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                }
            }
        }
    }
}
