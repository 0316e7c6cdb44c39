/*
 * Exposes the contact operations of the injected MoneyService as suspend functions that each move
 * the network call onto Dispatchers.IO with withContext. Callers on the main thread can then await
 * adding, removing, updating, searching and listing recent contacts.
 */
package com.solbetor.platform.repository

import com.solbetor.platform.api.MoneyService
import com.solbetor.platform.models.Contact
import com.solbetor.platform.remote.ContactRequest
import com.solbetor.platform.remote.SearchContactsRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Singleton scope shares one instance per injection component.
 */
@Singleton
class MoneyServiceRepository @Inject constructor(
    private val moneyService: MoneyService
){
    suspend fun addContact(contactRequest: ContactRequest) = withContext(Dispatchers.IO) {
        moneyService.addContact(contactRequest)
    }

    /**
     * Takes only the identifier and forwards it to removeContact.
     */
    suspend fun deleteContact(contactId: String) = withContext(Dispatchers.IO) {
        moneyService.removeContact(contactId)
    }

    /**
     * The identifier selects which contact to update, and the request carries its new data.
     */
    suspend fun editContact(contactId: String, contactRequest: ContactRequest) = withContext(Dispatchers.IO) {
        moneyService.updateContact(contactId, contactRequest)
    }

    suspend fun getSearchContacts(searchContactsRequest: SearchContactsRequest): List<Contact> = withContext(Dispatchers.IO) {
        moneyService.searchContacts(searchContactsRequest)
    }

    suspend fun recentContacts(): List<Contact> = withContext(Dispatchers.IO) {
        moneyService.recentContacts()
    }
}
