/*
 * Drives an overdraft protection status screen: init picks one of five configure methods, using
 * either a just-returned enrollment response or the status saved on the session user, and each
 * configure method fills the LiveData fields the view observes. When the response is set it wins
 * over the session user, so it has to be assigned before init is called. optOutODP runs the
 * opt-out call and a user refresh on an IO-bound scope, and reports progress, success or a mapped
 * error through posted LiveData values. That scope is cancelled in onCleared, which also stops any
 * opt-out still in flight.
 */
package com.solbetor.platform.ui.money.moneyout.overdraftprotection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbetor.platform.R
import com.solbetor.platform.ServePlatformApplication
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.User
import com.solbetor.platform.models.network.response.EnrollOverDraftProtectionResponse
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.LoginRepository
import com.solbetor.platform.repository.MoneyOutServiceRepository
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
import retrofit2.HttpException

@HiltViewModel
class OverDraftProtectionStatusViewModel @Inject constructor(
    private val moneyOutServiceRepository: MoneyOutServiceRepository,
    private val repository: LoginRepository,
    val sessionManager: SessionManager
) : ViewModel() {

    /**
     * This scope belongs to the ViewModel rather than to viewModelScope, so onCleared has to
     * cancel it; work launched on it runs off the main thread.
     */
    val coroutine = CoroutineScope(Dispatchers.IO)

    override fun onCleared() {
        coroutine.cancel()
        super.onCleared()
    }

    val showProgress = MutableLiveData<Boolean>()
    val showStatus = MutableLiveData<Report?>()
    val showError = MutableLiveData<ERROR_TYPE>()

    val hasOptedOut = SingleLiveEvent<Boolean>()

    /**
     * These defaults keep the title, the reason and the secondary consent layout hidden and the
     * texts empty until a configure method runs; an unrecognised status leaves them as they are.
     */
    val statusTitleVisibility = MutableLiveData(false)
    val odpFailedReasonVisibility = MutableLiveData(false)
    val consentSecondaryOdpLayout = MutableLiveData(false)
    val odpFailedReasonDescription = MutableLiveData("")
    var odpStatusDescription = MutableLiveData("")

    var enrollOverDraftProtectionResponse: EnrollOverDraftProtectionResponse? = null

    /**
     * The configure methods set value directly, so init must be called on the main thread.
     */
    fun init(){
        when {
            enrollOverDraftProtectionResponse != null -> {
                // The decision is compared case-sensitively, unlike the session status below;
                // "enrolled" or any other value falls to the empty branch and changes nothing.
                when (enrollOverDraftProtectionResponse?.decision) {
                    "ENROLLED" -> configureEnrolledView()
                    "INELIGIBLE" -> configureIneligibleDecisionView()
                    else -> {

                    }
                }
            }
            else -> {
                // The user is read only when no enrollment response was set.
                val user = sessionManager.user
                when {
                    user.odpEnrollmentStatus.equals("ENROLLED", ignoreCase = true) -> configureEnrolledView()

                    user.odpEnrollmentStatus.equals("INELIGIBLE", ignoreCase = true) -> configureIneligiblePendingView(user)

                    // Because ignoreCase is used, a status of "Deactivated" also lands here and
                    // shows the suspended text with the stored reason.
                    user.odpEnrollmentStatus.equals("SUSPENDED", ignoreCase = true) ||
                            user.odpEnrollmentStatus.equals("DEACTIVATED", ignoreCase = true) -> configureSuspendedView(user)

                    user.odpEnrollmentStatus.equals("SUSPENDED_OPTED_OUT", ignoreCase = true) ||
                            user.odpEnrollmentStatus.equals("DEACTIVATED_OPTED_OUT", ignoreCase = true) -> configureSuspendedOptedOutView(user)
                }
            }
        }
    }

    /**
     * This differs from configureSuspendedView only in keeping the secondary consent layout
     * hidden, for the opted-out statuses.
     */
    fun configureSuspendedOptedOutView(user: User) {
        this.odpStatusDescription.value = ServePlatformApplication.instance.getString(R.string.over_draft_description_suspended)
        this.statusTitleVisibility.value = false
        this.odpFailedReasonVisibility.value = true
        this.consentSecondaryOdpLayout.value = false
        this.odpFailedReasonDescription.value = user.odpStatusReason
    }

    fun configureSuspendedView(user: User) {
        this.odpStatusDescription.value = ServePlatformApplication.instance.getString(R.string.over_draft_description_suspended)
        this.statusTitleVisibility.value = false
        this.odpFailedReasonVisibility.value = true
        this.consentSecondaryOdpLayout.value = true
        this.odpFailedReasonDescription.value = user.odpStatusReason
    }

    fun configureIneligiblePendingView(user: User) {
        this.odpStatusDescription.value = ServePlatformApplication.instance.getString(R.string.over_draft_description_ineligible)
        this.statusTitleVisibility.value = false
        this.odpFailedReasonVisibility.value = true
        this.consentSecondaryOdpLayout.value = true
        this.odpFailedReasonDescription.value = user.odpStatusReason
    }

    fun configureIneligibleDecisionView() {
        this.odpStatusDescription.value = ServePlatformApplication.instance.getString(R.string.over_draft_description_ineligible_status)
        this.statusTitleVisibility.value = false
        this.odpFailedReasonVisibility.value = true
        this.consentSecondaryOdpLayout.value = true
        // Here the reason comes from the enrollment response, while the pending variant reads it
        // from the session user.
        this.odpFailedReasonDescription.value = enrollOverDraftProtectionResponse?.reasonDescription
    }

    /**
     * odpFailedReasonDescription keeps its previous text; only its visibility is turned off.
     */
    fun configureEnrolledView() {
        this.odpStatusDescription.value = ServePlatformApplication.instance.getString(R.string.over_draft_description_enrolled)
        this.statusTitleVisibility.value = true
        this.odpFailedReasonVisibility.value = false
        this.consentSecondaryOdpLayout.value = true
    }

    /**
     * Returns true as soon as the coroutine is launched, before the call finishes; the outcome
     * arrives only through hasOptedOut, showStatus or showError.
     */
    fun optOutODP(): Boolean {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                moneyOutServiceRepository.optOutOdp()

                // Refreshes the stored user so that a later init sees the new enrollment status;
                // if this fetch throws, the catch below reports an error even though optOutOdp
                // returned.
                sessionManager.user = repository.getUser()

                showProgress.postValue(false)
                hasOptedOut.postValue(true)
            } catch (throwable: Exception) {
                // Progress is cleared before any error is reported, on every failure path.
                showProgress.postValue(false)
                when (throwable) {
                    is HttpException -> {
                        // The error body is read as a string and parsed into a Report; when there
                        // is no response or no body, null is passed to convertErrorBody.
                        val report = CommonUtil.convertErrorBody(throwable.response()?.errorBody()?.string())
                        showStatus.postValue(report)
                    }
                    is SocketTimeoutException -> showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                    else -> showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                }
            }
        }
        return true
    }

}
