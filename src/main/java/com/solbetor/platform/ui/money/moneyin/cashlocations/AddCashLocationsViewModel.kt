/*
 * Loads cash-location data for the add-cash screen and exposes it, along with progress and failure
 * signals, through LiveData that the screen observes. Card-type checks at construction choose the
 * description and disclaimer string resources once, and they are not recomputed if the session's
 * card type changes later. getAddCashLocations runs the repository call on an IO scope, and
 * onCleared cancels that scope so requests still in flight stop when the view model is discarded.
 */
package com.solbetor.platform.ui.money.moneyin.cashlocations

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.solbetor.platform.R
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.network.response.AddCashLocations
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.MoneyInServiceRepository
import com.solbetor.platform.util.CommonUtil
import com.solbetor.platform.util.SessionManager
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
class AddCashLocationsViewModel @Inject constructor(
  private val context: Application,
  private val sessionManager: SessionManager,
  private val moneyInServiceRepository: MoneyInServiceRepository
) : AndroidViewModel(context) {

  val coroutine = CoroutineScope(Dispatchers.IO)

  override fun onCleared() {
    super.onCleared()
    coroutine.cancel()
  }

  val showProgress = MutableLiveData<Boolean>()
  val showStatus = MutableLiveData<Report>()
  val showError = MutableLiveData<ERROR_TYPE>()

  val cashLocations = MutableLiveData<AddCashLocations>()

  var cashLocationsDescription: Int

  var cashLocationsCashDisclaimer: Int

  init {
    // The match ignores case, so "servefreereload" also selects the free-reload texts.
    cashLocationsDescription = if (sessionManager.user.cardType.equals("ServeFreeReload", true))
      R.string.free_load_add_cash_locations_description
    else
      R.string.add_cash_locations_description
    cashLocationsCashDisclaimer = if (sessionManager.user.cardType.equals("ServeFreeReload", true))
      R.string.free_load_add_cash_locations_disclaimer
    else
      R.string.add_cash_locations_disclaimer
  }

  fun  getAddCashLocations() {
    coroutine.launch {
      try {
        showProgress.postValue(true)
        // Any exception thrown here goes straight to the catch block and leaves cashLocations
        // unchanged.
        val locations = moneyInServiceRepository.getCashLocations()
        // The result is assigned with setValue, which must run on the main thread, so the call
        // switches context first.
        withContext(Dispatchers.Main) {
          showProgress.postValue(false)
          cashLocations.value = locations
        }
      } catch (e: Exception) {
        showProgress.postValue(false)
        // An HTTP error carries a server body, which is converted into a Report for showStatus. A
        // timeout maps to NETWORK_ERROR, and every other exception maps to UNCAUGHT_EXCXEPTION.
        if (e is HttpException) {
          val report =
            CommonUtil.convertErrorBody(e.response()?.errorBody()?.string())
          showStatus.postValue(report)
        } else if (e is SocketTimeoutException)
          showError.postValue(ERROR_TYPE.NETWORK_ERROR)
        else
          showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
      }
    }
  }
}
