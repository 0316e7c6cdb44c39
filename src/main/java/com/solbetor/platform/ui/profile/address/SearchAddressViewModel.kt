/*
 * Fetches address suggestions for a query and zip code from the profile repository on a background
 * scope and publishes the latest result through addressList. A failed request leaves the list
 * unchanged and is recorded to Crashlytics.
 */
package com.solbetor.platform.ui.profile.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.User
import com.solbetor.platform.repository.ProfileServiceRepository
import com.solbetor.platform.util.extension.convertErrorBody
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
class SearchAddressViewModel @Inject constructor(
    private val profileRepository: ProfileServiceRepository
) : ViewModel() {
    /**
     * This is a separate IO scope rather than viewModelScope, so onCleared has to cancel it to
     * stop pending requests.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)
    private var suggestionJob: Job? = null
    /**
     * Holds the last successful list, so an observer that subscribes again receives it at once.
     */
    val addressList: MutableLiveData<List<User.Address>> = MutableLiveData()

    fun getAddressSuggestions(query: String, zipCode: String) {
        // Each call cancels the previous request, so only the latest query can update the list.
        suggestionJob?.cancel()
        suggestionJob = coroutine.launch {
            try {
                val list = profileRepository.getAddressSuggestions(query, zipCode)
                withContext(Dispatchers.Main) {
                    // postValue delivers the value on the main thread, so observers run there.
                    addressList.postValue(list)
                }
            } catch (e: Exception) {
                // Rethrown so that a request cancelled by a newer query ends quietly and is not
                // reported as a crash.
                if (e is CancellationException) throw e
                Firebase.crashlytics.recordException(e)
                // HTTP failures also have their error body converted.
                if (e is HttpException) {
                    e.convertErrorBody()
                }
            }
        }
    }

    override fun onCleared() {
        // Cancels every job in the scope, including any pending suggestion request, before the
        // view model is released.
        coroutine.cancel()
        super.onCleared()
    }
}
