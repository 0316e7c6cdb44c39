/*
 * Holds the two navigation arguments for the add-contact screen and converts them to and from a
 * Bundle under the keys "contact" and "contactType". toBundle stores each value as Parcelable or
 * Serializable, whichever interface its class implements. fromBundle reads the same keys back and
 * falls back to a null contact and NEW_CONTACT when a key is absent, so both sides must keep the
 * key strings in step.
 */
package com.solbetor.platform.ui.money.moneyin.contacts.addcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solbetor.platform.models.Contact
import com.solbetor.platform.ui.money.moneyin.contacts.ContactType
import java.io.Serializable

data class RequestMoneyAddContactFragmentArgs(
  val contact: Contact? = null,
  val contactType: ContactType = ContactType.NEW_CONTACT
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the class, not the value, so a null contact is still written under
    // "contact" as a null entry.
    if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
      result.putParcelable("contact", this.contact as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
      result.putSerializable("contact", this.contact as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(ContactType::class.java)) {
      result.putParcelable("contactType", this.contactType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ContactType::class.java)) {
      result.putSerializable("contactType", this.contactType as Serializable)
    }
    return result
  }

  override fun toString(): String =
      StringBuilder("RequestMoneyAddContactFragmentArgs(")
        .append("contact=")
        .append(contact)
        .append(", ")
        .append("contactType=")
        .append(contactType)
        .append(")")
        .toString()

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RequestMoneyAddContactFragmentArgs {
      // The bundle needs the app's class loader to rebuild Parcelable app types such as Contact.
      bundle.setClassLoader(RequestMoneyAddContactFragmentArgs::class.java.classLoader)
      val __contact : Contact?
      if (bundle.containsKey("contact")) {
        if (Parcelable::class.java.isAssignableFrom(Contact::class.java) ||
            Serializable::class.java.isAssignableFrom(Contact::class.java)) {
          // If the bundle holds some other type under this key, the cast throws
          // ClassCastException.
          __contact = bundle.get("contact") as Contact?
        } else {
          throw UnsupportedOperationException(Contact::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __contact = null
      }
      val __contactType : ContactType?
      if (bundle.containsKey("contactType")) {
        if (Parcelable::class.java.isAssignableFrom(ContactType::class.java) ||
            Serializable::class.java.isAssignableFrom(ContactType::class.java)) {
          __contactType = bundle.get("contactType") as ContactType?
        } else {
          throw UnsupportedOperationException(ContactType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected; only an absent key gets the
        // NEW_CONTACT default.
        if (__contactType == null) {
          throw IllegalArgumentException("Argument \"contactType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __contactType = ContactType.NEW_CONTACT
      }
      return RequestMoneyAddContactFragmentArgs(__contact, __contactType)
    }
  }
}
