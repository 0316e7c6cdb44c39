/*
 * Drives an OTP channel selection screen by sending the chosen channel to the repository and
 * reporting the outcome through LiveData fields the screen observes. sendEmail runs on a private
 * IO scope: it shows progress, requests the OTP and, on success, fires the navigation event on the
 * main thread. On failure it parses HTTP error bodies into Report via convertErrorBody or posts an
 * error type. getAuthenticationData separately picks a help phone-number string from the card
 * type, exposed through getHaveProbPhoneNumber, and onCleared cancels the scope.
 */
package com.solbetor.platform.ui.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.R
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.network.response.LoginResponse
import com.solbetor.platform.remote.Report
import com.solbetor.platform.remote.RequestOtp
import com.solbetor.platform.repository.LoginRepository
import com.solbetor.platform.ui.navigation.NavLiveEvent
import com.solbetor.platform.util.ResourceAccessor
import com.solbetor.platform.util.StringResourceAccessor
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

@HiltViewModel
open class OtpSelectionViewModel @Inject constructor(
        private val repository: LoginRepository
) : ViewModel() {

    /**
     * This scope is not viewModelScope, so work launched here stops only when onCleared cancels
     * it.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)

    val showProgress: MutableLiveData<Boolean> = MutableLiveData(false)
    private val haveProbPhoneNumber: MutableLiveData<ResourceAccessor<String>?> = MutableLiveData(null)
    val showStatus: MutableLiveData<Report> = MutableLiveData()
    val showAccountLocked: MutableLiveData<Report> = MutableLiveData()
    val showError: MutableLiveData<ERROR_TYPE> = MutableLiveData()

    open val showOtpSelectionVerification = NavLiveEvent()

    /**
     * A channel of "text" in any case becomes "sms" and keeps the phone number, an "email" channel
     * keeps the email address, and any other channel passes through unchanged with both contacts
     * empty; e.g. ("Text", p, e) gives channel "sms", phone p and email "".
     */
    private fun createRequestOtp(channel: String, phoneNumber: String?, emailAddress: String?): RequestOtp {
        return RequestOtp(
                channel = if (channel.equals("text", true)) "sms" else channel,
                phoneNumber = if (channel.equals("text", true)) phoneNumber else "",
                emailAddress = if (channel.equals("email", true)) emailAddress else ""
        )
    }

    /**
     * Returns null when there is no error body, when Moshi yields null, or when parsing throws, in
     * which case the exception is also recorded to Crashlytics; a new Moshi instance is built on
     * each call.
     */
    fun convertErrorBody(response: Response<*>): Report? {
        return try {
            response.errorBody()
                    ?.let {
                        it.source()?.let {
                            Moshi.Builder()
                                    .build()
                                    .adapter(Report::class.java)
                                    .fromJson(it)
                        }
                    }
        } catch (exception: Exception) {
            //record exception
            Firebase.crashlytics.recordException(exception)
            null
        }
    }

    fun getAuthenticationData(loginResponse: LoginResponse) {
        when {
            // Card type matching ignores case, and a null authentication or card type fails every
            // branch and lands on the default string in else.
            loginResponse.authentication?.cardType.equals("GPR", true) -> {
                haveProbPhoneNumber.postValue(StringResourceAccessor(R.string.otp_have_problem_copy_text_gpr_phoneNumber))
            }
            loginResponse.authentication?.cardType.equals("Scarlet", true) -> {
                haveProbPhoneNumber.postValue(StringResourceAccessor(R.string.otp_have_problem_copy_text_scarlet_phoneNumber))
            }
            (loginResponse.authentication?.cardType.equals("Target", true)) -> {
                haveProbPhoneNumber.postValue(StringResourceAccessor(R.string.otp_have_problem_copy_text_target_phoneNumber))
            }
            (loginResponse.authentication?.cardType.equals("DollarGeneralCashback", true)) || (loginResponse.authentication?.cardType.equals("DollarGeneralNoMonthlyFee", true)) -> {
                haveProbPhoneNumber.postValue(StringResourceAccessor(R.string.otp_have_problem_copy_text_spendwell_phoneNumber))
            }
            else -> {
                haveProbPhoneNumber.postValue(StringResourceAccessor(R.string.otp_have_problem_copy_text_dda_phoneNumber))
            }
        }
    }

    fun getHaveProbPhoneNumber(): MutableLiveData<ResourceAccessor<String>?> {
        return haveProbPhoneNumber
    }

    fun sendEmail(channel: String, phoneNumber: String?, emailAddress: String?) {
        coroutine.launch {
            try {
                // postValue is used because this block runs on an IO thread.
                showProgress.postValue(true)
                repository.requestOtp(createRequestOtp(channel, phoneNumber, emailAddress))
                // Switching to Main before showOtpVerification keeps the navigation event call on
                // the main thread.
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    showOtpVerification()
                }

            } catch (exception: Exception) {
                Firebase.crashlytics.recordException(exception)
                showProgress.postValue(false)
                // For HTTP failures, status 403 goes to showAccountLocked and every other code to
                // showStatus; the posted Report is null if the body could not be parsed.
                if(exception is HttpException) {
                    val response = exception.response()
                    val apiError = response?.let { convertErrorBody(it) }
                    if (response?.code() == 403) {
                        showAccountLocked.postValue(apiError)
                    } else {
                        showStatus.postValue(apiError)
                    }
                }else if(exception is SocketTimeoutException){
                    showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                }
                else {
                    showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                }
            }
        }
    }

    /**
     * Open so a subclass can replace the navigation trigger.
     */
    open fun showOtpVerification() {
        showOtpSelectionVerification.call()
    }

    /**
     * Cancelling here stops an in-flight OTP request so it cannot post to fields after the view
     * model is cleared.
     */
    override fun onCleared() {
        coroutine.cancel()
        super.onCleared()
    }
}
