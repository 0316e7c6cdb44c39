/*
 * Converts the add-amount screen's arguments between a typed object and an Android Bundle.
 * toBundle writes contact, account and destination under fixed string keys, and fromBundle reads
 * those same keys back into a new instance. The two methods must agree on key names and defaults,
 * so a key renamed in one must be renamed in the other. contact is required, while account falls
 * back to null and destination to "MoneyOutFragment" when their keys are absent.
 */
package com.solbetor.platform.ui.money.moneyout.addamount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solbetor.platform.models.Contact
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

/**
 * The defaults here match the ones fromBundle applies when a key is missing, so a bundle built by
 * toBundle reads back as an equal object.
 */
data class AddAmountFragmentArgs(
    val contact: Contact,
    val account: Account? = null,
    val destination: String = "MoneyOutFragment"
) : NavArgs {
    /**
     * Each branch checks the declared class at runtime to choose putParcelable or putSerializable.
     * A contact type that fits neither throws, but an account type that fits neither is simply not
     * written, and fromBundle then reads it as null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
            result.putParcelable("contact", this.contact as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
            result.putSerializable("contact", this.contact as Serializable)
        } else {
            throw UnsupportedOperationException(Contact::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
            // A null account is still stored under its key, so fromBundle finds the key and reads
            // null back.
            result.putParcelable("account", this.account as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
            result.putSerializable("account", this.account as Serializable?)
        }
        result.putString("destination", this.destination)
        return result
    }

    override fun toString(): String {
        return "AddAmountFragmentArgs(contact=$contact, account=$account, destination=$destination)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddAmountFragmentArgs {
            // The class loader is set before any read so that app classes stored in the bundle can
            // be rebuilt when it is unmarshalled.
            bundle.setClassLoader(AddAmountFragmentArgs::class.java.classLoader)
            return if (bundle.containsKey("contact")) {
                if (!Parcelable::class.java.isAssignableFrom(Contact::class.java) && !Serializable::class.java.isAssignableFrom(
                        Contact::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        Contact::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    // A "contact" key holding null is rejected here; a missing key is rejected
                    // separately by the else branch below.
                    val contact =
                        bundle["contact"] as Contact?
                            ?: throw IllegalArgumentException("Argument \"contact\" is marked as non-null but was passed a null value.")

                    var account: Account? = null
                    if (bundle.containsKey("account")) {
                        if (!Parcelable::class.java.isAssignableFrom(Account::class.java) && !Serializable::class.java.isAssignableFrom(
                                Account::class.java
                            )
                        ) {
                            throw UnsupportedOperationException(
                                Account::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }

                        account = bundle["account"] as Account?
                    }

                    // Example: a bundle holding only contact yields account null and destination
                    // "MoneyOutFragment". A destination key that is present but holds null throws
                    // instead of defaulting.
                    val destination: String = if (bundle.containsKey("destination")) {
                        bundle.getString("destination")
                            ?: throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                    } else {
                        "MoneyOutFragment"
                    }

                    AddAmountFragmentArgs(contact, account, destination)
                }
            } else {
                throw IllegalArgumentException("Required argument \"contact\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
