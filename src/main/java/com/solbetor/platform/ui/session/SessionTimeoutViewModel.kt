/*
 * Lets the timeout screen clear the stored session through the injected SessionManager when the
 * user returns to login.
 */
package com.solbetor.platform.ui.session

import androidx.lifecycle.ViewModel
import com.solbetor.platform.util.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SessionTimeoutViewModel @Inject constructor(
    private val sessionManager: SessionManager
) : ViewModel() {

    fun logOutSession() {
        sessionManager.clear()
    }
}
