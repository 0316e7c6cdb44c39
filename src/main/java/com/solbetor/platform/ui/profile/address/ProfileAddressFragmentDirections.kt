/*
 * Builds the navigation requests that leave the address screen, each pairing an action id with the
 * argument Bundle its destination reads. The companion factory methods are the entry points. Two
 * of them return data classes that pack an Account or a handleBack value, and the profile route
 * carries no arguments.
 */
package com.solbetor.platform.ui.profile.address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

class ProfileAddressFragmentDirections private constructor() {
  data class ActionProfileAddressFragmentToReplaceCardFragment(
    val account: Account
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_profileAddressFragment_to_replace_card__Fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        // Here account is non-null. When Account is neither Parcelable nor Serializable, this
        // throws rather than leaving the key out as ProfileAddressFragmentArgs.toBundle does.
        if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
          result.putParcelable("account", this.account as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
          result.putSerializable("account", this.account as Serializable)
        } else {
          throw UnsupportedOperationException(Account::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionProfileAddressFragmentToProfileEditAddressFragment(
    val handleBack: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_profileAddressFragment_to_profileEditAddressFragment

      override fun getArguments(): Bundle {
        val result = Bundle()
        // Always written, so the edit screen receives 0 when the caller relied on the default.
        result.putInt("handleBack", this.handleBack)
        return result
      }
  }

  companion object {
    fun actionProfileAddressFragmentToProfileEditAddressFragment(handleBack: Int = 0): NavDirections = ActionProfileAddressFragmentToProfileEditAddressFragment(handleBack)

    /**
     * ActionOnlyNavDirections pairs the action id with an empty argument Bundle.
     */
    fun actionProfileAddressFragmentToProfileFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileAddressFragment_to_profileFragment)

    fun actionProfileAddressFragmentToReplaceCardFragment(account: Account): NavDirections = ActionProfileAddressFragmentToReplaceCardFragment(account)
  }
}
