/*
 * Loads shipping methods and a single account through DashboardRepository and publishes results,
 * progress and failures as LiveData for a card-replacement screen. Both loaders follow the same
 * path: post progress on, call the repository on an IO scope, publish the result, and on failure
 * hide progress and sort the exception. HTTP errors have their body parsed into a Report for
 * showStatus, timeouts become NETWORK_ERROR, and anything else becomes UNCAUGHT_EXCXEPTION on
 * showError. The address and family flag are read once from the session user when the ViewModel is
 * built.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.User
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.remote.Report
import com.solbetor.platform.remote.ShippingMethod
import com.solbetor.platform.repository.DashboardRepository
import com.solbetor.platform.util.SessionManager
import com.solbetor.platform.util.extension.convertErrorBody
import com.squareup.moshi.JsonAdapter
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
class ReplaceCardViewModel @Inject constructor(
    private val dashboardRepository: DashboardRepository,
    sessionManager: SessionManager
) : ViewModel() {


    /**
     * Snapshot taken at construction; a later change to the session user is not reflected here.
     */
    val getAddress: User.Address = sessionManager.user.address

    /* When account is family, set true, otherwise false */
    private val mFamilyAccount = sessionManager.user.familyAccount
    /**
     * Scope owned by this ViewModel, so launched loads are not cancelled automatically; onCleared
     * must cancel it.
     */
    val coroutine = CoroutineScope(Dispatchers.IO)

    override fun onCleared() {
        coroutine.cancel()
        super.onCleared()
    }

    /** region //Observer */
    private val showProgress: MutableLiveData<Boolean> = MutableLiveData()
    private val showStatus = MutableLiveData<Report>()
    private val showError = MutableLiveData<ERROR_TYPE>()

    private val shippingMethodsList: MutableLiveData<List<ShippingMethod>> = MutableLiveData()
    private val account: MutableLiveData<Account> = MutableLiveData()


    /** endregion */


    fun getAccount(): MutableLiveData<Account> {
        return account
    }

    //get Error Body in case of error
    fun convertErrorBody(jsonOtpResponseString: String?): Report? {

        // Any exception while building the adapter or parsing, such as malformed JSON, returns
        // null, so showStatus can receive a null Report.
        return try {
            val moshi = Moshi.Builder().build()
            val jsonAdapter: JsonAdapter<Report> = moshi.adapter(Report::class.java)
            jsonAdapter.fromJson(jsonOtpResponseString)
        } catch (exception: java.lang.Exception) {
            null
        }
    }

    /** region Shipping Methods */
    fun getShippingMethod() {
        coroutine.launch {
            try {
                showProgress.postValue(true)

                val response = dashboardRepository.getShippingMethods()
                // setValue must run on the main thread, so results are set after switching here,
                // while the IO-side updates use postValue.
                withContext(Dispatchers.Main) {
                    showProgress.value = false
                    shippingMethodsList.value = response
                }
            } catch (exception: Exception) {

                //hide progress
                showProgress.postValue(false)
                // Only HttpException carries a server body; the timeout case is checked separately
                // from all other failures.
                when (exception) {
                    is HttpException -> {
                        // Null when the HTTP response or its error body is missing, which then
                        // flows through convertErrorBody as null.
                        val jsonOtpStringAuthToken =
                            exception.response()?.errorBody()?.string()
                        val errorResponse = convertErrorBody(jsonOtpStringAuthToken)
                        showStatus.postValue(errorResponse)
                    }
                    is SocketTimeoutException -> showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                    else -> showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                }
            }

        }
    }

    /**
     * Returned as mutable LiveData, so callers can also write to it.
     */
    fun getShippingMethodsList(): MutableLiveData<List<ShippingMethod>> {
        return shippingMethodsList
    }

    /** endregion */

    fun getShowError(): MutableLiveData<ERROR_TYPE> {
        return showError
    }

    fun getShowProgress(): MutableLiveData<Boolean> {
        return showProgress
    }

    fun getShowStatus(): MutableLiveData<Report> {
        return showStatus
    }

    /**
     * Fixed at construction from the session user, like getAddress.
     */
    fun isFamilyCard(): Boolean {
        return mFamilyAccount
    }

    /**
     * Overload of the getter above; fetches every account and keeps only the one whose id equals
     * accountId.
     */
    fun getAccount(accountId: String) {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                val response = dashboardRepository.getAccounts()

                withContext(Dispatchers.Main) {
                    // single throws when no account, or more than one, has this id; that lands in
                    // the catch below, which hides progress and posts the error.
                    val requiredAcc = response.single { it.id == accountId }
                    // Posted rather than set even on the main thread, so observers receive it on a
                    // later main-loop pass.
                    account.postValue(requiredAcc)
                    showProgress.postValue(false)
                }

            } catch (exception: Exception) {
                showProgress.postValue(false)
                when (exception) {
                    is HttpException -> {
                        val jsonErrorString = exception.response()?.errorBody()?.string()
                        showStatus.postValue(convertErrorBody(jsonErrorString))
                    }
                    is SocketTimeoutException -> showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                    else -> showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                }
            }
        }
    }

}
