package com.solbetor.platform.ui.login.forgotcredentials

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Title and subtitle of the forgot-credentials success screen, set by the fragment. */
@HiltViewModel
class ForgotCredentialsSuccessViewModel @Inject constructor() : ViewModel() {
    val title = MutableLiveData<String>()
    val subTitle = MutableLiveData<String>()
}
