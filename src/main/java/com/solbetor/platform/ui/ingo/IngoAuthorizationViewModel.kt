/*
 * Fetches the Ingo authorization text from the remote repository on an IO coroutine scope and
 * publishes the result, the loading state and any error through LiveData fields. It also keeps
 * SharedPreferences counters and flags that decide whether to offer permissions and the
 * never-ask-again option. getAuthorizationText drives the network path. The other public methods
 * only read or write preferences and post their result. The scope belongs to this ViewModel and is
 * cancelled in onCleared.
 */
package com.solbetor.platform.ui.ingo

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.network.response.CheckDepositInfo
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.RemoteCheckCashingRepository
import com.solbetor.platform.ui.navigation.SingleLiveEvent
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
class IngoAuthorizationViewModel @Inject constructor(
    private val repository: RemoteCheckCashingRepository,
    private val preferences: SharedPreferences
) : ViewModel() {

    /**
     * This is a private scope rather than viewModelScope, so it has to be cancelled in onCleared.
     * Otherwise a pending request could still post to these fields after the ViewModel is cleared.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)

    val ingoAuthTextResponse: SingleLiveEvent<CheckDepositInfo> = SingleLiveEvent()
    val showNeverAskAgain: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val showPermissions: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val showProgress: MutableLiveData<Boolean> = MutableLiveData(false)
    val showError: MutableLiveData<Report?> = MutableLiveData()

    fun getAuthorizationText() {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                val response = repository.getIngoAuthorizationText()
                // postValue is still used here, so switching to Main does not make these updates
                // synchronous. Progress is cleared before the response is posted.
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    ingoAuthTextResponse.postValue(response)
                }
            } catch (e: Exception) {
                // Every failure is recorded. Only an HttpException produces a parsed Report; any
                // other exception posts null, so observers see an error with no details.
                Firebase.crashlytics.recordException(e)
                showProgress.postValue(false)
                if (e is HttpException) showError.postValue(convertErrorBody(e))
                else if (e is UnknownHostException) showError.postValue(null)
                else showError.postValue(null)
            }
        }
    }

    override fun onCleared() {
        coroutine.cancel()
        super.onCleared()
    }

    /**
     * Reads the HTTP error body as Report JSON with Moshi. It returns null when there is no
     * response or body, or when parsing throws; a parse failure is also recorded.
     */
    private fun convertErrorBody(throwable: HttpException): Report? {
        var error: Report? = null
        try {
            error = throwable.response()?.errorBody()?.let {
                Moshi.Builder().build().adapter(Report::class.java).fromJson(it.source())
            }
        } catch (exception: Exception) { Firebase.crashlytics.recordException(exception) }
        return error
    }

    fun shouldShowNeverAskAgain() {
        // Each call reads the visit count and then stores it plus one. The first call reads 0 and
        // the second reads 1, and both post false. The third call reads 2 and posts true.
        val visitCount = preferences.getInt("ingo_authorization_access_count", 0)
        if (visitCount > 1) showNeverAskAgain.postValue(true) else showNeverAskAgain.postValue(false)
        preferences.edit().putInt("ingo_authorization_access_count", visitCount + 1).apply()
    }

    fun showIngoPermissions() {
        // A missing key counts as true.
        val shouldShowPermissions = preferences.getBoolean("ingo_show_permissions", true)
        showPermissions.postValue(shouldShowPermissions)
    }

    fun switchNeverShowAgainCheckbox() {
        // Flips the stored flag. A missing key counts as true, so the first call stores false.
        if (preferences.getBoolean("never_ask_again_ingo_authorization", true)) {
            preferences.edit().putBoolean("never_ask_again_ingo_authorization", false).apply()
        } else preferences.edit().putBoolean("never_ask_again_ingo_authorization", true).apply()
    }
}
