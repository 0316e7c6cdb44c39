/*
 * Loads check-capture authorization text and enrolls this device through the repository,
 * publishing the outcome as LiveData for the screen to observe. Each public call launches on a
 * view-model-owned IO scope, sets showProgress to true, and clears it again on success or failure.
 * Successful results go to the two event fields. Failures are recorded to Crashlytics and posted
 * to showError as a parsed Report or null.
 */
package com.solbetor.platform.ui.ingo

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.network.request.EnrollInCheckCaptureRequest
import com.solbetor.platform.models.network.response.CheckDepositInfo
import com.solbetor.platform.models.network.response.EnrollInCheckCaptureResponse
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.RemoteCheckCashingRepository
import com.solbetor.platform.ui.navigation.SingleLiveEvent
import com.solbetor.platform.util.Constants
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
class IngoPermissionsViewModel @Inject constructor(
    private val repository: RemoteCheckCashingRepository,
    private val preferences: SharedPreferences
) : ViewModel() {
    /**
     * This is a separate scope on the IO dispatcher, not viewModelScope, so onCleared must cancel
     * it to stop in-flight requests from outliving the view model.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)

    override fun onCleared() {
        coroutine.cancel()
        super.onCleared()
    }

    /**
     * Receives the result of getAuthorizationText, while enrollIngoResponse receives the result of
     * postEnrollIngo.
     */
    val ingoAuthTextResponse: SingleLiveEvent<CheckDepositInfo> = SingleLiveEvent()
    val enrollIngoResponse: SingleLiveEvent<EnrollInCheckCaptureResponse> = SingleLiveEvent()

    val showProgress = MutableLiveData<Boolean>(false)
    /**
     * Has no value until the first failure, and a posted null still counts as a failure signal.
     */
    val showError = MutableLiveData<Report?>()

    /**
     * Decodes the HTTP error body as a Report with a fresh Moshi adapter. It yields null when
     * there is no response or body, and catches and records any parse exception, returning null so
     * the caller's error path never throws again.
     */
    private fun convertErrorBody(throwable: HttpException): Report? {
        return try {
            throwable.response()?.errorBody()?.source()?.let {
                val moshiAdapter = Moshi.Builder().build().adapter(Report::class.java)
                return@let moshiAdapter.fromJson(it)
            }
        } catch (exception: Exception) {
            Firebase.crashlytics.recordException(exception)
            null
        }
    }

    fun getAuthorizationText() {
        coroutine.launch {
            try {
                // Progress is posted inside the try here, while postEnrollIngo posts it before the
                // try.
                showProgress.postValue(true)
                val response = repository.getIngoAuthorizationText()
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    ingoAuthTextResponse.postValue(response)
                }
            } catch (throwable: Exception) {
                Firebase.crashlytics.recordException(throwable)
                showProgress.postValue(false)
                if (throwable is HttpException) {
                    val error = convertErrorBody(throwable)
                    showError.postValue(error)
                } else {
                    // Any other failure, a missing host or a timeout, posts null, the same value a
                    // server error with an unreadable body produces, so observers cannot tell them
                    // apart.
                    showError.postValue(null)
                }
            }
        }
    }

    fun postEnrollIngo() {
        // The device id that sign-in stored, so every enrollment attempt names the same device.
        val enrollmentReference = preferences.getString(Constants.Key.DEVICE_ID, "")!!
        // The request is built on the calling thread before the coroutine starts, so the
        // preference read does not run on the IO dispatcher.
        val enrollInCheckCaptureRequest = EnrollInCheckCaptureRequest(
            deviceId = enrollmentReference,
            platform = "android",
        )
        coroutine.launch {
            // Progress turns on before the request, and both the success and failure branches turn
            // it off again.
            showProgress.postValue(true)
            try {
                val response = repository.postEnrollIngo(enrollInCheckCaptureRequest)
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    enrollIngoResponse.postValue(response)
                }
            } catch (throwable: Exception) {
                Firebase.crashlytics.recordException(throwable)
                showProgress.postValue(false)
                // Error handling mirrors getAuthorizationText: an HTTP failure posts the parsed
                // Report, and any other failure posts null.
                if (throwable is HttpException) {
                    val error = convertErrorBody(throwable)
                    showError.postValue(error)
                } else {
                    showError.postValue(null)
                }
            }
        }
    }
}
