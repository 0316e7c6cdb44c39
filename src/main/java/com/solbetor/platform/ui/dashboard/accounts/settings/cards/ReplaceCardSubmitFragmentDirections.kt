/*
 * Describes the navigation action from the card-replacement submit screen to the account detail
 * screen, carrying the account id and the Account object. The companion factory builds the data
 * class, and the navigation component reads its action id and argument Bundle from it.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

class ReplaceCardSubmitFragmentDirections private constructor() {
  data class ActionReplaceCardFragmentToAccountdDetailFragment(
    val accountId: String,
    val account: Account
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_replace_card_fragment_to_accountd_detail_fragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The Bundle keys "accountId" and "account" are the names under which the destination reads
      // these arguments.
      result.putString("accountId", this.accountId)
      // Parcelable is checked first, so an Account that implements both is stored as a Parcelable.
      // One that implements neither makes this method throw.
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

  companion object {
    fun actionReplaceCardFragmentToAccountdDetailFragment(accountId: String,
        account: Account): NavDirections = ActionReplaceCardFragmentToAccountdDetailFragment(accountId,
        account)
  }
}
