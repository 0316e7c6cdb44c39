/*
 * Gathers three contact lists for a money-request screen and publishes each through its own
 * LiveData: device contacts read from the Contacts provider, server search results ("all people")
 * and recent contacts. Network calls run in an IO-dispatcher scope that the view model owns and
 * cancels in onCleared. The private list fields cache the last unfiltered results, so
 * getSearchedContacts can filter them and restore them when the query is cleared. searchJob keeps
 * at most one search running. getLocalContacts must run before a search, or the phone results are
 * filtered from an empty list.
 */
package com.solbetor.platform.ui.money.moneyin.contacts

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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * These are column names and MIMETYPE values matched against ContactsContract.Data rows; PHONE or
 * EMAIL decides whether a row's data1 fills the contact's phone or its email.
 */
private const val CONTACT_ID = "contact_id"
private const val DISPLAY_NAME = "display_name"
private const val MIMETYPE = "mimetype"
private const val DATA1 = "data1"
private const val PHONE = "vnd.android.cursor.item/phone_v2"
private const val EMAIL = "vnd.android.cursor.item/email_v2"

@HiltViewModel
class RequestMoneyListContactsViewModel @Inject constructor(
    private val moneyServiceRepository: MoneyServiceRepository,
    private val dashboardRepository: DashboardRepository,
    private val sessionManager: SessionManager
) : ViewModel() {
    val showAllPeopleContacts = MutableLiveData<List<Contact>>()
    /**
     * This scope is not viewModelScope, so it stays alive until onCleared cancels it; once
     * cancelled, later launch calls start nothing.
     */
    val coroutine = CoroutineScope(Dispatchers.IO)
    val phoneContactsLiveData = MutableLiveData<List<Contact>>()
    val recentContactsLiveData = MutableLiveData<List<Contact>>()
    val account = MutableLiveData<Account>()
    /**
     * These caches hold the last unfiltered results; getSearchedContacts and onSearchQueryEmpty
     * republish them.
     */
    private var phoneContactsList: List<Contact> = mutableListOf()
    private var allPeopleContactsList: List<Contact> = listOf()
    private var recentContactsList: List<Contact> = listOf()
    val isFamilyAccount = MutableLiveData<Boolean>()
    private val moneyInContext = "MoneyIn"
    private var searchJob: Job? = null

    /**
     * The Data table has one row per phone, email or other item, so one contact spans several
     * rows; sorting by contact_id keeps those rows together. The query may return null, which
     * getLocalContacts treats as no contacts.
     */
    private fun createCursor(context: Context): Cursor? {
        val contentResolver = context.contentResolver
        val contactsUri = ContactsContract.Data.CONTENT_URI

        val selection = null
        val selectionArgs = null
        val sortOrder = CONTACT_ID
        return contentResolver.query(
            contactsUri,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )
    }

    /**
     * This is initialised at construction, before createCursor can be called, even though it is
     * declared after it.
     */
    private val projection = arrayOf(
        CONTACT_ID,
        DISPLAY_NAME,
        MIMETYPE,
        DATA1
    )

    fun getAccountType() {
        isFamilyAccount.postValue(sessionManager.user.familyAccount)
    }

    /**
     * The server result is always cached, but it is posted only for an empty query; a non-empty
     * query updates the cache silently. When offline, an empty list is posted and the cache is
     * left unchanged.
     */
    fun getAllPeopleContacts(query: String) {
        coroutine.launch {
            val isInternetAvailable = NetworkUtil.isInternetConnectivityAvailable(ServePlatformApplication.instance)
            if (!isInternetAvailable) {
                showAllPeopleContacts.postValue(listOf())
                return@launch
            }
            try {
                allPeopleContactsList = moneyServiceRepository.getSearchContacts(
                    SearchContactsRequest(
                        query, moneyInContext
                    )
                )
                if (query.isEmpty()) {
                    showAllPeopleContacts.postValue(allPeopleContactsList)
                }
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                showAllPeopleContacts.postValue(listOf())
            }
        }
    }

    /**
     * This runs synchronously on the calling thread. Rows are merged per contact id. The name
     * comes from the contact's first row, and a later phone or email row overwrites an earlier
     * one. Example: contact 7 with rows phone A, email B, phone C ends with phone C and email B.
     */
    fun getLocalContacts(context: Context) {
        val contacts = LongSparseArray<Contact>()
        val cursor = createCursor(context)
        cursor?.let {
            // On an empty cursor, isAfterLast is already true, so the loop is skipped.
            it.moveToFirst()
            val contactId = it.getColumnIndex(CONTACT_ID)
            val name = it.getColumnIndex(DISPLAY_NAME)
            val mimetype = it.getColumnIndex(MIMETYPE)
            val data = it.getColumnIndex(DATA1)

            // iterate through all contacts
            while (!it.isAfterLast) {
                val id = it.getLong(contactId)

                // get already added contact or create a new one
                var contact = contacts.get(id)
                if (contact == null) {
                    contact = Contact()
                    contact.name = it.getString(name)
                    contacts.put(id, contact)
                }

                // fill contact details
                when (it.getString(mimetype)) {
                    PHONE -> contact.phone = it.getString(data)
                    EMAIL -> contact.email = it.getString(data)
                }
                it.moveToNext()
            }
            it.close()
        }

        val list = mutableListOf<Contact>()
        // LongSparseArray iterates in ascending id order; sortedBy then reorders by name, and null
        // names sort first.
        for (index in 0 until contacts.size()) {
            list.add(contacts.get(contacts.keyAt(index)))
        }

        phoneContactsList = list.filter { it.name != null || it.email != null || it.phone != null }
            .sortedBy { contact -> contact.name }
        phoneContactsLiveData.postValue(phoneContactsList)
    }

    fun getRecentContacts() {
        coroutine.launch {
            val isInternetAvailable = NetworkUtil.isInternetConnectivityAvailable(ServePlatformApplication.instance)
            if (!isInternetAvailable) {
                recentContactsLiveData.postValue(listOf())
                return@launch
            }
            try {
                recentContactsList = moneyServiceRepository.recentContacts()
                recentContactsLiveData.postValue(recentContactsList)
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                recentContactsLiveData.postValue(listOf())
            }
        }
    }

    fun getSearchedContacts(query: String) {
        // The cached lists are restored with setValue, so this branch must be called on the main
        // thread.
        if (query.isEmpty()) {
            recentContactsLiveData.value = recentContactsList
            showAllPeopleContacts.value = allPeopleContactsList
            phoneContactsLiveData.value = phoneContactsList
            searchJob?.cancel()
        } else {
            searchJob?.cancel()
            // Cancelling the previous job first means a slower earlier search cannot overwrite
            // newer results.
            searchJob = coroutine.launch {
                // A contact matches when any non-null field among name, phone and email contains
                // the query, ignoring case. For example, "ann" matches the name "Joanna" or the
                // email "ann@x".
                val predicate: (Contact) -> Boolean = { contact ->
                    listOfNotNull(
                        contact.name,
                        contact.phone,
                        contact.email
                    ).any { it.contains(query, ignoreCase = true) }
                }

                val filteredPhoneContacts = phoneContactsList.filter(predicate)

                // If the server call fails, the cached all-people list is filtered instead, so
                // some results still appear.
                val searchedContacts: List<Contact> = try {
                    moneyServiceRepository.getSearchContacts(
                        SearchContactsRequest(
                            query, moneyInContext
                        )
                    )
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                    allPeopleContactsList
                }

                // Server results are filtered again with the same predicate, so only contacts
                // whose own fields contain the query are shown.
                val filteredAllContacts = searchedContacts.filter(predicate)

                withContext(Dispatchers.Main) {
                    phoneContactsLiveData.postValue(filteredPhoneContacts)
                    showAllPeopleContacts.postValue(filteredAllContacts)
                    // Recent contacts are emptied while a search is active; they come back through
                    // the empty-query paths.
                    recentContactsLiveData.postValue(listOf())
                }
            }
        }
    }




    override fun onCleared() {
        super.onCleared()
        coroutine.cancel()
    }

    /**
     * Unlike the empty branch of getSearchedContacts, this reloads recent and all-people contacts
     * from the network. Only the phone list is republished from the cache.
     */
    fun onSearchQueryEmpty() {
        searchJob?.cancel()
        getRecentContacts()
        getAllPeopleContacts("")
        phoneContactsLiveData.postValue(phoneContactsList)
    }

    /**
     * A Kotlin function named getAccount would clash on the JVM with the getter generated for the
     * account property, so it is exported under another name.
     */
    @JvmName("loadAccount")
    fun getAccount() {
        coroutine.launch {
            try {
                val accounts = dashboardRepository.getAccounts()
                withContext(Dispatchers.Main) {
                    // single throws when no account, or more than one, has the matching type; that
                    // exception reaches the catch below and is recorded.
                    val account = accounts.single {
                        it.type == if (sessionManager.user.familyAccount) Account.Type.SUB else Account.Type.MAIN
                    }
                    this@RequestMoneyListContactsViewModel.account.postValue(account)
                }
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                if (e is HttpException) e.convertErrorBody()
            }
        }
    }
}
