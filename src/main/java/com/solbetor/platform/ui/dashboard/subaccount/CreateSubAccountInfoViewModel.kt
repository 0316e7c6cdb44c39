/*
 * Hilt-injected view model for the sub-account info screen that holds the session manager and two
 * LiveData flags for progress and error.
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
class CreateSubAccountInfoViewModel @Inject constructor(
    val sessionManager: SessionManager
) : ViewModel() {
    private val coroutine = CoroutineScope(Dispatchers.IO)

    /**
     * Created with no initial value, so both flags read null until something sets them.
     */
    val showProgress: MutableLiveData<Boolean> = MutableLiveData()
    val showError: MutableLiveData<Boolean> = MutableLiveData()
}
