/*
 * Carries the optional contact handed to the edit-contact screen through a Bundle under the key
 * "contact". toBundle and fromBundle must agree on that key and on the Parcelable-or-Serializable
 * check, so a bundle built by one can be read back by the other.
 */
package com.solbetor.platform.ui.money.moneyout.contacts.editcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solbetor.platform.models.Contact
import java.io.Serializable

data class SendMoneyEditContactFragmentArgs(
    val contact: Contact? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on Contact's class, not on the value, so a null contact still writes
        // the key with a null value.
        if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
            result.putParcelable("contact", this.contact as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
            result.putSerializable("contact", this.contact as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): SendMoneyEditContactFragmentArgs {
            // The class loader is set before reading so that the stored Contact can be restored
            // from the bundle.
            bundle.setClassLoader(SendMoneyEditContactFragmentArgs::class.java.classLoader)
            var __contact : Contact? = null
            // A missing key leaves the contact null, which matches the constructor default.
            if (bundle.containsKey("contact")) {
                if (Parcelable::class.java.isAssignableFrom(Contact::class.java) ||
                    Serializable::class.java.isAssignableFrom(Contact::class.java)) {
                    __contact = bundle.get("contact") as Contact?
                } else {
                    throw UnsupportedOperationException(Contact::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return SendMoneyEditContactFragmentArgs(__contact)
        }
    }
}
