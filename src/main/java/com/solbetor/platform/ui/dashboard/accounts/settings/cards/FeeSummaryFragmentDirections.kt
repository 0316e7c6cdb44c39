/*
 * Navigation directions from the fee summary screen to the error screen. The companion factory
 * builds a data-class NavDirections that carries an ERROR_TYPE, supplies the action id and packs
 * the value into a Bundle under the key "errorType". The private constructor leaves the companion
 * factory as the only way to build directions.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.ERROR_TYPE
import java.io.Serializable

class FeeSummaryFragmentDirections private constructor() {
    data class ActionFeeSummaryFragmentToErrorFragment(
        val errorType: ERROR_TYPE
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_fee_summary_fragment_to_errorFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked before Serializable; an enum ERROR_TYPE would take the
            // Serializable branch because Kotlin enums implement Serializable.
            if (Parcelable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
                result.putParcelable("errorType", this.errorType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
                result.putSerializable("errorType", this.errorType as Serializable)
            } else {
                // This is thrown only when getArguments is called, not when the directions object
                // is built.
                throw UnsupportedOperationException(ERROR_TYPE::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionFeeSummaryFragmentToErrorFragment(errorType: ERROR_TYPE): NavDirections =
                ActionFeeSummaryFragmentToErrorFragment(errorType)
    }
}
