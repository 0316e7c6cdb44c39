/*
 * Sends an edited address to the profile repository on an IO coroutine and reports the outcome
 * through LiveData that the screen can observe. updateAddress sets showProgress to true before the
 * request and back to false when it ends, whether it succeeds or fails. Each failure is recorded
 * in Crashlytics first. onCleared cancels the scope, which abandons any update still running.
 */
package com.solbetor.platform.ui.profile.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.User
import com.solbetor.platform.models.network.request.UpdateAddressRequest
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.ProfileServiceRepository
import com.solbetor.platform.util.extension.convertErrorBody
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
class ProfileChangeAddressViewModel @Inject constructor(
    private val profileRepository: ProfileServiceRepository
) : ViewModel() {
    /**
     * This scope is separate from viewModelScope, so onCleared must cancel it.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)
    val showProgress = MutableLiveData(false)
    /**
     * Null means the last update succeeded, and a non-null Report carries the server's error.
     */
    val showStatus: MutableLiveData<Report?> = MutableLiveData()
    val showView = MutableLiveData(false)
    val enableSaveButton = MutableLiveData(false)

    override fun onCleared() {
        coroutine.cancel()
        super.onCleared()
    }

    fun updateAddress(address: User.Address) {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                profileRepository.updateAddress(UpdateAddressRequest(address))
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    showStatus.postValue(null)
                }
            } catch (throwable: Exception) {
                Firebase.crashlytics.recordException(throwable)
                showProgress.postValue(false)
                // Non-HTTP exceptions only hide the progress and leave showStatus unchanged.
                if (throwable is HttpException) {
                    val report = throwable.convertErrorBody()
                    showStatus.postValue(report)
                }
            }
        }
    }
}
