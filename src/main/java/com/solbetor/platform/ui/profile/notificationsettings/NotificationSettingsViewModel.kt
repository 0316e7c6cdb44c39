/*
 * Loads the user's main and sub accounts and their notification preferences, merges them into one
 * response for the settings screen, and sends edited preferences back. Both network calls run on a
 * private IO coroutine scope that onCleared cancels. Results reach the UI only through LiveData:
 * showProgress brackets each call, notificationPreferencesLiveData carries the merged response,
 * saveStatus reports a successful save, and showError carries the parsed body of an HTTP failure.
 * getAccounts also fills the accounts field with the filtered list.
 */
package com.solbetor.platform.ui.profile.notificationsettings

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.AccountPreferences
import com.solbetor.platform.models.User
import com.solbetor.platform.models.network.request.UpdateNotificationPreferencesRequest
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.models.network.response.GetNotificationPreferencesResponse
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.DashboardRepository
import com.solbetor.platform.repository.ProfileServiceRepository
import com.solbetor.platform.ui.navigation.SingleLiveEvent
import com.solbetor.platform.util.SessionManager
import com.solbetor.platform.util.extension.convertErrorBody
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
class NotificationSettingsViewModel @Inject constructor(
    private val repository: DashboardRepository,
    private val profileServiceRepository: ProfileServiceRepository,
    val sessionManager: SessionManager
) : ViewModel() {

    /**
     * This scope is not tied to the view model's lifecycle, so onCleared has to cancel it;
     * otherwise requests would keep posting to LiveData after the screen is gone.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)
    val showProgress = MutableLiveData<Boolean>()
    val saveStatus = MutableLiveData<Boolean>()
    val showError = SingleLiveEvent<Report>()
    /**
     * Without this rename, the property getter and the isSubAccount() function below would compile
     * to the same JVM method name and signature and clash.
     */
    @get:JvmName("getIsSubAccount")
    val isSubAccount = MutableLiveData<Boolean>()
    val notificationPreferencesLiveData = MutableLiveData<GetNotificationPreferencesResponse>()
    var accounts: List<Account> = ArrayList()
    /**
     * Read from sessionManager once, when the view model is built. The methods below use this
     * field, while init reads sessionManager.user again.
     */
    val user: User = sessionManager.user

    init {
        isSubAccount.value = sessionManager.user.familyAccount
    }

    override fun onCleared() {
        coroutine.cancel()
        super.onCleared()
    }

    fun getUserInfo(): User {
        return user
    }

    /**
     * Builds one preferences entry per account, in account order. If an account has a preferences
     * entry with the same id, that entry is reused and gets the account's type and name. Otherwise
     * a default entry is added with a zero threshold and SMS and email off. Preferences that match
     * no account are dropped. Example: accounts A and B with preferences for B and C give [default
     * A, updated B].
     */
    private fun mapAccountToNotificationPreferences(
        accounts: List<Account>,
        notificationPreferences: GetNotificationPreferencesResponse,
    ): GetNotificationPreferencesResponse {
        val accountsList: MutableList<AccountPreferences> = mutableListOf()
        accounts.forEach { account ->
            var exist = false
            for (accountPreferences in notificationPreferences.accounts) {
                if (account.id == accountPreferences.accountId) {
                    exist = true
                    accountPreferences.accountType = account.type
                    accountPreferences.accountName = account.name
                    accountsList.add(accountPreferences)
                    // Only the first preferences entry with a matching id is used; later
                    // duplicates are ignored.
                    break
                }
            }
            if (!exist) {
                accountsList.add(
                    AccountPreferences(
                        accountId = account.id, "", minBalanceThreshold = 0.0,
                        sms = false, email = false,
                        accountName = account.name, accountType = account.type
                    )
                )
            }
        }
        // Mutates and returns the response that was passed in, rather than a copy.
        notificationPreferences.accounts = accountsList
        return notificationPreferences
    }

    fun isEnabledOverdraftProtection(): Boolean {
        return user.features.enableOverdraftProtection
    }

    fun isSubAccount(): Boolean {
        return user.familyAccount
    }

    fun getAccounts() {
        coroutine.launch {
            showProgress.postValue(true)
            try {
                val fetchAccounts = repository.getAccounts()
                val accounts = mutableListOf<Account>()
                // Only main and sub accounts have notification preferences
                fetchAccounts.forEach {
                    // The match ignores case, so "MAIN" and "Sub" both pass the filter.
                    if (it.type.name.equals("main", true) ||
                        it.type.name.equals("sub", true)
                    ) {
                        accounts.add(it)
                    }
                }
                // The qualified this is needed because the local accounts list shadows the field
                // of the same name.
                this@NotificationSettingsViewModel.accounts = accounts
                val notificationPreferences = profileServiceRepository.getNotificationPreferences()
                val notificationPreferencesResponse =
                    mapAccountToNotificationPreferences(accounts, notificationPreferences)
                withContext(Dispatchers.Main) {
                    isSubAccount.postValue(user.familyAccount)
                    notificationPreferencesLiveData.postValue(notificationPreferencesResponse)
                    showProgress.postValue(false)
                }
            } catch (exception: Exception) {
                Firebase.crashlytics.recordException(exception)
                Log.e("Exception", "Exception Occurred $exception")
                showProgress.postValue(false)
                // Other exceptions only hide the spinner and are logged; the UI gets no error
                // event for them.
                if (exception is HttpException) {
                    showError.postValue(exception.convertErrorBody())
                }
            }
        }
    }

    fun updateNotificationPreferences(updateNotificationPreferencesRequest: UpdateNotificationPreferencesRequest) {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                profileServiceRepository.updateNotificationPreferences(
                    updateNotificationPreferencesRequest
                )
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    // saveStatus is only ever set to true; a failed save leaves it unchanged and
                    // relies on showError.
                    saveStatus.postValue(true)
                }
            } catch (exception: Exception) {
                Firebase.crashlytics.recordException(exception)
                showProgress.postValue(false)
                if (exception is HttpException) {
                    val errorReport = exception.convertErrorBody()
                    showError.postValue(errorReport)
                }
            }
        }
    }
}
