/*
 * Loads an ErrorMessage for an error type off the main thread and publishes it through the
 * errorMessage LiveData.
 */
package com.solbetor.platform.ui.error

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.ErrorMessage
import com.solbetor.platform.repository.ErrorRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@HiltViewModel
class ErrorViewModel @Inject constructor(private val repository: ErrorRepository) : ViewModel() {
    /**
     * The view model owns this IO scope, and onCleared cancels it so pending loads stop when the
     * view model is discarded.
     */
    private val coroutine: CoroutineScope = CoroutineScope(Dispatchers.IO)
    val errorMessage = MutableLiveData<ErrorMessage>()

    fun getErrorMessage(errorType: ERROR_TYPE) {
        coroutine.launch {
            val errorMsg = repository.getErrorMessage(errorType)
            // postValue is needed because this runs on a background thread. If several values are
            // posted before the main thread runs, only the last is delivered.
            errorMessage.postValue(errorMsg)
        }
    }

    override fun onCleared() {
        coroutine.cancel()
        super.onCleared()
    }
}
