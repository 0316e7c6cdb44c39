/*
 * Empty Hilt view model for the sub-account success screen; it holds no state.
 */
package com.solbetor.platform.ui.dashboard.subaccount.subaccountsuccess

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CreateSubAccountSuccessViewModel @Inject constructor() : ViewModel()
