/*
 * Holds the four arguments this confirmation screen receives and converts them to and from a
 * Bundle. toBundle writes each string under its own key and stores the account as Parcelable or
 * Serializable, depending on which interface Account implements. fromBundle reads the same keys
 * back. Strings absent from the bundle become empty strings and a missing account becomes null,
 * matching the constructor defaults, so a round trip returns equal values.
 */
package com.solbetor.platform.ui.money.moneyin.successconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

data class RequestMoneySuccessConfirmationFragmentArgs(
    val transactionId: String = "",
    val contactName: String = "",
    val amount: String = "",
    val account: Account? = null
) : NavArgs {
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun toBundle(): Bundle {
            val result = Bundle()
            result.putString("transactionId", this.transactionId)
            result.putString("contactName", this.contactName)
            result.putString("amount", this.amount)
            // The storage form is chosen at runtime from Account's type; if Account implements
            // neither interface, no account key is written at all.
            if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
                result.putParcelable("account", this.account as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
                result.putSerializable("account", this.account as Serializable?)
            }
            return result
        }

        companion object {
            @JvmStatic
            @Suppress("DEPRECATION")
            fun fromBundle(bundle: Bundle): RequestMoneySuccessConfirmationFragmentArgs {
                // Using this class's loader lets the bundle unmarshal the app's own account class
                // when it reads the account back.
                bundle.classLoader = RequestMoneySuccessConfirmationFragmentArgs::class.java.classLoader
                val transactionId: String?
                if (bundle.containsKey("transactionId")) {
                    transactionId = bundle.getString("transactionId")
                    // A key that is present but holds null is rejected, while an absent key falls
                    // back to an empty string; putString("transactionId", null) throws here, but
                    // leaving the key out yields "".
                    if (transactionId == null) {
                        throw IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    transactionId = ""
                }
                val contactName: String?
                if (bundle.containsKey("contactName")) {
                    contactName = bundle.getString("contactName")
                    if (contactName == null) {
                        throw IllegalArgumentException("Argument \"contactName\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    contactName = ""
                }
                val amount: String?
                if (bundle.containsKey("amount")) {
                    amount = bundle.getString("amount")
                    if (amount == null) {
                        throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    amount = ""
                }

                val account : Account?
                if (!bundle.containsKey("account")) {
                    account = null
                }
                else {
                    // This exception is reached only when an account key is present and Account
                    // implements neither interface.
                    if (
                        !Parcelable::class.java.isAssignableFrom(Account::class.java) &&
                        !Serializable::class.java.isAssignableFrom(Account::class.java)
                    ) {
                        throw UnsupportedOperationException(Account::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // A stored null stays null; a value of another type under this key fails the
                    // cast with ClassCastException.
                    account = bundle.get("account") as Account?
                }
                return RequestMoneySuccessConfirmationFragmentArgs(transactionId, contactName, amount, account)
            }
        }
    }
