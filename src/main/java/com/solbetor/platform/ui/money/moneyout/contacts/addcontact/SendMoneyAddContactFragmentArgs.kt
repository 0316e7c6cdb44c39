/*
 * Passes an optional contact and its type between screens as navigation arguments. toBundle writes
 * them under the keys "contact" and "contactType", and fromBundle reads the same keys back. Each
 * value is stored as Parcelable when its class implements that interface, and as Serializable
 * otherwise. A missing key falls back to the constructor default.
 */
package com.solbetor.platform.ui.money.moneyout.contacts.addcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solbetor.platform.models.Contact
import com.solbetor.platform.ui.money.moneyin.contacts.ContactType
import java.io.Serializable

data class SendMoneyAddContactFragmentArgs(
    val contact: Contact? = null,
    val contactType: ContactType = ContactType.NEW_CONTACT
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The interface check runs at runtime, so if Contact implements neither interface nothing
        // is written, and fromBundle later yields a null contact.
        if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
            result.putParcelable("contact", contact as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
            result.putSerializable("contact", contact as Serializable?)
        }
        // This is the same choice for contactType, which is non-null, so its casts have no
        // nullable form.
        if (Parcelable::class.java.isAssignableFrom(ContactType::class.java)) {
            result.putParcelable("contactType", contactType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContactType::class.java)) {
            result.putSerializable("contactType", contactType as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SendMoneyAddContactFragmentArgs {
            val __contact : Contact?
            bundle.classLoader = SendMoneyAddContactFragmentArgs::class.java.classLoader
            if (bundle.containsKey("contact")) {
                if (Parcelable::class.java.isAssignableFrom(Contact::class.java) ||
                    Serializable::class.java.isAssignableFrom(Contact::class.java)
                ) {
                    // If the key is present with a null value, the result is a null contact, which
                    // the nullable field accepts.
                    __contact = bundle.get("contact") as Contact?
                } else {
                    throw UnsupportedOperationException(Contact::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __contact = null
            }
            val __contactType: ContactType
            if (bundle.containsKey("contactType")) {
                if (Parcelable::class.java.isAssignableFrom(ContactType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ContactType::class.java)
                ) {
                    // Unlike contact, a stored null is rejected here, because this field cannot
                    // hold null.
                    __contactType = bundle.get("contactType") as ContactType?
                        ?: throw IllegalArgumentException(
                            "Argument \"contactType\" is marked as non-null but was passed a null value."
                        )
                } else {
                    throw UnsupportedOperationException(ContactType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key takes the same default as the constructor, so default-built args
                // survive a toBundle and fromBundle round trip.
                __contactType = ContactType.NEW_CONTACT
            }
            return SendMoneyAddContactFragmentArgs(__contact, __contactType)
        }
    }
}
