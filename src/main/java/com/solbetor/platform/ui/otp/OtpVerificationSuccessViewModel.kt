/*
 * Backs the OTP success screen: it fetches the current user to learn whether onboarding is
 * complete, and it logs the user out on request. Both calls run on a private IO-dispatcher scope
 * and report back only through LiveData fields, posted from background threads. Failures are
 * recorded to Crashlytics and then sorted by type into a parsed server Report, a network error or
 * a generic error.
 */
package com.solbetor.platform.ui.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.User
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.LoginRepository
import com.solbetor.platform.ui.navigation.NavLiveEvent
import com.solbetor.platform.ui.navigation.SingleLiveEvent
import com.solbetor.platform.util.SessionManager
import com.squareup.moshi.JsonAdapter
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

@HiltViewModel
class OtpVerificationSuccessViewModel @Inject constructor(
    internal val repository: LoginRepository,
    internal val sessionManager: SessionManager
) : ViewModel() {


    /**
     * Starts false, so the screen shows no spinner before isOnBoardingComplete runs.
     */
    val showProgress: MutableLiveData<Boolean> = MutableLiveData(false)
    val showError: MutableLiveData<ERROR_TYPE> = MutableLiveData()
    val showStatus: MutableLiveData<Report> = MutableLiveData()
    val showAccountLocked: MutableLiveData<User.Message> = MutableLiveData()
    val showVerifyEmail = NavLiveEvent()

    val hasLoggedOut: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val isOnboardingComplete: SingleLiveEvent<Boolean> = SingleLiveEvent()


    /**
     * Parses the HTTP error body as a Report. Returns null when there is no response or body, or
     * when parsing throws; a thrown exception goes to Crashlytics.
     */
    fun convertErrorBody(throwable: HttpException): Report? {
        var report: Report? = null
        try {
            val error = throwable.response()?.errorBody()?.source()
            error?.let {
                val moshi = Moshi.Builder().build()
                val adapter: JsonAdapter<Report> = moshi.adapter(Report::class.java)
                report = adapter.fromJson(it)
            }
        }catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
        return report
    }

    /**
     * This scope runs on the IO dispatcher, and onCleared cancels it so that launched calls do not
     * outlive the ViewModel.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)

    override fun onCleared() {
        coroutine.cancel()
        super.onCleared()
    }

    fun isOnBoardingComplete() {
        coroutine.launch {
            try {
                // Uses postValue because this runs on an IO thread.
                showProgress.postValue(true)
                val response = repository.getUser()
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    // Caches the fetched user in the session before the onboarding flag is posted.
                    sessionManager.user = response
                    isOnboardingComplete.postValue(response.onboardingComplete)
                }
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                showProgress.postValue(false)
                // Uses the same mapping as logOutUser: HTTP errors show the server's report, which
                // is null if its body cannot be parsed; timeouts show a network error; anything
                // else shows the generic error type.
                when (e) {
                    is HttpException -> {
                        showStatus.postValue(convertErrorBody(e))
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

    fun logOutUser() {
        coroutine.launch {
            try {
                repository.logout()
                // Posted only after the logout call returns; on failure, no logout event is sent.
                hasLoggedOut.postValue(true)
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                when (e) {
                    is HttpException -> {
                        showStatus.postValue(convertErrorBody(e))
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
}
