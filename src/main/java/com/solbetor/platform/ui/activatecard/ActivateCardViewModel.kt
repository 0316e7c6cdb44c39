/*
 * Drives card activation: card number and CVV limits and CVV help content come from the user's
 * card network at construction. Each activateCard call then posts progress, followed by a success
 * flag, a parsed server report, or an error type.
 */
package com.solbetor.platform.ui.activatecard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.R
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.remote.ActivateCardRequest
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.DashboardRepository
import com.solbetor.platform.util.CommonUtil
import com.solbetor.platform.util.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.HttpException

@HiltViewModel
class ActivateCardViewModel @Inject constructor(
    val sessionManager: SessionManager,
    val dashboardRepository: DashboardRepository
) : ViewModel() {

    private val _showError = MutableLiveData<ERROR_TYPE>()
    val showError: LiveData<ERROR_TYPE> = _showError
    private val _showProgress = MutableLiveData<Boolean>()
    val showProgress: LiveData<Boolean> = _showProgress
    private val _showStatus = MutableLiveData<Report>()
    val showStatus: LiveData<Report> = _showStatus
    /**
     * Read once when the view model is built and lowercased, so the match below ignores case;
     * later session changes are not picked up.
     */
    private val cardNetworkType = sessionManager.user.cardNetwork.lowercase()
    /**
     * Defaults for every network except American Express: 16-digit card number, 3-digit CVV, and
     * the non-Amex help text and image.
     */
    var maxCardNumberLength = 16
    var maxCvvLength = 3
    var cvvHelpDialogSubText = R.string.activate_card_cvv_subtext_for_non_amex
    var cvvDialogImage = R.drawable.ic_cvv_help_visa
    private val _cardActivationStatus = MutableLiveData<Boolean>()
    val cardActivationStatus: LiveData<Boolean> = _cardActivationStatus

    init {
        getDynamicFieldValues()
    }

    private fun getDynamicFieldValues() {
        // Only "americanexpress" overrides the defaults, for example "AmericanExpress" becomes 15
        // and 4 digits, while "visa" keeps 16 and 3.
        when (cardNetworkType) {
            "americanexpress" -> {
                maxCardNumberLength = 15
                maxCvvLength = 4
                cvvHelpDialogSubText = R.string.activate_card_cvv_subtext_for_amex
                cvvDialogImage = R.drawable.ic_cvv_help_amex
            }
        }
    }

    fun activateCard(cardNumber: String, cvvNumber: String) {
        val request = ActivateCardRequest(
            cardNumber = cardNumber,
            securityCode = cvvNumber
        )
        viewModelScope.launch {
            _showProgress.postValue(true)
            try {
                dashboardRepository.activateCard(request)
                _cardActivationStatus.postValue(true)
                _showProgress.postValue(false)
            } catch (e: Exception) {
                // Every failure is recorded before it is classified, including server error
                // responses.
                Firebase.crashlytics.recordException(e)
                _showProgress.postValue(false)
                // The HTTP error body is parsed into a Report and sent through showStatus instead
                // of showError.
                if (e is HttpException) {
                    val errorBody = e.response()?.errorBody()?.string()
                    val errorResponse = CommonUtil.convertErrorBody(errorBody)
                    _showStatus.postValue(errorResponse)
                return@launch
                } else if (e is SocketTimeoutException) {
                    _showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                    return@launch
                } else {
                    _showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                    return@launch
                }
            }
        }
    }
}
