/*
 * Backs the dashboard screen by loading accounts, goals and alerts from DashboardRepository and
 * exposing the results as LiveData for the UI to observe. Network calls run in a private IO-bound
 * coroutine scope; results are posted back with postValue or set after switching to the main
 * dispatcher. Feature flags and the family-account flag come from SessionManager's user, read in
 * init and again on each call. Failures are recorded to Crashlytics and turned into progress,
 * retry or error states rather than rethrown. The scope is cancelled in onCleared, so no work
 * launched here outlives the ViewModel.
 */
package com.solbetor.platform.ui.dashboard

import android.content.SharedPreferences
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.User
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.models.network.response.Alert
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.DashboardRepository
import com.solbetor.platform.ui.navigation.SingleLiveEvent
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.SessionManager
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.SocketTimeoutException
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
open class DashboardViewModel @Inject constructor(private val repository: DashboardRepository,
                                                  open val sessionManager: SessionManager, val preferences: SharedPreferences?) : ViewModel() {
    /**
     * Scope owned by this ViewModel rather than viewModelScope; it is only stopped by the cancel
     * in onCleared, so that call must stay.
     */
    val coroutine: CoroutineScope = CoroutineScope(Dispatchers.IO)
    val showProgress = MutableLiveData<Boolean>()
    val showStatus = MutableLiveData<Report?>()

    val showError = MutableLiveData<ERROR_TYPE>()
    val accountListLiveData = MutableLiveData<List<Account>?>()
    val showAddSubAccountButton = MutableLiveData<Boolean>()
    val enableAddSubAccountButton = MutableLiveData<Boolean>()
    val goalsListLiveData = MutableLiveData<List<Account>?>()
    val showAddGoalButton = MutableLiveData<Boolean>()
    val showNoGoals = MutableLiveData<Boolean>()
    val enableAddGoalsButton = MutableLiveData<Boolean>()
    val firstName = SingleLiveEvent<String>()
    val greetingDate = SingleLiveEvent<String>()
    val showProgressAlert = MutableLiveData<Boolean>()
    val alertListLiveData = MutableLiveData<List<Alert>?>()
    val dismissSuccessful = MutableLiveData<Boolean>()
    /**
     * Starts non-null so the `!!` reads in getAccounts and addMoneyVisibility never see null.
     */
    val isSubAccount = MutableLiveData(false)
    val showRetryOnAccountsApiFailed = MutableLiveData(false)
    var odpEnrollmentStatus: String? = ""
    var user: User? = null


    /**
     * If reading the session user throws, only a Crashlytics key is written, so user stays null
     * and isSubAccount keeps its initial false.
     */
    init {
        try {
            isSubAccount.value = sessionManager.user.familyAccount
            user = sessionManager.user
            AdobeEventUtil.initilizatioVariable(sessionManager)
        } catch (e: Exception) {
            Firebase.crashlytics.setCustomKeys {
                key("description", "Crash on dashboard - ")
            }
        }
    }


    /**
     * function to get the suffix of date
     */
    private fun getDayOfMonthSuffix(dayNum: Int): String {
        // The teens are checked before the last digit, so 11, 12 and 13 give "th" instead of "st",
        // "nd" and "rd".
        if (dayNum in 11..13) {
            return "th"
        }
        // Otherwise the last digit decides: 21 gives "st", 22 gives "nd", 3 gives "rd", and 24
        // falls through to "th".
        when (dayNum % 10) {
            1 -> return "st"
            2 -> return "nd"
            3 -> return "rd"
        }
        return "th"
    }


    /**
     * Parses an HTTP error body into a Report; any parse failure is logged and returns null, which
     * callers post as is.
     */
    open fun convertErrorBody(jsonOtpResponseString: String?): Report? {
        return try {
            Moshi.Builder().build().adapter(Report::class.java).fromJson(jsonOtpResponseString)
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            null
        }
    }
    fun dismissAlert(alertId:String){
        coroutine.launch {
            try {
                showProgress.postValue(true)
                repository.dismissAlert(alertId)
                // Switching to Main lets the flags be set synchronously, so observers see progress
                // cleared before the success flag.
                withContext(Dispatchers.Main) {
                    showProgress.value = false
                    dismissSuccessful.value=true
                }

            } catch (throwable: Exception) {
                showProgress.postValue(false)
                // HTTP errors surface the server's Report through showStatus, timeouts map to
                // NETWORK_ERROR, and every other exception maps to UNCAUGHT_EXCXEPTION.
                if (throwable is HttpException) {
                    val reader = throwable.response()?.errorBody()?.string()
                    val message = convertErrorBody(reader)
                    showStatus.postValue(message)
                } else if (throwable is SocketTimeoutException) {
                    showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                } else {
                    showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                }
                Firebase.crashlytics.recordException(throwable)
            }
        }

    }
    /**
     * function to get all accounts
     */
    fun getAccounts() {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                var result = repository.getAccounts()
                // Type names are compared ignoring case; "reserved" entries become goals, and any
                // type other than reserved, main, sub or cashBack is dropped from both lists.
                var goalsList = result.filter { it.type.name.equals("reserved", true) }
                var accountList = result.filter { it.type.name.equals("main", true) || it.type.name.equals("sub", true) || it.type.name.equals("cashBack", true) }
                // Only sub accounts count toward the limit, so a main account plus three subs
                // gives 3 and still allows the add button.
                val accountCount = accountList.count { it.type.name.equals("sub", true) }
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    showRetryOnAccountsApiFailed.postValue(false)
                    accountListLiveData.postValue(accountList)
                    if (accountCount < 4) {
                        // Below four sub accounts the button shows only for users who are not
                        // themselves on a family sub account.
                        showAddSubAccountButton.postValue(!isSubAccount.value!!)
                    } else {
                        // At four or more sub accounts the posted value is false whatever
                        // isSubAccount holds.
                        showAddSubAccountButton.postValue(isSubAccount.value!! && false)
                    }
                    // Feature flags are read from the current session user on every load, not from
                    // the user cached in init.
                    var isSubAccountEnabled = sessionManager.user.features.enableAddSubAccount
                    enableAddSubAccountButton.postValue(isSubAccountEnabled)
                    val isGoalsEnabled = sessionManager.user.features.showGoals
                    enableAddGoalsButton.postValue(isGoalsEnabled)
                    // With no goals only showNoGoals changes, so showAddGoalButton and
                    // goalsListLiveData keep whatever an earlier load posted.
                    if (goalsList.isEmpty()) {
                        showNoGoals.postValue(true)
                    } else {
                        // True at six or more goals, which hides the add button; false below six.
                        showAddGoalButton.postValue(goalsList.size >= 6)
                        showNoGoals.postValue(false)
                        goalsListLiveData.postValue(goalsList)
                    }
                }
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                // A failed load clears the spinner and raises the retry flag, which the success
                // path resets to false.
                showProgress.postValue(false)
                showRetryOnAccountsApiFailed.postValue(true)
            }
        }
    }


    /**
     * function to get all alerts
     */
    fun getAlerts() {
        coroutine.launch {
            try {
                showProgressAlert.postValue(true)
                var result = repository.getAlerts()
                // Keeps only alerts whose type name matches one of these ten Alert.Type values,
                // ignoring case; all other types are hidden from the dashboard.
                var alertList = result.filter { (it.type.name.equals(Alert.Type.FAMILY_ACCOUNTS.toString(),true))|| (it.type.name.equals(Alert.Type.CREATE_GOAL.toString(),true))
                        || (it.type.name.equals(Alert.Type.CARD_TRACKING.toString(),true)) ||  (it.type.name.equals(Alert.Type.WAG_REWARDS.toString(),true))
                        || (it.type.name.equals(Alert.Type.TAX_CENTER.toString(),true)) || (it.type.name.equals(Alert.Type.VIRTUAL_CARD.toString(),true))
                        || (it.type.name.equals(Alert.Type.VERIFY_EMAIL.toString(),true)) || (it.type.name.equals(Alert.Type.ODP_ENROLL.toString(),true))
                        || (it.type.name.equals(Alert.Type.VERIFY_PHONE_NUMBER.toString(),true))|| (it.type.name.equals(Alert.Type.ACTIVATE_REPLACEMENT_CARD.toString(), true))
                }
                withContext(Dispatchers.Main) {
                    showProgressAlert.value = false
                    alertListLiveData.value=alertList
                }
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                showProgressAlert.postValue(false)
                // Posting null rather than an empty list lets observers tell a failed load apart
                // from having no alerts.
                alertListLiveData.postValue(null)
            }
        }
    }



    /**
     * function to set date of greeting
     */
    fun getDate() {
        // Uses the device's current calendar and default locale, so names follow the phone's
        // language, e.g. day 3 of the month renders as "<weekday>, <month> 3rd".
        val cal: Calendar = Calendar.getInstance()
        val date = cal.get(Calendar.DAY_OF_MONTH)
        val suffix = getDayOfMonthSuffix(date)
        val dayOfTheWeek = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())
        val month_name = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
        greetingDate.postValue("$dayOfTheWeek, $month_name $date$suffix")
    }

    /***
     * function to set greeting text
     */
    fun getDisplayName() {
        // Posted as a single event, so the greeting is delivered once rather than replayed to
        // every new observer.
        firstName.postValue("Hi, ".plus(sessionManager.user.firstName))
    }

    /****
     * function to check to show money in on the basis of isSubAccount and features
     */
    fun addMoneyVisibility(): Int {
        // Money-in is visible only when the user is not on a sub account and the
        // enableNavigationMoneyIn feature is on; otherwise the view is removed from layout with
        // GONE.
        return if (isSubAccount.value!!.not() && sessionManager.user.features.enableNavigationMoneyIn) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun shouldRedeemCashback(): Boolean {
        return sessionManager.user.features.enableRedeemCashBack
    }

    override fun onCleared() {
        // Cancelling the custom scope first stops pending repository calls from posting into
        // LiveData after the screen is gone.
        coroutine.cancel()
        super.onCleared()
    }

}
