/*
 * Fetches a user from LoginRepository on a private IO coroutine scope and publishes its address as
 * LiveData for a view to observe. Nothing loads until getUser is called; it stores the user in
 * SessionManager, and later address fields read back through it. showProgress stays true across
 * the fetch, and any exception clears it and sets showError.
 */
package com.solbetor.platform.ui.dashboard.subaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbetor.platform.models.User
import com.solbetor.platform.repository.LoginRepository
import com.solbetor.platform.util.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class CreateSubAccountViewModel @Inject constructor
    (val sessionManager: SessionManager, private val loginRepository: LoginRepository): ViewModel() {

    // Set only inside getUser; reading it before that throws.
    private lateinit var user: User
    private val coroutine = CoroutineScope(Dispatchers.IO)
    val showProgress = MutableLiveData<Boolean>()
    val showError = MutableLiveData<Boolean>()
    val addressLine1 = MutableLiveData<String?>()
    val addressLine2 = MutableLiveData<String?>()
    val showAddressLine2 = MutableLiveData<Boolean>()
    val addressLine3 = MutableLiveData<String?>()
    val userAddress = MutableLiveData<User.Address>()

    fun getUser(){
        showProgress.postValue(true)
        coroutine.launch {
            try {
                user = loginRepository.getUser()
                sessionManager.user = user
                userAddress.postValue(user.address)
                addressLine1.postValue(user.address.addressLine1)
                addressLine2.postValue(sessionManager.user.address.addressLine2)
                // The second address line is hidden when it is empty.
                showAddressLine2.postValue(sessionManager.user.address.addressLine2.isNotEmpty())
                // For example, city Austin, state TX and zip 78701 give "Austin, TX 78701".
                addressLine3.postValue("${sessionManager.user.address.city}, ${sessionManager.user.address.state} ${sessionManager.user.address.zipCode}")
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                }
            } catch (exception: Exception){
                withContext(Dispatchers.Main){
                    showProgress.postValue(false)
                    showError.postValue(true)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This scope is not tied to the view model, so cancelling it here stops an unfinished
        // fetch from posting after the view model is cleared.
        coroutine.cancel()
    }
}
