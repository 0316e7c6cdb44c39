package com.solbetor.platform.ui.money.moneyin.contacts

/**
 * Where the contact on the add-contact screen came from: typed in (NEW_CONTACT) or picked from the
 * phone's contacts (PHONE_CONTACT). Passed as a Serializable navigation argument.
 */
enum class ContactType {
    NEW_CONTACT,
    PHONE_CONTACT
}
