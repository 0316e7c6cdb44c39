/*
 * Declares suspend Retrofit calls for the money screens' help pages and for contacts: adding,
 * editing, deleting, searching and listing recent ones.
 */
package com.solbetor.platform.api

import com.solbetor.platform.models.Contact
import com.solbetor.platform.models.network.response.HelpPage
import com.solbetor.platform.remote.ContactRequest
import com.solbetor.platform.remote.SearchContactsRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MoneyService {
    /** The help pages of the money screens. */
    @GET("help")
    suspend fun getAboutText(): List<HelpPage>

    @POST("contacts")
    suspend fun addContact(@Body contactRequest: ContactRequest)

    /**
     * contactId fills the {contactId} segment. removeContact and updateContact address the same
     * contacts/{contactId} URL and differ only as DELETE versus PUT, with a ContactRequest body on
     * the PUT.
     */
    @DELETE("contacts/{contactId}")
    suspend fun removeContact(@Path("contactId") contactId: String)

    @PUT("contacts/{contactId}")
    suspend fun updateContact(@Path("contactId") contactId: String, @Body contactRequest: ContactRequest)

    @POST("contacts/search")
    suspend fun searchContacts(@Body searchContactsRequest: SearchContactsRequest): List<Contact>

    @GET("contacts/recent")
    suspend fun recentContacts(): List<Contact>
}
