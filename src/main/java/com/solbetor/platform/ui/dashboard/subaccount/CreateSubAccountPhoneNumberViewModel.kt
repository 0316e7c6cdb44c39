/*
 * Holds state for the phone number screen, which the fragment binds to its layout: two LiveData
 * flags for progress and errors, an injected SessionManager, and a coroutine scope on the IO
 * dispatcher.
 */
package com.solbetor.platform.ui.dashboard.subaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbetor.platform.util.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@HiltViewModel
class CreateSubAccountPhoneNumberViewModel @Inject constructor(
    val sessionManager: SessionManager
) : ViewModel() {

    private val coroutine = CoroutineScope(Dispatchers.IO)

    val showProgress = MutableLiveData<Boolean>()
    val showError = MutableLiveData<Boolean>()

}
