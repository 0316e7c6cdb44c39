/*
 * Empty Hilt view model for the request-money success screen; it holds no state.
 */
package com.solbetor.platform.ui.money.moneyin.successconfirmation

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RequestMoneySuccessConfirmationViewModel @Inject constructor() : ViewModel()
