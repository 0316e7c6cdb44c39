/*
 * Freezes or unfreezes the card of the session's account through DashboardRepository and reports
 * the outcome through LiveData fields that the screen observes. accountId is read from the
 * SessionManager once, at construction. freezeUnfreezeCard runs the request on its own IO scope,
 * and onCleared cancels that scope. Progress is shown first, then cleared on both success and
 * failure. On failure an HTTP error body is parsed into a Report for showStatus, while timeouts
 * and other exceptions become an ERROR_TYPE in showError.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.remote.FreezeCard
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.DashboardRepository
import com.solbetor.platform.util.SessionManager
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
class FreezeCardViewModel @Inject constructor(
  private val repository: DashboardRepository,
  sessionManager: SessionManager
) : ViewModel() {


  /**
   * This scope is not tied to the ViewModel lifecycle, so the cancel in onCleared is what stops a
   * pending request from posting after the screen is gone.
   */
  val coroutine = CoroutineScope(Dispatchers.IO)

  override fun onCleared() {
    coroutine.cancel()
    super.onCleared()
  }

  val showProgress = MutableLiveData<Boolean>()
  val showStatus = MutableLiveData<Report>()
  val showError = MutableLiveData<ERROR_TYPE>()
  val dismissSuccessful = MutableLiveData<Boolean>()
  val cardFrozen = MutableLiveData<Boolean>()

  var accountId = ""


  init {
    accountId = sessionManager.user.accountId
  }

  /**
   * Any exception thrown while parsing is caught, so unreadable or mismatched JSON yields null
   * rather than an error.
   */
  fun convertErrorBody(jsonOtpResponseString: String?): Report? {
    return try {
      val moshi = Moshi.Builder().build()
      val adapter =
        moshi.adapter(Report::class.java)
      adapter.fromJson(jsonOtpResponseString)
    } catch (exception: Exception) {
      null
    }
  }


  fun freezeUnfreezeCard(freeze: Boolean){
    coroutine.launch {
      try {
        showProgress.postValue(true)
        // the request carries the inverse of the freeze flag
        val status = FreezeCard(!freeze)
        repository.freezeUnfreezeCard(accountId, status)
        // The success updates switch to Main so they can use setValue directly, while the
        // IO-thread paths use postValue.
        withContext(Dispatchers.Main) {
          showProgress.value = false
          // This is true after a successful freeze and false after a successful unfreeze.
          dismissSuccessful.value = freeze
        }
      } catch (exception: java.lang.Exception) {
        showProgress.postValue(false)
        when (exception) {
          is HttpException -> {
            // The body may be absent, and in that case null reaches convertErrorBody.
            val jsonOtpResponseString: String? = exception.response()?.errorBody()?.string()
            val status: Report? = convertErrorBody(jsonOtpResponseString)
            // The posted Report is null when the body was missing or could not be parsed.
            showStatus.postValue(status)
          }
          is SocketTimeoutException -> showError.postValue(ERROR_TYPE.NETWORK_ERROR)
          else -> showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
        }
      }
    }
  }

}
