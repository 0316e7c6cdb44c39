package com.solbetor.platform.ui.profile.address

import androidx.lifecycle.ViewModel
import com.solbetor.platform.util.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The signed-in user's mailing address, as the address screen shows it. */
@HiltViewModel
class ProfileAddressViewModel @Inject constructor(
    sessionManager: SessionManager
) : ViewModel() {
    val address: String = sessionManager.user.address.toString()
}
