/*
 * Holds the state for the reset ATM PIN screen. It reads the session user once at creation and
 * offers checks that reject weak PINs. It sends the reset request on its own IO coroutine scope
 * and reports back only through LiveData: progress, a one-shot success event, a parsed server
 * Report for HTTP errors, or an ERROR_TYPE for other failures.
 */
package com.solbetor.platform.ui.atmpin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.User
import com.solbetor.platform.remote.Report
import com.solbetor.platform.remote.ResetPinRequest
import com.solbetor.platform.repository.ProfileServiceRepository
import com.solbetor.platform.ui.navigation.SingleLiveEvent
import com.solbetor.platform.util.SessionManager
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.SocketTimeoutException
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import retrofit2.HttpException

@HiltViewModel
open class ResetAtmPinViewModel @Inject constructor(
    private val profileServiceRepository: ProfileServiceRepository,
    private val sessionManager: SessionManager
) : ViewModel() {

    /**
     * This scope is not tied to viewModelScope, so onCleared cancels it by hand to stop a request
     * that is still running.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)
    val showStatus = MutableLiveData<Report>()
    val showError = MutableLiveData<ERROR_TYPE>()
    val showProgress = MutableLiveData(false)
    val hasPinCreateSuccessfully = SingleLiveEvent<Boolean>()
    val isSubAccount = MutableLiveData(false)
    var user: User? = null
    val userYear: String
    val userSsn: String

    init {
        isSubAccount.value = sessionManager.user.familyAccount
        user = sessionManager.user

        // Turns dateOfBirth into its four-digit year string so areSameAsDOBNumbers can compare it
        // with the PIN digits joined together.
        userYear = sessionManager.user.run {
            Calendar.getInstance().apply {
                time = this@run.dateOfBirth
            }.get(Calendar.YEAR).toString()
        }

        userSsn = sessionManager.user.ssnLastFour
    }

    override fun onCleared() {
        coroutine.cancel()
        super.onCleared()
    }

    /**
     * Each argument is one digit. The check needs at least four arguments, ignores any extras, and
     * throws NumberFormatException on a non-numeric entry. For example, 4,3,2,1 gives true and
     * 4,3,2,0 gives false.
     */
    fun areReverseSequentialNumbers(vararg pin: String): Boolean {
        return pin[3].toInt() == pin[2].toInt() - 1
                && pin[2].toInt() == pin[1].toInt() - 1
                && pin[1].toInt() == pin[0].toInt() - 1
    }

    /**
     * The four digits are joined before comparing, so 1,9,8,7 matches only a userYear of "1987".
     */
    fun areSameAsDOBNumbers(vararg pin: String): Boolean {
        return pin[0] + pin[1] + pin[2] + pin[3] == userYear
    }

    fun areSameAsSSNNumbers(vararg pin: String): Boolean {
        return pin[0] + pin[1] + pin[2] + pin[3] == userSsn
    }

    fun areSameNumbers(vararg pin: String): Boolean {
        return pin[0] == pin[1] && pin[1] == pin[2] && pin[2] == pin[3]
    }

    fun areSequentialNumbers(vararg pin: String): Boolean {
        return pin[3].toInt() == pin[2].toInt() + 1
                && pin[2].toInt() == pin[1].toInt() + 1
                && pin[1].toInt() == pin[0].toInt() + 1
    }


    /**
     * Any exception while parsing the error body into a Report is recorded to Crashlytics and
     * turned into null, so callers may post a null report.
     */
    fun convertErrorBody(jsonOtpResponseString: String?): Report? {
        return try {
            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter(Report::class.java)
            return jsonAdapter.fromJson(jsonOtpResponseString)
        } catch (exception: Exception) {
            Firebase.crashlytics.recordException(exception)
            null
        }
    }

    fun resetAtmPin(currentPin: String, newPin: String, confirmNewPin: String) {

        // This runs off the main thread, so every LiveData update uses postValue. An HttpException
        // posts the parsed Report to showStatus. A timeout posts NETWORK_ERROR to showError, and
        // anything else posts UNCAUGHT_EXCXEPTION.
        coroutine.launch {
            try {
                showProgress.postValue(true)
                profileServiceRepository.resetAtmPin(ResetPinRequest(currentPin, newPin, confirmNewPin))
                hasPinCreateSuccessfully.postValue(true)
            } catch (exception: Exception) {

                if (exception is HttpException) {
                    val response = exception.response()
                    val jsonOtpResponseString = response?.errorBody()?.string()
                    val report = convertErrorBody(jsonOtpResponseString)
                    showProgress.postValue(false)
                    showStatus.postValue(report)
                } else {
                    showProgress.postValue(false)
                    if (exception is SocketTimeoutException)
                        showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                    else {
                        showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)

                    }
                }
                // Every failure is recorded, whichever branch handled it.
                Firebase.crashlytics.recordException(exception)
            }
        }
    }
}
