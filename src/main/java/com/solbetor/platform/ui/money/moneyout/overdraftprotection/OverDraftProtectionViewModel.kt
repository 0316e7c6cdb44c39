/*
 * Enrolls the current user in overdraft protection and reports the outcome to the UI through
 * LiveData fields. enrollOverDraftProtection sends an enrollment request on a background scope,
 * stores the returned decision on the session user, then posts the response. Failures end progress
 * and are sorted into an HTTP error report, a network error, or a generic error. The scope is
 * cancelled in onCleared, tying its work to the view model's lifetime.
 */
package com.solbetor.platform.ui.money.moneyout.overdraftprotection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.network.request.EnrollOverDraftProtectionRequest
import com.solbetor.platform.models.network.response.EnrollOverDraftProtectionResponse
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.LoginRepository
import com.solbetor.platform.repository.MoneyOutServiceRepository
import com.solbetor.platform.util.CommonUtil
import com.solbetor.platform.util.EnvironmentManager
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
class OverDraftProtectionViewModel @Inject constructor(
    private val repository: LoginRepository,
    internal val moneyOutServiceRepository: MoneyOutServiceRepository,
    private val environmentManager: EnvironmentManager,
    val sessionManager: SessionManager
) : ViewModel() {
    /**
     * Plain IO scope rather than viewModelScope, so it is cancelled by hand in onCleared, and
     * every LiveData write from it uses postValue.
     */
    val coroutine = CoroutineScope(Dispatchers.IO)

    override fun onCleared() {
        coroutine.cancel()
        super.onCleared()
    }

    val showProgress = MutableLiveData<Boolean>()
    val showStatus = MutableLiveData<Report>()
    val enrollOverDraftProtectionResponse = MutableLiveData<EnrollOverDraftProtectionResponse>()
    val showError = MutableLiveData<ERROR_TYPE>()
    fun enrollOverDraftProtection() {

        coroutine.launch {
            try {
                showProgress.postValue(true)
                val model = EnrollOverDraftProtectionRequest(
                    "Enrollment"
                )
                val response =
                    moneyOutServiceRepository.enrollOverDraftProtection(model)
                // Stored before the response is posted, so an observer reacting to the response
                // already sees the new status on the session user.
                sessionManager.user.odpEnrollmentStatus = response.decision
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    enrollOverDraftProtectionResponse.postValue(response)
                }
            } catch (e: Exception) {
                // Cleared first so the progress indicator ends on every failure path.
                showProgress.postValue(false)
                if (e is HttpException) {
                    val errorResponse = e.response()
                    val errorBody = errorResponse?.errorBody()?.string()
                    // Whatever this returns, null included, is posted to showStatus unchanged.
                    val report: Report? = CommonUtil.convertErrorBody(errorBody)
                    showStatus.postValue(report)
                } else if (e is SocketTimeoutException) {
                    showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                } else {
                    showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                }
            }
        }
    }

    fun getWebViewHostUrl(): String {
        // Read on each call, so it follows whichever environment EnvironmentManager currently
        // reports.
        return environmentManager.getCurrentEnvironment().webviewUrl
    }


}
