/*
 * Backs the auto-accept card settings screen. Text and flags are seeded from the session user at
 * construction, and results go back to the view as LiveData. autoAcceptCard sends the request on
 * an IO scope and shows progress while it runs. On success it flips the session's negotiation flag
 * and emits dismissSuccessful; on failure it reports a server Report, a network error or a generic
 * error. Phone text depends on phone verification and fires a one-shot event when the phone is
 * unverified.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards

import android.app.Application
import android.telephony.PhoneNumberUtils
import android.text.Html
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbetor.platform.R
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.remote.AutoAcceptCard
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.DashboardRepository
import com.solbetor.platform.ui.navigation.SingleLiveEvent
import com.solbetor.platform.util.CommonUtil
import com.solbetor.platform.util.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.SocketTimeoutException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
class AutoAcceptViewModel @Inject constructor(
    private val context: Application,
    internal val repository: DashboardRepository,
    val sessionManager: SessionManager
) :
    ViewModel() {

    /**
     * Work launched here runs off the main thread, so LiveData writes from it use postValue or
     * switch to Main first.
     */
    val coroutine = CoroutineScope(Dispatchers.IO)
    var accountId = ""
    var autoAcceptEnabled = MutableLiveData<Boolean>()
    val showProgress: MutableLiveData<Boolean> = MutableLiveData()
    val showStatus: MutableLiveData<Report> = MutableLiveData()
    val showError: MutableLiveData<ERROR_TYPE> = MutableLiveData()
    val dismissSuccessful: MutableLiveData<Boolean> = MutableLiveData()
    val emailText = MutableLiveData<String>("")
    val phoneText = MutableLiveData<String>("")
    val enablelPhoneNumberEvent = SingleLiveEvent<String>()

    /**
     * These values are read once when the view model is created.
     */
    init {
        accountId = sessionManager.user.accountId
        autoAcceptEnabled.value = sessionManager.user.isNegotiationEnabled
        emailText.value = sessionManager.user.email + " (money will go to this Account)"
    }

    fun autoAcceptCard(autoAccept: Boolean) {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                // The request carries the inverse of the given flag
                val status = AutoAcceptCard(!autoAccept)
                repository.autoAcceptCard(accountId, status)
                // Switching to Main allows setValue and makes the session flag flip happen before
                // observers see dismissSuccessful.
                withContext(Dispatchers.Main) {
                    showProgress.value = false
                    // This toggles the current value rather than assigning autoAccept, so a stored
                    // true always becomes false regardless of the argument.
                    sessionManager.user.isNegotiationEnabled =
                        !sessionManager.user.isNegotiationEnabled
                    dismissSuccessful.value = autoAccept
                }
            } catch (ex: Exception) {
                showProgress.postValue(false)
                when(ex) {
                    is HttpException -> {
                        // Either the response or its body may be null, in which case
                        // convertErrorBody receives null.
                        val errorText = ex.response()?.errorBody()?.string()
                        val report = CommonUtil.convertErrorBody(errorText)
                        showStatus.postValue(report)
                    }
                    is SocketTimeoutException -> {
                        showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                    }
                    else -> {
                        showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                    }
                }
            }
        }
    }

    /**
     * This uses setValue, so it must be called on the main thread.
     */
    fun handlePhoneNumberTextAndUpdate() {
        if (sessionManager.user.isPhoneVerified) {
            phoneText.value = PhoneNumberUtils.formatNumber(
                sessionManager.user.phoneNumber, Locale.getDefault().country
            ) + " (money will go to this Account)"
        } else {
            // Converts the HTML string resource to plain text for display.
            phoneText.value = Html.fromHtml(context?.resources?.getString(R.string.mobile_number_enable)).toString()
            enablelPhoneNumberEvent.call()
        }
    }
}
