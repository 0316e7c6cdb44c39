/*
 * Describes where the account settings screen can navigate next and what data each move carries.
 * Three destinations (auto accept, close account, fee summary) take no arguments, so their
 * companion factories return a bare action id. The freeze card and replace card moves wrap the
 * chosen Account in a data class, which packs it into a Bundle when navigation asks for arguments.
 * Callers get every direction through the companion object.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

/**
 * The private constructor means this outer class is never instantiated; it only groups the nested
 * direction classes and the companion factories.
 */
class AccountSettingsFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal accounts compare equal, and the account is fixed
   * once the direction is built.
   */
  data class ActionAccountSettingsFragmentToFreezeCardFragment(
    public val account: Account
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_accountSettingsFragment_to_freezeCardFragment

      @SuppressWarnings("CheckResult")
      @Suppress("CAST_NEVER_SUCCEEDS")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        // The storage type is chosen from Account's class at runtime. Parcelable is checked first,
        // so a class implementing both interfaces is stored as Parcelable. The value always goes
        // under the key "account", which the destination must read back.
        if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
          result.putParcelable("account", this.account as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
          result.putSerializable("account", this.account as Serializable)
        } else {
          // This is thrown each time getArguments runs, not when the direction is built, so a bad
          // Account type only fails at navigation time.
          throw UnsupportedOperationException(Account::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionAccountSettingsFragmentToReplaceCardFragment(
    public val account: Account
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_accountSettingsFragment_to_replaceCardFragment

      @SuppressWarnings("CheckResult")
      @Suppress("CAST_NEVER_SUCCEEDS")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        // Same branch order as the freeze card direction: Parcelable first, then Serializable,
        // otherwise an exception, with the same "account" key.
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

  /**
   * The no-argument actions use ActionOnlyNavDirections, which carries just the action id and no
   * Bundle contents.
   */
  public companion object {
    public fun actionAccountSettingsFragmentToAutoAcceptFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountSettingsFragment_to_autoAcceptFragment)

    public fun actionAccountSettingsFragmentToCloseAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountSettingsFragment_to_closeAccountFragment)

    public fun actionAccountSettingsFragmentToFeeSummaryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountSettingsFragment_to_feeSummaryFragment)

    /**
     * The two card actions need the Account passed in, because their destinations read it from the
     * "account" argument.
     */
    public
        fun actionAccountSettingsFragmentToFreezeCardFragment(account: Account): NavDirections =
        ActionAccountSettingsFragmentToFreezeCardFragment(account)

    public
        fun actionAccountSettingsFragmentToReplaceCardFragment(account: Account): NavDirections =
        ActionAccountSettingsFragmentToReplaceCardFragment(account)
  }
}
