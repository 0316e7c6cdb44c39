/*
 * Loads the user's virtual card from the repository on a coroutine and reports the result through
 * LiveData for a screen to observe. Each getVirtualCard call sets the progress flag, posts the
 * fetched card, then posts the session's cardType as an event, and finally clears progress. On
 * failure the exception is recorded to Crashlytics, progress is cleared, and the kind of exception
 * picks the channel: HTTP errors go through the inherited showStatus, everything else through
 * showErrorVC.
 */
package com.solbetor.platform.ui.dashboard.alerts.virtualcard

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.network.response.VirtualCard
import com.solbetor.platform.repository.DashboardRepository
import com.solbetor.platform.ui.dashboard.DashboardViewModel
import com.solbetor.platform.ui.navigation.SingleLiveEvent
import com.solbetor.platform.util.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
class VirtualCardViewModel @Inject constructor
(
    private val repository: DashboardRepository,
    sessionManager: SessionManager
) : DashboardViewModel(repository, sessionManager, null) {

    // Starts true, so an observer shows progress before the first fetch begins.
    val showProgressVirtualCard: MutableLiveData<Boolean> = MutableLiveData(true)
    val virtualCardLiveData: MutableLiveData<VirtualCard> = MutableLiveData()
    val showErrorVC: MutableLiveData<ERROR_TYPE> = MutableLiveData()
    val showCardArt: SingleLiveEvent<String> = SingleLiveEvent()
    // These three values are read once from the session user when the view model is built, so
    // later session changes do not reach this instance.
    val cardType = sessionManager.user.cardType
    val cardBrand = sessionManager.user.cardBrand
    val cardNetwork = sessionManager.user.cardNetwork

    fun getVirtualCard() {
        coroutine.launch {
            try {
                showProgressVirtualCard.postValue(true)
                val response = repository.getVirtualCard()
                virtualCardLiveData.postValue(response)
                // This is reached only after the card itself has been posted, so a failed fetch
                // emits no card type.
                showCardArt.postValue(cardType)
                Log.e("CARD", "cardtype = $cardType")
                Log.e("CARD", "cardbrand = $cardBrand")
                Log.e("CARD", "cardnetwork = $cardNetwork")
                // Assigning value directly needs the main thread, which is why this step switches
                // context instead of posting like the earlier ones.
                withContext(Dispatchers.Main) {
                    showProgressVirtualCard.value = false
                }
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                showProgressVirtualCard.postValue(false)
                // Progress is already cleared above, so every branch leaves the spinner off
                // whatever the error type.
                when (e) {
                    is HttpException -> {
                        // A missing response or error body passes null into convertErrorBody.
                        val error = convertErrorBody(e.response()?.errorBody()?.string())
                        showStatus.postValue(error)
                    }
                    is SocketTimeoutException -> {
                        showErrorVC.postValue(ERROR_TYPE.NETWORK_ERROR)
                    }
                    else -> {
                        showErrorVC.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                    }
                }
            }
        }
    }
}
