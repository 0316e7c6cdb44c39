/*
 * Drives the create-PIN screen on top of DashboardViewModel, reusing its inherited coroutine
 * scope, showStatus, showError and convertErrorBody. It reads the session user's birth year and
 * email-confirmed flag at construction. It has the same weak-PIN digit checks as the change-PIN
 * ViewModel, without the SSN check, and it posts progress and success through its own LiveData.
 */
package com.solbetor.platform.ui.atmpin

import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.remote.CreatePinRequest
import com.solbetor.platform.repository.DashboardRepository
import com.solbetor.platform.ui.dashboard.DashboardViewModel
import com.solbetor.platform.util.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.SocketTimeoutException
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.HttpException

@HiltViewModel
class CreateAtmPinViewModel @Inject constructor(
    private val repository: DashboardRepository,
    override val sessionManager: SessionManager
) : DashboardViewModel(repository, sessionManager, null) {

    val showProgressCreateAtmPin = MutableLiveData(false)
    val hasPinCreateSuccessfullyLiveData = MutableLiveData(false)
    val userYear: String
    /**
     * This value is read once at construction, so a later change to the session user is not
     * reflected.
     */
    val isUserEmailVerified = sessionManager.user.emailConfirmed

    fun areSequentialNumbers(vararg pin: String) =
        pin[3].toInt() == pin[2].toInt() + 1 && pin[2].toInt() == pin[1].toInt() + 1 && pin[1].toInt() == pin[0].toInt() + 1

    init {
        val user = sessionManager.user
        val calendar = Calendar.getInstance()
        calendar.time = user.dateOfBirth
        userYear =calendar[Calendar.YEAR].toString()
    }
    fun areReverseSequentialNumbers(vararg pin: String) =
        pin[3].toInt() == pin[2].toInt() - 1 && pin[2].toInt() == pin[1].toInt() - 1 && pin[1].toInt() == pin[0].toInt() - 1

    fun areSameNumbers(vararg pin: String) =
        pin[0] == pin[1] && pin[1] == pin[2] && pin[2] == pin[3]

    /**
     * For example, a user born in 2001 entering "2","0","0","1" gets true.
     */
    fun areSameAsDOBNumbers(vararg pin: String) =
            pin[0] + pin[1] + pin[2] + pin[3] == userYear

    /**
     * On success, progress is cleared before the success flag is posted. On failure, progress is
     * cleared first in the catch, so the spinner stops in every outcome. HTTP errors go to
     * showStatus as a parsed Report, timeouts become NETWORK_ERROR, and everything else becomes
     * UNCAUGHT_EXCXEPTION. Every failure is recorded to Crashlytics.
     */
    fun createAtmPin(newPin: String, confirmPin: String) {
        coroutine.launch {
            try {
                showProgressCreateAtmPin.postValue(true)
                val createPinRequest = CreatePinRequest(newPin, confirmPin)
                repository.createAtmPin(createPinRequest)
                showProgressCreateAtmPin.postValue(false)
                hasPinCreateSuccessfullyLiveData.postValue(true)

            } catch (e: Exception) {
                showProgressCreateAtmPin.postValue(false)
                if (e is HttpException) {
                    val report = convertErrorBody(e.response()?.errorBody()?.string())
                    showStatus.postValue(report)
                } else if (e is SocketTimeoutException) {
                    showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                } else showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                Firebase.crashlytics.recordException(e)
            }
        }
    }

}
