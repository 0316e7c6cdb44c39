/*
 * Backs the EULA screen by storing acceptance in shared preferences and by firing NavLiveEvent
 * signals that the fragment observes. It also exposes the current environment's web view URL,
 * whose host the fragment treats as internal.
 */
package com.solbetor.platform.ui.eula

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.solbetor.platform.ui.navigation.NavLiveEvent
import com.solbetor.platform.util.EnvironmentManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EulaViewModel @Inject constructor(private val sharedPreferences: SharedPreferences,
                                        private val environmentManager: EnvironmentManager) :
                                        ViewModel() {
    val showLoginView = NavLiveEvent()
    val showCancelDialog = NavLiveEvent()

    fun setEulaAgree() {
        // apply updates the in-memory preferences at once and writes to disk later, so the flag is
        // already set when the login navigation runs.
        sharedPreferences.edit().putBoolean("eula_accepted", true).apply()
        showLoginView.call()
    }

    fun showCancelDialog() {
        showCancelDialog.call()
    }

    fun getWebViewHostUrl(): String {
        return environmentManager.getCurrentEnvironment().webviewUrl
    }

}
