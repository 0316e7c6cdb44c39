/*
 * Holds the help page's two navigation arguments and converts them to and from a Bundle under the
 * keys isOkayButtonVisible and type.
 */
package com.solbetor.platform.ui.money.help

import android.os.Bundle
import androidx.navigation.NavArgs

data class MoneyHelpFragmentArgs(
    val isOkayButtonVisible: Boolean = true,
    val type: String = "MoneyInFragment"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isOkayButtonVisible", this.isOkayButtonVisible)
        result.putString("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoneyHelpFragmentArgs {
            bundle.classLoader = MoneyHelpFragmentArgs::class.java.classLoader
            val __isOkayButtonVisible : Boolean
            // A missing key falls back to the same default as the constructor, so an empty bundle
            // yields true and MoneyInFragment.
            if (bundle.containsKey("isOkayButtonVisible")) {
                __isOkayButtonVisible = bundle.getBoolean("isOkayButtonVisible")
            } else {
                __isOkayButtonVisible = true
            }
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                // A type key that is present but holds null is rejected, not defaulted, because
                // type is non-null.
                if(__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                __type = "MoneyInFragment"
            }
            return MoneyHelpFragmentArgs(__isOkayButtonVisible, __type)
        }
    }
}
