/*
 * Holds the arguments of the request-money screen and converts them to and from a Bundle under the
 * keys "contact", "account" and "destination". fromBundle requires contact to be present and
 * non-null. It falls back to null for a missing account and to "MoneyInFragment" for a missing
 * destination. toBundle writes the same keys back, so the two methods round-trip. Both check at
 * runtime whether each model class is Parcelable or Serializable before reading or writing it.
 */
package com.solbetor.platform.ui.money.moneyin.requestmoney

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solbetor.platform.models.Contact
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

/**
 * Only contact is required; account and destination default to the same values that fromBundle
 * uses when their keys are absent.
 */
data class RequestMoneyFragmentArgs(
    val contact: Contact,
    val account: Account? = null,
    val destination: String = "MoneyInFragment",
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestMoneyFragmentArgs {
            // The class loader is set before any read so that Parcelable model values from this
            // app can be unparceled from the bundle.
            bundle.classLoader = RequestMoneyFragmentArgs::class.java.classLoader
            val __contact : Contact?
            if (bundle.containsKey("contact")) {
                // The check is made on the class, not on the stored value, so it gives the same
                // answer on every call.
                if (Parcelable::class.java.isAssignableFrom(Contact::class.java) ||
                        Serializable::class.java.isAssignableFrom(Contact::class.java)) { __contact =
                        bundle.get("contact") as Contact?
                } else {
                    throw UnsupportedOperationException(Contact::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw
                        IllegalArgumentException("Required argument \"contact\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but mapped to null still fails here, so contact in the result
            // is never null.
            if (__contact == null) {
                throw IllegalArgumentException("Argument \"contact\" is marked as non-null but was passed a null value.")
            }
            val __account : Account?
            if (bundle.containsKey("account")) {
                if (Parcelable::class.java.isAssignableFrom(Account::class.java) ||
                        Serializable::class.java.isAssignableFrom(Account::class.java)) { __account =
                        bundle.get("account") as Account?
                } else {
                    throw UnsupportedOperationException(Account::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing account key is accepted and yields null, unlike contact.
                __account = null
            }
            val __destination : String?
            if (bundle.containsKey("destination")) {
                __destination = bundle.getString("destination")
                // An explicit null is rejected rather than defaulted: a bundle holding
                // destination=null throws, while a bundle with no destination key gets
                // "MoneyInFragment".
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                }
            } else {
                __destination = "MoneyInFragment"
            }
            return RequestMoneyFragmentArgs(__contact, __account, __destination)
        }
    }
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tried first, so a Contact class that implements both interfaces is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
            __result.putParcelable("contact", this.contact as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
            __result.putSerializable("contact", this.contact as Serializable)
        } else {
            throw UnsupportedOperationException(Contact::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
            __result.putParcelable("account", this.account)
        } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
            __result.putSerializable("account", this.account as Serializable?)
        }
        // destination is always written, so a bundle built here never takes the default branch in
        // fromBundle.
        __result.putString("destination", this.destination)
        return __result
    }
}
