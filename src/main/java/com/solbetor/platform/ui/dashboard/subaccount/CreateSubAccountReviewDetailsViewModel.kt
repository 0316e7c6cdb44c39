/*
 * Creates a sub-account from the values held on SubAccountReview and reports the outcome through
 * LiveData. addAccount builds the request on the caller's thread, then runs the repository call on
 * an IO scope that this view model owns. The screen observes showProgress, isAccountCreated for
 * success, and showStatus for server errors. onCleared cancels that scope, which stops a pending
 * call when the view model is discarded.
 */
package com.solbetor.platform.ui.dashboard.subaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbetor.platform.models.SubAccountReview
import com.solbetor.platform.models.network.request.AddAccountRequest
import com.solbetor.platform.models.network.response.SubAccountResponse
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.DashboardRepository
import com.solbetor.platform.util.CommonUtil
import com.solbetor.platform.util.DateTimeUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
class CreateSubAccountReviewDetailsViewModel @Inject constructor(
    val dashboardRepository: DashboardRepository
) : ViewModel() {

    /**
     * This scope is not viewModelScope, so nothing cancels it automatically; the cancel in
     * onCleared is what ends its work.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)
    /**
     * Starts with an empty SubAccountReview so observers get a non-null value right away.
     */
    val subAccountReviewDetails: MutableLiveData<SubAccountReview> =
        MutableLiveData(SubAccountReview())

    val showProgress = MutableLiveData<Boolean>()
    val showStatus = MutableLiveData<Report>()
    val isAccountCreated = MutableLiveData<SubAccountResponse>()

    override fun onCleared() {
        coroutine.cancel()
        super.onCleared()
    }

    fun addAccount() {

        // Fields are read from SubAccountReview's static members, not from
        // subAccountReviewDetails. The !! on userAddress throws before any coroutine starts if the
        // address was never set.
        val request = AddAccountRequest(
            SubAccountReview.email,
            SubAccountReview.email,
            SubAccountReview.userAddress!!,
            DateTimeUtils.changeDateFormat(
                SubAccountReview.dob,
                "MM/dd/yyyy",
                "yyyy-MM-dd"
            ),
            SubAccountReview.firstName,
            SubAccountReview.lastName,
            SubAccountReview.password,
            SubAccountReview.phone,
            SubAccountReview.phoneTypeId,
            username = SubAccountReview.userName
        )

        coroutine.launch {
            try {

                // postValue is needed because this block runs on an IO thread, where setting value
                // directly is not allowed.
                showProgress.postValue(true)
                val response = dashboardRepository.addAccount(request)
                isAccountCreated.postValue(response)
                // Switching to Main sets false synchronously on the main thread, not through a
                // queued post.
                withContext(Dispatchers.Main) { showProgress.value = false }

            } catch (t: Exception) {
                // Every exception hides the progress indicator, but only an HttpException also
                // produces a status.
                showProgress.postValue(false)

                if (t is HttpException) {
                    // The body is null when there is no response or no error body; that null goes
                    // straight to convertErrorBody.
                    val stringResponse = t.response()?.errorBody()?.string()
                    val errorResponse = CommonUtil.convertErrorBody(stringResponse)
                    showStatus.postValue(errorResponse)
                }
            }
        }
    }
}
