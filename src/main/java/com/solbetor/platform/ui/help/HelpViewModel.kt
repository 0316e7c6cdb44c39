/*
 * Drives the help screens. getAboutText fetches all help pages on a background coroutine, picks
 * the one matching the requested id, and posts it through aboutTextResponse; on failure it posts a
 * parsed Report or null to showError. The requested id is kept in helpPageId, which
 * isFirstTimeAccess, setHelpShown and navigateTo read, so getAboutText must run before them.
 * SharedPreferences booleans that default to true record whether each feature's help has been
 * seen. The launch methods read those flags, or the session's overdraft enrollment status, and
 * post a Boolean for the screen to act on.
 */
package com.solbetor.platform.ui.help

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.HelpPageEntity
import com.solbetor.platform.models.network.Merchants
import com.solbetor.platform.models.network.response.HelpPage
import com.solbetor.platform.models.network.response.HelpPageId
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.HelpRepository
import com.solbetor.platform.repository.MoneyInServiceRepository
import com.solbetor.platform.ui.navigation.SingleLiveEvent
import com.solbetor.platform.util.CommonUtil
import com.solbetor.platform.util.SessionManager
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
class HelpViewModel @Inject constructor(
    private val repository: HelpRepository,
    private val sessionManager: SessionManager,
    private val preferences:SharedPreferences,
    internal val moneyInServiceRepository: MoneyInServiceRepository
) : ViewModel() {

    /**
     * All network work runs on this IO scope, so results reach LiveData through postValue. The
     * scope is separate from viewModelScope and is cancelled only in onCleared.
     */
    private val coroutine: CoroutineScope = CoroutineScope(Dispatchers.IO)
    val aboutTextResponse = SingleLiveEvent<HelpPageEntity>()
    val navigateNext = SingleLiveEvent<HelpPageId>()
    val showIngoAuthorization = SingleLiveEvent<Boolean>()
    val showCardLocationPermission = SingleLiveEvent<Boolean>()
    val showAtmFinderPermission = SingleLiveEvent<Boolean>()
    val showAddWithBarcode = SingleLiveEvent<Boolean>()
    val showOverDraftProtection = SingleLiveEvent<Boolean>()
    val showOverDraftProtectionStatus = SingleLiveEvent<Boolean>()
    val showProgress = MutableLiveData(false)
    val showError = MutableLiveData<Report?>()
    val cashRetailerList = SingleLiveEvent<Merchants>()
    val overDraftProtection = SingleLiveEvent<Boolean>()

    /**
     * Set by getAboutText. Reading it in isFirstTimeAccess, setHelpShown or navigateTo before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var helpPageId: HelpPageId

    /**
     * Null when the session user has no enrollment status.
     */
    var odpEnrollmentStatus: String? = sessionManager.user.odpEnrollmentStatus

    /**
     * Decodes the raw HTTP error body as a Report with a fresh Moshi adapter. A missing response
     * or body yields null, and a malformed body is logged to Crashlytics and also yields null, so
     * callers get a Report or null, never an exception.
     */
    private fun convertErrorBody(throwable: HttpException): Report? {
        return try {
            throwable.response()?.errorBody()?.source()?.let {
                val moshiAdapter = Moshi.Builder().build().adapter(Report::class.java)
                moshiAdapter.fromJson(it)
            }
        } catch (exception: Exception) {
            Firebase.crashlytics.recordException(exception)
            null
        }
    }

    /**
     * Indexes the fetched pages by pageId, where a later duplicate id overwrites an earlier one.
     * It then passes the page matching helpPageId to the repository to build the entity.
     */
    private fun createHelpEntity(helpPageId: HelpPageId, helpPages: List<HelpPage>): HelpPageEntity {
        val selectedTab = helpPages.map { it.pageId == helpPageId }
        val helpPageMap = helpPages.map {
            Pair<HelpPageId, HelpPage>(
                first = it.pageId,
                second = it
            )
        }.toMap()

        // If no page carries helpPageId, the !! throws NullPointerException, which the catch in
        // getAboutText turns into a null showError.
        return repository.getHelpPage(
            helpPageId = helpPageId,
            helpPage = helpPageMap[helpPageId]!!
        )
    }

    /**
     * The id is stored before the fetch, so the first-access and navigation methods can use it
     * even when the request fails.
     */
    fun getAboutText(helpPageId:HelpPageId) {
        this.helpPageId = helpPageId
        coroutine.launch {
            try {
                val helpPage = repository.getAboutText()
                val helpPageEntity = createHelpEntity(helpPageId, helpPage)
                aboutTextResponse.postValue(helpPageEntity)
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                showProgress.postValue(false)
                // HTTP failures post the parsed report; any other exception posts a null error.
                when (e) {
                    is HttpException -> {
                        val report = convertErrorBody(e)
                        showError.postValue(report)
                    }
                    is UnknownHostException -> {
                        showError.postValue(null)
                    }
                    else -> showError.postValue(null)
                }
            }
        }

    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops any in-flight request from posting to LiveData after the ViewModel is
        // cleared.
        coroutine.cancel()
    }

    fun getCashWithBarcodeMerchants() {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                val cashRetailerList = moneyInServiceRepository.getCashWithBarcodeMerchants()

                // Progress is lowered and the merchant list posted together once the request
                // returns; any failure lowers progress in the catch instead.
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    this@HelpViewModel.cashRetailerList.postValue(cashRetailerList)
                }
            } catch (exception: Exception) {
                showProgress.postValue(false)
                when (exception) {
                    is HttpException -> {
                        // This path reads the error body as a string and decodes it through
                        // CommonUtil rather than convertErrorBody. Timeouts and all other failures
                        // post null.
                        val response = exception.response()?.errorBody()?.string()
                        val report = CommonUtil.convertErrorBody(response)
                        showError.postValue(report)
                    }
                    is SocketTimeoutException -> {
                        showError.postValue(null)
                    }
                    else -> showError.postValue(null)
                }
            }
        }

    }

    /**
     * Both getters default to true, so a flag that was never written counts as first access.
     */
    fun getBarcodeReloadValue(): Boolean {
        return preferences.getBoolean("is_barcode_cash_reload_first_access",true)
    }

    fun isAtmFinderFirstAccess(): Boolean {
        return preferences.getBoolean("is_atm_finder_first_access",true)
    }

    /**
     * Maps the current page to its preference key, and any page not listed falls back to the
     * mobile check deposit key. Example: MONEY_OUT_ATM_FINDER reads is_atm_finder_first_access,
     * which stays true until setHelpShown writes false.
     */
    fun isFirstTimeAccess(): Boolean {
        val key = if (helpPageId == HelpPageId.MONEY_IN_MOBILE_CHECK_DEPOSIT) {
            "is_mobile_check_deposit_first_access"

        } else if (helpPageId == HelpPageId.MONEY_IN_BARCODE_RELOAD) {
            "is_barcode_cash_reload_first_access"

        }else if(helpPageId == HelpPageId.MONEY_OUT_ATM_FINDER){
            "is_atm_finder_first_access"

        }else if(helpPageId == HelpPageId.MONEY_IN_ADD_FUNDS_LOCATIONS){
            "is_add_fund_locations_first_access "

        }else if(helpPageId == HelpPageId.MONEY_OUT_OVERDRAFT_PROTECTION){
            "is_overdraft_protection_first_access"
        }
        else {
            "is_mobile_check_deposit_first_access"

        }
        return preferences.getBoolean(key, true)
    }

    fun isIngoFirstAccess(): Boolean {
        return preferences.getBoolean("is_mobile_check_deposit_first_access",true)
    }

    fun launchAddWithBarcode() {
        val isFirstAccess = preferences.getBoolean("is_barcode_cash_reload_first_access",true)
        if (isFirstAccess) {
            showAddWithBarcode.postValue(true)
        } else {
            showAddWithBarcode.postValue(false)
        }
    }

    fun launchAtmFinderPermission() {
        val isFirstAccess = preferences.getBoolean("is_atm_finder_first_access",true)
        if(isFirstAccess) {
            showAtmFinderPermission.postValue(true)
        }else{
            showAtmFinderPermission.postValue(false)
        }
    }

    fun launchCashLocationPermission() {
        // This key string, trailing space included, must match the one in isFirstTimeAccess and
        // setHelpShown exactly, or the flag read here and the flag cleared after help is shown
        // become separate entries.
        val isFirstAccess = preferences.getBoolean("is_add_fund_locations_first_access ",true)
        if (isFirstAccess) {
            showCardLocationPermission.postValue(true)
        } else {
            showCardLocationPermission.postValue(false)
        }
    }

    /**
     * Reads its own flag, separate from the keys that setHelpShown writes; an unset flag posts
     * true.
     */
    fun launchIngoAuthorizationOrPermission() {
        val isFirstAccess = preferences.getBoolean("never_ask_again_ingo_authorization",true)
        if (isFirstAccess) {
            showIngoAuthorization.postValue(true)
        } else {
            showIngoAuthorization.postValue(false)
        }
    }

    fun launchOverDraftProtectionPermission() {
        // String?.equals returns false for null, so a null status falls to the else branch.
        // Example: "OPT_OUT" posts showOverDraftProtection true, while "OPTED_IN" or null posts
        // showOverDraftProtectionStatus true. The match is case-sensitive, so "opt_out" also takes
        // the status branch.
        if(odpEnrollmentStatus.equals("NOT_OPTED_IN", ignoreCase = false)
            || odpEnrollmentStatus.equals("OPT_OUT", ignoreCase = false)) {
            showOverDraftProtection.postValue(true)
        }else{
            showOverDraftProtectionStatus.postValue(true)
        }
    }

    fun navigateTo() {
        // Only the five listed feature pages emit navigateNext, each with the stored id; any other
        // id emits nothing.
        when (helpPageId) {
            HelpPageId.MONEY_IN_MOBILE_CHECK_DEPOSIT -> {
                navigateNext.postValue(helpPageId)
            }
            HelpPageId.MONEY_IN_ADD_FUNDS_LOCATIONS -> {
                navigateNext.postValue(helpPageId)
            }
            HelpPageId.MONEY_IN_BARCODE_RELOAD -> {
                navigateNext.postValue(helpPageId)
            }
            HelpPageId.MONEY_OUT_ATM_FINDER -> {
                navigateNext.postValue(helpPageId)
            }
            HelpPageId.MONEY_OUT_OVERDRAFT_PROTECTION -> {
                navigateNext.postValue(helpPageId)
            }
            else -> {

            }
        }
    }

    /**
     * Uses the same key mapping as isFirstTimeAccess, so after this call that method returns false
     * for the same page.
     */
    fun setHelpShown() {
        val key = if (helpPageId == HelpPageId.MONEY_IN_MOBILE_CHECK_DEPOSIT) {
            "is_mobile_check_deposit_first_access"

        } else if (helpPageId == HelpPageId.MONEY_IN_BARCODE_RELOAD) {
            "is_barcode_cash_reload_first_access"

        }else if(helpPageId == HelpPageId.MONEY_OUT_ATM_FINDER){
            "is_atm_finder_first_access"

        }else if(helpPageId == HelpPageId.MONEY_IN_ADD_FUNDS_LOCATIONS){
            "is_add_fund_locations_first_access "

        }else if(helpPageId == HelpPageId.MONEY_OUT_OVERDRAFT_PROTECTION){
            "is_overdraft_protection_first_access"
        }
        else {
            "is_mobile_check_deposit_first_access"

        }
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so a
        // following isFirstTimeAccess already sees false.
        preferences.edit().putBoolean(key, false).apply()
        // Navigation runs after the flag is cleared, so the flag is cleared even when navigateTo
        // emits nothing for an unlisted page.
        navigateTo()
    }
}
