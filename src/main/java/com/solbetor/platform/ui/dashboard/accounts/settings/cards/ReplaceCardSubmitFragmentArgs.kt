/*
 * Carries the five arguments the replace-card screen needs between navigation destinations.
 * toBundle writes them under fixed keys (account, price, card_was, card_description, shipping_id)
 * and fromBundle reads them back under the same keys, so the two must change together. Account is
 * stored as Parcelable when its type implements that, otherwise as Serializable, and any other
 * type makes both methods throw. fromBundle rejects a missing key or a null value with
 * IllegalArgumentException, so the screen cannot open without all five values.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

data class ReplaceCardSubmitFragmentArgs(
    val account: Account,
    val price: Float,
    val cardWas: String,
    val cardDescription: String,
    val shippingId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is always stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
            result.putParcelable("account", this.account as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
            result.putSerializable("account", this.account as Serializable)
        } else {
            throw UnsupportedOperationException(Account::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putFloat("price", this.price)
        result.putString("card_was", this.cardWas)
        result.putString("card_description", this.cardDescription)
        result.putString("shipping_id", this.shippingId)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ReplaceCardSubmitFragmentArgs {
            // Lets the Bundle unmarshal Account with the app's class loader. The default loader
            // may not find app classes.
            bundle.classLoader = ReplaceCardSubmitFragmentArgs::class.java.classLoader
            val __account : Account?
            if (bundle.containsKey("account")) {
                if (Parcelable::class.java.isAssignableFrom(Account::class.java)
                        || Serializable::class.java.isAssignableFrom(Account::class.java)) {
                    // A single get call covers both storage forms, because either one casts
                    // directly to Account.
                    __account = bundle.get("account") as Account?
                } else {
                    throw UnsupportedOperationException(Account::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__account == null) {
                    throw IllegalArgumentException(
                            "Argument \"account\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue")
            }
            val __price : Float
            if (bundle.containsKey("price")) {
                // getFloat returns 0.0 if the key holds a value that is not a Float, so only the
                // key's presence is checked here.
                __price = bundle.getFloat("price")
            } else {
                throw IllegalArgumentException("Required argument \"price\" is missing and does not have an android:defaultValue")
            }
            val __cardWas : String?
            if (bundle.containsKey("card_was")) {
                // getString yields null both for a stored null and for a value that is not a
                // String. Either case is rejected below.
                __cardWas = bundle.getString("card_was")
                if (__cardWas == null) {
                    throw IllegalArgumentException(
                            "Argument \"card_was\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"card_was\" is missing and does not have an android:defaultValue")
            }
            val __cardDescription : String?
            if (bundle.containsKey("card_description")) {
                __cardDescription = bundle.getString("card_description")
                if (__cardDescription == null) {
                    throw IllegalArgumentException(
                            "Argument \"card_description\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"card_description\" is missing and does not have an android:defaultValue")
            }
            val __shippingId : String?
            if (bundle.containsKey("shipping_id")) {
                __shippingId = bundle.getString("shipping_id")
                if (__shippingId == null) {
                    throw IllegalArgumentException(
                            "Argument \"shipping_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shipping_id\" is missing and does not have an android:defaultValue")
            }
            // The arguments follow the constructor order: account, price, cardWas,
            // cardDescription, shippingId.
            return ReplaceCardSubmitFragmentArgs(__account, __price, __cardWas, __cardDescription,
                    __shippingId)
        }
    }
}
