/*
 * Backs the add-amount step of a money-out transfer. At construction it picks agreement resources
 * from the session user's card type, and sendMoney runs a move-money request on its own IO scope,
 * reporting the outcome through LiveData. Progress turns on before the request and off on success
 * or failure. A success goes to sendMoney, an HTTP 409 to showStatusSendMoney, other HTTP errors
 * to showErrorStatus, and any other exception to showStatus.
 */
package com.solbetor.platform.ui.money.moneyout.addamount

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.R
import com.solbetor.platform.models.network.request.MoveMoneyRequest
import com.solbetor.platform.remote.Report
import com.solbetor.platform.remote.Trackable
import com.solbetor.platform.repository.MoneyOutServiceRepository
import com.solbetor.platform.util.CommonUtil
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
class AddAmountViewModel @Inject constructor(
    private val repository: MoneyOutServiceRepository,
    private val sessionManager: SessionManager
) : ViewModel() {
    /**
     * This is a private scope, not viewModelScope, so onCleared must cancel it by hand or requests
     * outlive the ViewModel.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)

    val showProgress = MutableLiveData(false)
    val sendMoney = MutableLiveData<Trackable>()
    val showStatus = MutableLiveData<Report>()
    val showStatusSendMoney = MutableLiveData<Report>()
    val showErrorStatus = MutableLiveData<Report>()

    /**
     * These hold 0 only until init runs; the else branch ensures every card type assigns all
     * three.
     */
    var userLink = 0
    var userAgreementText = 0
    /**
     * Set per card type to 20, 24 or 26.
     */
    var endIndex = 0

    init {
        val user = sessionManager.user
        // Card types are matched ignoring case, and the first matching branch wins. Any unlisted
        // value falls through to the consumer agreement, for example "paygo", which differs from
        // "ServePaygo".
        when {
            user.cardType.equals("ServePaygo", true) -> {
                userLink = R.string.link_cardholder_user_agreement
                userAgreementText = R.string.cardholder_transfer_member_agreement
                endIndex = 20
            }
            user.cardType.equals("gpr", true) -> {
                userLink = R.string.link_bluebird_gpr_agreement
                userAgreementText = R.string.bluebird_gpr_transfer_member_agreement
                endIndex = 26
            }
            user.cardType.equals("dda", true) -> {
                userLink = R.string.link_bluebird_dda_agreement
                userAgreementText = R.string.bluebird_dda_transfer_member_agreement
                endIndex = 26
            }

            user.cardType.equals("scarlet", true) -> {
                userLink = R.string.link_scarlet_transfer_member_agreement
                userAgreementText = R.string.scarlet_transfer_member_agreement
                endIndex = 26
            }
            // Both DollarGeneral types pair the dda link with the scarlet agreement text.
            user.cardType.equals("DollarGeneralCashback", true) -> {
                userLink = R.string.link_bluebird_dda_agreement
                userAgreementText = R.string.scarlet_transfer_member_agreement
                endIndex = 26
            }
            user.cardType.equals("DollarGeneralNoMonthlyFee", true) -> {
                userLink = R.string.link_bluebird_dda_agreement
                userAgreementText = R.string.scarlet_transfer_member_agreement
                endIndex = 26
            }
            user.cardType.equals("Target", true) -> {
                userLink = R.string.link_target_agreement
                userAgreementText = R.string.target_transfer_member_agreement
                endIndex = 26
            }
            else -> {
                userLink = R.string.link_consumer_user_agreement
                userAgreementText = R.string.Consumer_transfer_member_agreement
                endIndex = 24
            }
        }
    }

    /**
     * This link comes straight from the session user and does not depend on the userLink chosen in
     * init.
     */
    fun getMemberLink(context: Context) : String{
        return sessionManager.user.getAgreementLink(context)
    }

    override fun onCleared() {
        coroutine.cancel()
        super.onCleared()
    }

    /**
     * The amount and note go into the request unchanged, so any validation must happen before this
     * call.
     */
    fun sendMoney(contactId: String, amount: Double, note: String?) {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                val request = MoveMoneyRequest(contactId, amount, note)
                val result = repository.sendMoney(request)

                // postValue is thread-safe from any thread, so the Main switch only orders these
                // two posts after the request returns.
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    sendMoney.postValue(result)
                }
            } catch (ex: Exception) {
                // Every failure is logged to Crashlytics before being routed to one of the status
                // LiveData.
                Firebase.crashlytics.recordException(ex)
                showProgress.postValue(false)
                if (ex is HttpException) {
                    // If the error body cannot be converted, a generic request-failed report is
                    // used instead, so a report is always posted.
                    val report = ex.convertErrorBody() ?: CommonUtil.requestFailedReport()
                    // 409 is reported separately from other HTTP errors
                    if (ex.code() == 409) {
                        showStatusSendMoney.postValue(report)
                    } else
                        showErrorStatus.postValue(report)
                } else {
                    showStatus.postValue(CommonUtil.requestFailedReport())
                }
            }
        }
    }
}
