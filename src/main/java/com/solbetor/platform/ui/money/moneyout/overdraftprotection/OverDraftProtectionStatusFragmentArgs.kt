/*
 * Carries the optional enrollment response for the overdraft protection status screen, converting
 * it to and from a navigation Bundle under the single key "overdraftProtectionStatusResponse".
 * toBundle writes the value with either the Parcelable or the Serializable setter, chosen by a
 * runtime check on the response class. fromBundle reverses it, leaving the value null when the key
 * is absent.
 */
package com.solbetor.platform.ui.money.moneyout.overdraftprotection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solbetor.platform.models.network.response.EnrollOverDraftProtectionResponse
import java.io.Serializable

data class OverDraftProtectionStatusFragmentArgs(
    val overdraftProtectionStatusResponse: EnrollOverDraftProtectionResponse? = null,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not on the instance, so a null response is still
        // written under the key; Parcelable is tried first and wins if the class is both.
        if (Parcelable::class.java.isAssignableFrom(EnrollOverDraftProtectionResponse::class.java)) {
            result.putParcelable("overdraftProtectionStatusResponse", this.overdraftProtectionStatusResponse as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EnrollOverDraftProtectionResponse::class.java)) {
            result.putSerializable("overdraftProtectionStatusResponse", this.overdraftProtectionStatusResponse as Serializable?)
        }
        return result
    }

    override fun toString(): String =
        "OverDraftProtectionStatusFragmentArgs(overdraftProtectionStatusResponse=$overdraftProtectionStatusResponse)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OverDraftProtectionStatusFragmentArgs {
            // Set before reading so that a Parcelable response can be unmarshalled with classes
            // from this app's class loader.
            bundle.setClassLoader(OverDraftProtectionStatusFragmentArgs::class.java.classLoader)
            val hasKey = bundle.containsKey("overdraftProtectionStatusResponse")
            var slotValue: EnrollOverDraftProtectionResponse? = null
            // A missing key keeps the null default, the same value the constructor uses when no
            // argument is given.
            if (hasKey) {
                if (Parcelable::class.java.isAssignableFrom(EnrollOverDraftProtectionResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(EnrollOverDraftProtectionResponse::class.java)
                ) {
                    // Bundle.get returns the stored object whichever setter wrote it, so one
                    // nullable cast covers both cases.
                    slotValue = bundle.get("overdraftProtectionStatusResponse") as EnrollOverDraftProtectionResponse?
                } else {
                    throw UnsupportedOperationException(
                        EnrollOverDraftProtectionResponse::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

            return OverDraftProtectionStatusFragmentArgs(overdraftProtectionStatusResponse = slotValue)
        }
    }
}
