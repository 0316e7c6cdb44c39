package com.solbetor.platform.ui.profile.address

import androidx.lifecycle.ViewModel

/** Bound to the zip code screen, which keeps no state of its own. */
class ProfileEditAddressViewModel : ViewModel()
