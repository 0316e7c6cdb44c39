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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
class SearchAddressViewModel @Inject constructor(
    private val profileRepository: ProfileServiceRepository
) : ViewModel() {
    /**
     * Requests run on the IO dispatcher, and results reach the UI through addressList.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)
    val addressList: MutableLiveData<List<User.Address>> = MutableLiveData()

    fun getAddressSuggestions(query: String, zipCode: String) {
        // Each call launches on its own, so fast typing can leave several requests in flight at
        // once.
        coroutine.launch {
            try {
                val list = profileRepository.getAddressSuggestions(query, zipCode)
                withContext(Dispatchers.Main) {
                    addressList.postValue(list)
                }
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                if (e is HttpException) {
                    e.convertErrorBody()
                }
            }
        }
    }
}
