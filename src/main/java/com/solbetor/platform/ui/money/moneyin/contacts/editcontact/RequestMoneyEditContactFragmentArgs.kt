/*
 * Passes an optional Contact to a navigation destination as one Bundle entry under the key
 * "contact". toBundle writes it as Parcelable when Contact implements Parcelable, or otherwise as
 * Serializable. fromBundle reads the same key back, and gives a null contact when the key is
 * absent.
 */
package com.solbetor.platform.ui.money.moneyin.contacts.editcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solbetor.platform.models.Contact
import java.io.Serializable

data class RequestMoneyEditContactFragmentArgs(
    val contact: Contact? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Contact implementing both is stored as Parcelable. If
        // it implements neither, nothing is written and the returned bundle is empty.
        if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
            result.putParcelable("contact", this.contact as Parcelable?)
        } else {
            if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
                result.putSerializable("contact", this.contact as Serializable?)
            }
        }
        return result
    }

    override fun toString(): String {
        return "RequestMoneyEditContactFragmentArgs(contact=$contact)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestMoneyEditContactFragmentArgs {
            // The class loader lets the Contact class be resolved when the stored value is
            // unparceled.
            bundle.classLoader = RequestMoneyEditContactFragmentArgs::class.java.classLoader
            val __contact = when {
                bundle.containsKey("contact") -> {
                    if (Parcelable::class.java.isAssignableFrom(Contact::class.java) ||
                        Serializable::class.java.isAssignableFrom(Contact::class.java)
                    ) {
                        // A key that is present but holds null also yields a null contact.
                        bundle["contact"] as Contact?
                    } else {
                        // Reached only when the key is present and Contact implements neither
                        // interface.
                        throw UnsupportedOperationException(
                            Contact::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
                else -> null
            }
            return RequestMoneyEditContactFragmentArgs(__contact)
        }
    }
}
