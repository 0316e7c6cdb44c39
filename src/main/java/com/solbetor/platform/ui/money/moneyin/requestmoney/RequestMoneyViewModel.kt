/*
 * Backs a request-money screen: at creation it picks agreement string resources and an index from
 * the session user's card type, and requestMoney sends a MoveMoneyRequest through
 * MoneyInServiceRepository off the main thread. The UI observes the LiveData fields for progress,
 * the successful Trackable result, and three kinds of error Report. The coroutine scope is owned
 * by this class rather than the lifecycle, so onCleared has to cancel it.
 */
package com.solbetor.platform.ui.money.moneyin.requestmoney

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.R
import com.solbetor.platform.models.User
import com.solbetor.platform.models.network.request.MoveMoneyRequest
import com.solbetor.platform.remote.Report
import com.solbetor.platform.remote.Trackable
import com.solbetor.platform.repository.MoneyInServiceRepository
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
class RequestMoneyViewModel @Inject constructor(
        private val repository: MoneyInServiceRepository,
        private val sessionManager: SessionManager
) : ViewModel() {
    /**
     * A private IO scope not bound to the ViewModel lifecycle; launched work keeps running until
     * onCleared cancels it.
     */
    private val coroutine: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Starts false, goes true when a request starts, and is set back to false on both the success
     * and the failure path.
     */
    val showProgress = MutableLiveData(false)
    val requestMoney = MutableLiveData<Trackable>()
    val showStatusRequestMoney = MutableLiveData<Report>()
    val showStatus = MutableLiveData<Report>()
    val showErrorStatus = MutableLiveData<Report>()

    // agreement link and text resources, chosen by the user's card type
    var userLink = 0
    var userAgreementText = 0
    /**
     * Set together with the two resources: 20 for ServePaygo, 24 for the default branch and 26 for
     * every other listed card type.
     */
    var endIndex = 0

    /**
     * Reads the session user once, so later card-type changes don't update these fields; matching
     * ignores case (for example "GPR" hits the gpr branch), and any unmatched type takes the
     * consumer default.
     */
    init {
        val user: User = sessionManager.user
        when{
            user.cardType.equals(
                "ServePaygo",
                ignoreCase = true) -> {
                userLink = R.string.link_cardholder_user_agreement
                userAgreementText = R.string.cardholder_transfer_member_agreement
                endIndex = 20
            }
            user.cardType.equals("gpr", ignoreCase = true) -> {
                userLink = R.string.link_bluebird_gpr_agreement
                userAgreementText = R.string.bluebird_gpr_transfer_member_agreement
                endIndex = 26
            }
            user.cardType.equals("dda", ignoreCase = true) -> {
                userLink = R.string.link_bluebird_dda_agreement
                userAgreementText = R.string.bluebird_dda_transfer_member_agreement
                endIndex = 26
            }
            user.cardType.equals("scarlet", ignoreCase = true) -> {
                userLink = R.string.link_scarlet_transfer_member_agreement
                userAgreementText = R.string.scarlet_transfer_member_agreement
                endIndex = 26
            }
            user.cardType.equals(
                "DollarGeneralCashback",
                ignoreCase = true
            ) -> {
                // Both DollarGeneral types use the dda link with the scarlet agreement text.
                userLink = R.string.link_bluebird_dda_agreement
                userAgreementText = R.string.scarlet_transfer_member_agreement
                endIndex = 26
            }
            user.cardType.equals(
                "DollarGeneralNoMonthlyFee",
                ignoreCase = true
            ) -> {
                userLink = R.string.link_bluebird_dda_agreement
                userAgreementText = R.string.scarlet_transfer_member_agreement
                endIndex = 26
            }
            user.cardType.equals(
                "Target",
                ignoreCase = true) -> {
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
     * Asks the User for the link directly, independent of the userLink resource chosen in init.
     */
    fun getMemberLink(context: Context): String {
        val user: User = sessionManager.user
        return user.getAgreementLink(context)
    }

    override fun onCleared() {
        // Cancelling before super stops in-flight requests from posting to LiveData after the
        // ViewModel is cleared.
        coroutine.cancel()
        super.onCleared()
    }

    fun requestMoney(contactId: String, amount: Double, note: String?) {
        coroutine.launch {
            try {
                // postValue because this runs on an IO thread, where setValue is not allowed.
                showProgress.postValue(true)
                val request = MoveMoneyRequest(
                    contactId,
                    amount,
                    note
                )
                val response = repository.requestMoney(request)

                // Reached only if the repository call returned without throwing, so a failed
                // request never posts to requestMoney.
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    requestMoney.postValue(response)
                }
            } catch (e: Exception) {
                // Every failure is recorded in Crashlytics before it is sorted into a LiveData
                // channel.
                Firebase.crashlytics.recordException(e)
                showProgress.postValue(false)
                // An HttpException posts its report; other exceptions post the general error to
                // showStatus.
                when {
                    e is HttpException -> {

                        val reportError = e.convertErrorBody()

                        // For example, a 409 reply goes to showStatusRequestMoney, while a 400 or
                        // 500 reply goes to showErrorStatus; both carry the report parsed from the
                        // error body.
                        if (e.code() == 409) {
                            showStatusRequestMoney.postValue(reportError)
                        } else {
                            showErrorStatus.postValue(reportError)
                        }
                    }
                    else -> showStatus.postValue(CommonUtil.requestFailedReport())
                }
            }
        }
    }
}
