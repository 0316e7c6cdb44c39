/*
 * Holds the state of the ATM PIN change screen. It reads the session user at construction, offers
 * digit checks that reject weak PINs, and sends the change request on a private IO coroutine
 * scope. Results reach the UI only through LiveData: a progress flag, a success event, a parsed
 * server Report for HTTP errors, or an ERROR_TYPE for other failures. Work still running on the
 * scope is cancelled when the ViewModel is cleared.
 */
package com.solbetor.platform.ui.atmpin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.User
import com.solbetor.platform.remote.ChangePinRequest
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.ProfileServiceRepository
import com.solbetor.platform.ui.navigation.SingleLiveEvent
import com.solbetor.platform.util.SessionManager
import com.squareup.moshi.JsonAdapter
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
open class ChangeAtmPinViewModel @Inject constructor(
    private val profileServiceRepository: ProfileServiceRepository, private val sessionManager: SessionManager
) : ViewModel() {

    /**
     * The scope runs on the IO dispatcher, so LiveData updates from its work go through postValue.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)

    override fun onCleared() {
        coroutine.cancel()
        super.onCleared()
    }

    val showStatus = MutableLiveData<Report>()
    val showError = MutableLiveData<ERROR_TYPE>()
    val showProgress = MutableLiveData<Boolean>(false)
    val hasPinCreateSuccessfully = SingleLiveEvent<Boolean>()
    val isSubAccount = MutableLiveData(false)
    var user: User? = null
    val userYear: String
    val userSsn: String

    /**
     * Init blocks run in source order, so this block runs before the one that assigns userYear and
     * userSsn. An exception while reading the session user here posts UNCAUGHT_EXCXEPTION.
     */
    init {
        try {
            isSubAccount.value = sessionManager.user.familyAccount
            user = sessionManager.user
        } catch (e: Exception) {
            showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
        }
    }

    /**
     * Each argument is one digit as a string. Fewer than four arguments makes the indexing throw.
     * The result is true when each digit is one more than the previous one, so "1","2","3","4"
     * gives true and "9","8","7","6" satisfies the reverse check below.
     */
    fun areSequentialNumbers(vararg pin: String) =
        pin[3].toInt() == pin[2].toInt() + 1 && pin[2].toInt() == pin[1].toInt() + 1 && pin[1].toInt() == pin[0].toInt() + 1

    fun areReverseSequentialNumbers(vararg pin: String) =
        pin[3].toInt() == pin[2].toInt() - 1 && pin[2].toInt() == pin[1].toInt() - 1 && pin[1].toInt() == pin[0].toInt() - 1

    fun areSameNumbers(vararg pin: String) = pin[0] == pin[1] && pin[1] == pin[2] && pin[2] == pin[3]

    /**
     * Joins the four digits and compares them with the birth year text, so a user born in 1985
     * gets true for "1","9","8","5". areSameAsSSNNumbers does the same against the stored last
     * four SSN digits.
     */
    fun areSameAsDOBNumbers(vararg pin: String) = pin[0] + pin[1] + pin[2] + pin[3] == userYear
    fun areSameAsSSNNumbers(vararg pin: String) =
        pin[0] + pin[1] + pin[2] + pin[3] == userSsn

    /**
     * userYear and userSsn are vals, so this block must assign both. The year comes from
     * dateOfBirth through a Calendar in the device's default time zone.
     */
    init {
        val user = sessionManager.user
        val calendar = Calendar.getInstance()
        calendar.time = user.dateOfBirth
        userYear = calendar[Calendar.YEAR].toString()
        userSsn = sessionManager.user.ssnLastFour
    }

    fun changeAtmPin(newPin: String, confirmNewPin: String) {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                val changePinRequest = ChangePinRequest(newPin, confirmNewPin)
                profileServiceRepository.changeAtmPin(changePinRequest)
                hasPinCreateSuccessfully.postValue(true)
            } catch (e: Exception) {
                // Every failure clears progress; only HTTP errors surface a parsed server Report,
                // other failures post an ERROR_TYPE instead.
                if (e is HttpException) {
                    // The error body can be read only once. convertErrorBody returns null for a
                    // body it cannot parse, so showStatus may receive null.
                    val report = convertErrorBody(e.response()?.errorBody()?.string())
                    showProgress.postValue(false)
                    showStatus.postValue(report)
                } else if (e is SocketTimeoutException) {
                    showProgress.postValue(false)
                    showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                } else {
                    showProgress.postValue(false)
                    showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                }
                Firebase.crashlytics.recordException(e)
            }
        }
    }

    /**
     * Builds a Moshi adapter for Report on every call and parses the given JSON. Any exception
     * while parsing is recorded to Crashlytics and the result is null.
     */
    fun convertErrorBody(jsonOtpResponseString: String?): Report? {
        return try {
            val moshi = Moshi.Builder().build()
            val jsonAdapter: JsonAdapter<Report> = moshi.adapter(Report::class.java)
            jsonAdapter.fromJson(jsonOtpResponseString)
        } catch (exception: Exception) {
            Firebase.crashlytics.recordException(exception)
            null
        }
    }

}
