/*
 * Loads the user's privacy opt-in state when the view model is created and sends updates,
 * publishing results through LiveData that the screen observes. Each request runs in
 * viewModelScope. It sets showProgress true, then clears it on both success and failure before
 * publishing data or an error. Failures are split three ways: HTTP errors become a parsed Report
 * on showStatus, while socket timeouts and all other exceptions become an ERROR_TYPE on showError.
 * Every failure is also recorded to Crashlytics.
 */
package com.solbetor.platform.ui.profile.privacysettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.network.request.UpdatePrivacySettingsRequest
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.ProfileServiceRepository
import com.solbetor.platform.util.CommonUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.HttpException

@HiltViewModel
class PrivacySettingsViewModel @Inject constructor(
    private val repository: ProfileServiceRepository
) : ViewModel() {
    /**
     * Holds the negated server flag: a response with optIn true posts false here.
     */
    private val _optInData: MutableLiveData<Boolean> = MutableLiveData()
    val optInData: LiveData<Boolean> get() = _optInData

    private val _showProgress: MutableLiveData<Boolean> = MutableLiveData()
    val showProgress: LiveData<Boolean> get() = _showProgress

    private val _showStatus: MutableLiveData<Report> = MutableLiveData()
    val showStatus: LiveData<Report> get() = _showStatus

    private val _showError: MutableLiveData<ERROR_TYPE> = MutableLiveData()
    val showError: LiveData<ERROR_TYPE> get() = _showError

    private val _isUpdateSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val isUpdateSuccess: LiveData<Boolean> get() = _isUpdateSuccess

    /**
     * Starts the fetch as soon as the view model exists, so an observer that attaches later still
     * receives the latest value held by the LiveData.
     */
    init {
        getPrivacyPreferences()
    }

    private fun getPrivacyPreferences() {
        viewModelScope.launch {
            _showProgress.value = true
            try {
                val optInPrivacySettingsResponse = repository.getPrivacyPolicySettings()
                // Assigning value directly is allowed because viewModelScope runs on the main
                // dispatcher.
                _optInData.value = !optInPrivacySettingsResponse.optIn
                _showProgress.value = false
            } catch (ex: Exception) {
                _showProgress.value = false
                when (ex) {
                    is HttpException -> {
                        // Reads the HTTP error body as text and turns it into a Report for the
                        // screen to show.
                        val report = CommonUtil.convertErrorBody(ex.response()?.errorBody()?.string())
                        _showStatus.value = report
                    }
                    is SocketTimeoutException ->  {
                        _showError.value = ERROR_TYPE.NETWORK_ERROR
                    } else -> {
                    _showError.value = ERROR_TYPE.UNCAUGHT_EXCXEPTION
                }
                }
                Firebase.crashlytics.recordException(ex)
            }
        }
    }

    /**
     * Sends optIn unchanged, unlike the load path, which negates it. A caller passing a value read
     * from optInData must flip it back first. Only success is signalled, because isUpdateSuccess
     * is never set to false.
     */
    fun updatePrivacyPreference(optIn: Boolean) {
        viewModelScope.launch {
            _showProgress.value = true
            try {
                val updatePrivacySettingsRequest = UpdatePrivacySettingsRequest(
                    optIn
                )
                repository.updatePrivacyPolicySettings(updatePrivacySettingsRequest)
                _showProgress.value = false
                _isUpdateSuccess.value = true
            } catch (ex: Exception) {
                // Progress is cleared before the error is reported, so the spinner does not stay
                // up over an error.
                _showProgress.value = false
                when (ex) {
                    is HttpException -> {
                        val report = CommonUtil.convertErrorBody(ex.response()?.errorBody()?.string())
                        _showStatus.value = report
                    }
                    is SocketTimeoutException -> {
                        _showError.value = ERROR_TYPE.NETWORK_ERROR
                    } else -> {
                    _showError.value = ERROR_TYPE.UNCAUGHT_EXCXEPTION
                }
                }
                Firebase.crashlytics.recordException(ex)
            }
        }
    }
}
