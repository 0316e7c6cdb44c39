/*
 * Holds the four navigation arguments for the success screen and converts them to and from a
 * Bundle under matching keys. toBundle writes each field. fromBundle reads each key back, uses the
 * declared default when a key is missing, and rejects an explicit null for any of the three
 * strings. How the account is stored depends on whether Account implements Parcelable or
 * Serializable, which is checked at runtime.
 */
package com.solbetor.platform.ui.money.moneyout.successconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

/**
 * The defaults let the screen open with no arguments: three empty strings and no account.
 */
data class SendMoneySuccessConfirmationFragmentArgs(
  val transactionId: String = "",
  val contactName: String = "",
  val amount: String = "",
  val account: Account? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("transactionId", this.transactionId)
    result.putString("contactName", this.contactName)
    result.putString("amount", this.amount)
    // Parcelable is checked first, so a type that implements both is stored as Parcelable; a type
    // that implements neither leaves the account out of the bundle.
    if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
      result.putParcelable("account", this.account as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
      result.putSerializable("account", this.account as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SendMoneySuccessConfirmationFragmentArgs {
      // Sets the class loader so a Parcelable Account can be unmarshalled from the bundle.
      bundle.setClassLoader(SendMoneySuccessConfirmationFragmentArgs::class.java.classLoader)
      val __transactionId : String
      // A key that is present but null throws. An absent key gives "", so a bundle without
      // "transactionId" yields an empty ID.
      if (bundle.containsKey("transactionId")) {
        __transactionId = bundle.getString("transactionId") ?:
            throw IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.")
      } else {
        __transactionId = ""
      }
      val __contactName : String
      if (bundle.containsKey("contactName")) {
        __contactName = bundle.getString("contactName") ?:
            throw IllegalArgumentException("Argument \"contactName\" is marked as non-null but was passed a null value.")
      } else {
        __contactName = ""
      }
      val __amount : String
      if (bundle.containsKey("amount")) {
        __amount = bundle.getString("amount") ?:
            throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
      } else {
        __amount = ""
      }
      val __account : Account?
      if (bundle.containsKey("account")) {
        // The same reflection check as in toBundle, but here a type that implements neither
        // interface throws instead of skipping the account.
        if (Parcelable::class.java.isAssignableFrom(Account::class.java) ||
            Serializable::class.java.isAssignableFrom(Account::class.java)) {
          // A stored null stays null, and an object of another type fails the cast with
          // ClassCastException.
          __account = bundle.get("account") as Account?
        } else {
          throw UnsupportedOperationException(Account::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __account = null
      }
      // The arguments are positional and must follow the constructor order: ID, contact name,
      // amount, account.
      return SendMoneySuccessConfirmationFragmentArgs(__transactionId, __contactName, __amount, __account)
    }
  }
}
