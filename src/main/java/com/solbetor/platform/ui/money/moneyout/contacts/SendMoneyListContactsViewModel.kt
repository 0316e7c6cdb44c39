/*
 * A ViewModel for the send-money contact picker that gathers contacts from three sources and
 * publishes each one through its own LiveData: the device contacts provider, a server-side people
 * search and a server list of recent contacts. Network work runs on a private IO scope that
 * onCleared cancels. The latest results from each source are cached in the lateinit lists so that
 * getSearchedContacts can filter them. Each new search cancels the previous search job, and an
 * empty query republishes the cached lists without filtering them.
 */
package com.solbetor.platform.ui.money.moneyout.contacts

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import android.util.LongSparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.ServePlatformApplication
import com.solbetor.platform.models.Contact
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.remote.SearchContactsRequest
import com.solbetor.platform.repository.DashboardRepository
import com.solbetor.platform.repository.MoneyServiceRepository
import com.solbetor.platform.util.NetworkUtil
import com.solbetor.platform.util.SessionManager
import com.solbetor.platform.util.extension.convertErrorBody
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
class SendMoneyListContactsViewModel @Inject constructor(
    val moneyServiceRepository: MoneyServiceRepository,
    val dashboardRepository: DashboardRepository,
    val sessionManager: SessionManager
) : ViewModel() {

    val showAllPeopleContacts = MutableLiveData<List<Contact>>()
    /**
     * Not tied to viewModelScope, so onCleared must cancel it; because it runs on IO, every
     * LiveData update from here uses postValue.
     */
    val coroutine = CoroutineScope(Dispatchers.IO)
    /**
     * Holds the running search so that a newer query or onSearchQueryEmpty can cancel it.
     */
    private var searchJob: Job? = null
    val phoneContactsLiveData = MutableLiveData<List<Contact>>()
    val recentContactsLiveData = MutableLiveData<List<Contact>>()
    val account = MutableLiveData<Account>()

    /**
     * Assigned in init, so a search that runs before any load finishes filters empty lists instead
     * of throwing.
     */
    lateinit var phoneContactsList: List<Contact>
    lateinit var allPeopleContactsList: List<Contact>
    lateinit var recentContactsList: List<Contact>

    val moneyOutContext = "MoneyOut"

    /**
     * Phone.NUMBER and Email.ADDRESS both name the generic data1 column, so getLocalContacts reads
     * email rows through the same index.
     */
    private val projection = arrayOf(
        ContactsContract.Data.CONTACT_ID,
        ContactsContract.Data.DISPLAY_NAME,
        ContactsContract.Data.MIMETYPE,
        ContactsContract.CommonDataKinds.Phone.NUMBER
    )

    init {
        phoneContactsList = arrayListOf()
        allPeopleContactsList = emptyList()
        recentContactsList = emptyList()
    }

    private fun createCursor(context: Context): Cursor? {
        // With no selection this returns data rows of every mimetype, ordered by contact id, and
        // it may return null.
        return context.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            projection, null, null,
            ContactsContract.Data.CONTACT_ID
        )
    }

    /**
     * Every successful call replaces the cache, but results are posted only for the empty query;
     * non-empty queries are filtered and posted by getSearchedContacts. If the device is offline
     * or the request fails, an empty list is posted and the cache is kept.
     */
    fun getAllPeopleContacts(query: String) {
        coroutine.launch {
            if (!NetworkUtil.isInternetConnectivityAvailable(
                    ServePlatformApplication.instance
                )
            ) {
                showAllPeopleContacts.postValue(emptyList())
                return@launch
            }
            try {
                val contacts = moneyServiceRepository.getSearchContacts(
                    SearchContactsRequest(
                        query = query,
                        context = moneyOutContext
                    )
                )
                allPeopleContactsList = contacts

                if (query.isEmpty()) {
                    showAllPeopleContacts.postValue(allPeopleContactsList)
                }
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                showAllPeopleContacts.postValue(emptyList())
            }
        }
    }

    /**
     * Runs on the caller's thread and merges several rows per contact. For example, a phone row
     * and an email row that both have id 7 become one Contact that holds both values.
     */
    fun getLocalContacts(context: Context) {
        // Get the contact list.
        val contacts = LongSparseArray<Contact>()
        // Query all data rows, grouping phone and email entries by contact
        val cursor = createCursor(context)
        cursor?.let {
            // On an empty cursor isAfterLast is already true, so the loop is skipped.
            it.moveToFirst() // this is like result.first()
            val contactIdIdx = it.getColumnIndex(ContactsContract.Data.CONTACT_ID)
            val displayNameIdx = it.getColumnIndex(ContactsContract.Data.DISPLAY_NAME)
            val mimeTypeIdx = it.getColumnIndex(ContactsContract.Data.MIMETYPE)
            val phoneIdx = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            while (!it.isAfterLast) {
                val id = it.getLong(contactIdIdx)
                // Only the first row for an id sets the name; when a contact has several phone
                // rows, the last one read wins.
                val contact = contacts[id] ?: Contact().apply {
                    name = it.getString(displayNameIdx)
                }.also { contact -> contacts.put(id, contact) }

                when (it.getString(mimeTypeIdx)) {
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> {
                        contact.phone = it.getString(phoneIdx)
                    }
                    ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE -> {
                        contact.email = it.getString(phoneIdx)
                    }
                }
                it.moveToNext()
            }
            it.close()
        }

        val contactWithNumber = mutableListOf<Contact>()

        // Collect every contact gathered from the cursor
        for (index in 0 until (contacts.size())) {
            val contact = contacts[contacts.keyAt(index)]
            contactWithNumber.add(contact)
        }

        phoneContactsList = contactWithNumber
            .filter {
                // Keeps a contact that has any of the three fields. sortedBy places null names
                // before all the others.
                it.name != null || it.email != null || it.phone != null
            }
            .sortedBy { it.name }
        this.phoneContactsLiveData.postValue(phoneContactsList)
    }

    /**
     * If the device is offline or the call fails, an empty list is posted but recentContactsList
     * keeps its previous value.
     */
    fun getRecentContacts() {
        coroutine.launch {
            if (!NetworkUtil.isInternetConnectivityAvailable(
                    ServePlatformApplication.instance
                )
            ) {
                recentContactsLiveData.postValue(emptyList())
                return@launch
            }
            try {
                recentContactsList = moneyServiceRepository.recentContacts()
                recentContactsLiveData.postValue(recentContactsList)
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                recentContactsLiveData.postValue(emptyList())
            }
        }
    }

    fun getSearchedContacts(query: String) {
        searchJob?.cancel()
        searchJob = coroutine.launch {
            // An empty query republishes the cached lists without a network call and leaves the
            // recent list as it is.
            if (query.isEmpty()) {
                phoneContactsLiveData.postValue(this@SendMoneyListContactsViewModel.phoneContactsList)
                showAllPeopleContacts.postValue(this@SendMoneyListContactsViewModel.allPeopleContactsList)
                return@launch
            }

            val filteredPhoneContacts = mutableListOf<Contact>()

            // Case-insensitive substring match on the name, phone or email; for example, "ann"
            // matches "Joanna".
            phoneContactsList.forEach { contact ->
                if (contact.name?.contains(query, ignoreCase = true) == true ||
                    contact.phone?.contains(query, ignoreCase = true) == true ||
                    contact.email?.contains(query, ignoreCase = true) == true
                ) {
                    filteredPhoneContacts.add(contact)
                }
            }

            try {
                val contacts = moneyServiceRepository.getSearchContacts(
                    SearchContactsRequest(query = query, context = moneyOutContext)
                )
                // Checks for cancellation before the cache is overwritten. If the request fails,
                // the filter below runs on the previously cached list.
                ensureActive()
                allPeopleContactsList = contacts
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
            }

            val filteredContacts = mutableListOf<Contact>()

            // Server results are filtered again locally with the same substring rule as the device
            // contacts.
            allPeopleContactsList.forEach { contact ->
                if (contact.name?.contains(query, ignoreCase = true) == true ||
                    contact.phone?.contains(query, ignoreCase = true) == true ||
                    contact.email?.contains(query, ignoreCase = true) == true
                ) {
                    filteredContacts.add(contact)
                }
            }

            val filteredRecentContacts = mutableListOf<Contact>()

            recentContactsList.forEach { contact ->
                if (contact.name?.startsWith(query, ignoreCase = true) == true ||
                    contact.phone?.startsWith(query, ignoreCase = true) == true ||
                    contact.email?.startsWith(query, ignoreCase = true) == true
                ) {
                    filteredRecentContacts.add(contact)
                }
            }

            withContext(Dispatchers.Main) {
                phoneContactsLiveData.postValue(filteredPhoneContacts)
                showAllPeopleContacts.postValue(filteredContacts)
                // The recent list stays hidden while a query is active; onSearchQueryEmpty reloads
                // it.
                recentContactsLiveData.postValue(emptyList())
            }
        }
    }

    /**
     * Cancels any pending search, reloads the recent contacts and the unfiltered server list (only
     * the empty query makes getAllPeopleContacts post), then republishes the device contacts.
     */
    fun onSearchQueryEmpty() {
        searchJob?.cancel()
        getRecentContacts()
        getAllPeopleContacts("")
        phoneContactsLiveData.postValue(phoneContactsList)
    }

    /**
     * Java callers see this method as loadAccount. It posts the one account whose type is SUB for
     * family-account users and MAIN for everyone else. If no account or more than one matches,
     * single throws; the error is recorded and nothing is posted.
     */
    @JvmName("loadAccount")
    fun getAccount() {
        coroutine.launch {
            try {
                val accounts = dashboardRepository.getAccounts()
                withContext(Dispatchers.Main) {
                    account.postValue(accounts.single {
                        it.type == if (sessionManager.user.familyAccount) Account.Type.SUB else Account.Type.MAIN
                    })
                }
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                if (e is HttpException) {
                    e.convertErrorBody()
                }
            }
        }
    }

    /**
     * Cancels the private scope, since the framework only cancels viewModelScope.
     */
    override fun onCleared() {
        coroutine.cancel()
        super.onCleared()
    }

}
