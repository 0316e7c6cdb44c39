/*
 * Navigation actions out of the create sub-account screen. One action goes to the info screen and
 * carries no arguments. The other goes to the profile address screen and carries handleBack and an
 * optional account, packed into a Bundle by the data class.
 */
package com.solbetor.platform.ui.dashboard.subaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

class CreateSubAccountFragmentDirections private constructor() {
  data class ActionSubaccountToProfileAddressFragment(
    val handleBack: Int = 0,
    val account: Account? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_subaccount_to_profileAddressFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // handleBack is always written, and it defaults to 0.
      result.putInt("handleBack", this.handleBack)
      // The key used for the account depends on the type's runtime capability: Parcelable is tried
      // first, then Serializable; if Account is neither, the key is left out of the bundle.
      if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
        result.putParcelable("account", this.account as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
        result.putSerializable("account", this.account as Serializable?)
      }
      return result
    }
  }

  companion object {
    fun actionSubaccountToCreateSubAccountInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_subaccount_to_createSubAccountInfoFragment)

    fun actionSubaccountToProfileAddressFragment(handleBack: Int = 0, account: Account? = null):
        NavDirections = ActionSubaccountToProfileAddressFragment(handleBack, account)
  }
}
