/*
 * Builds navigation actions that leave the replace-card screen, each pairing a navigation action
 * id with a Bundle of arguments for the destination. Callers get an instance from a companion
 * factory and pass it to a navigation controller, which reads getActionId and getArguments. Each
 * getArguments call builds a fresh Bundle and chooses putParcelable or putSerializable by checking
 * at runtime which interface the argument's class implements. Bundle keys must match the argument
 * names the destination screen reads.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

/**
 * The private constructor means the outer class is only a namespace for the nested actions and the
 * companion factories.
 */
public class ReplaceCardFragmentDirections private constructor() {
  public data class ActionReplaceCardFragmentToFreezeFragment(
    public val account: Account
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_replace_card_fragment_to_freezeFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable. A class implementing neither throws here when the arguments are built, not
        // when the action is created.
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
   * Carries the account and the replacement card details to the submit screen. The extra values
   * are stored under snake_case keys such as "card_was", not under the property names.
   */
  public data class ActionReplaceCardFragmentToReplaceCardSubmitFragment(
    public val account: Account,
    public val price: Float,
    public val cardWas: String,
    public val cardDescription: String,
    public val shippingId: String
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_replace_card_fragment_to_replace_card_submit_fragment

      @Suppress("CAST_NEVER_SUCCEEDS")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
          result.putParcelable("account", this.account as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
          result.putSerializable("account", this.account as Serializable)
        } else {
          throw UnsupportedOperationException(Account::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // These are written after the account, so an unsupported Account type throws before any of
        // them are added.
        result.putFloat("price", this.price)
        result.putString("card_was", this.cardWas)
        result.putString("card_description", this.cardDescription)
        result.putString("shipping_id", this.shippingId)
        return result
      }
  }

  public data class ActionReplaceCardFragmentToErrorFragment(
    public val errorType: ERROR_TYPE
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_replace_card_fragment_to_errorFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
          result.putParcelable("errorType", this.errorType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
          // No cast is written here, so ERROR_TYPE must already be a Serializable type for this
          // branch to compile.
          result.putSerializable("errorType", this.errorType)
        } else {
          throw UnsupportedOperationException(ERROR_TYPE::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Both arguments are optional: handleBack defaults to 0 and account defaults to null. The
   * nullable casts let a null account be stored under "account".
   */
  public data class ActionReplaceCardToProfileAddressFragment(
    public val handleBack: Int = 0,
    public val account: Account? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_replace_card_to_profileAddressFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("handleBack", this.handleBack)
        if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
          result.putParcelable("account", this.account as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
          result.putSerializable("account", this.account as Serializable?)
        }
        return result
      }
  }

  /**
   * The factories return the NavDirections interface, so callers depend only on the action id and
   * arguments, not on the concrete data class.
   */
  public companion object {
    public fun actionReplaceCardFragmentToFreezeFragment(account: Account): NavDirections =
        ActionReplaceCardFragmentToFreezeFragment(account)

    public
        fun actionReplaceCardFragmentToReplaceCardSubmitFragment(account: Account,
        price: Float,
        cardWas: String,
        cardDescription: String,
        shippingId: String): NavDirections = ActionReplaceCardFragmentToReplaceCardSubmitFragment(account,
        price, cardWas, cardDescription, shippingId)

    public
        fun actionReplaceCardFragmentToErrorFragment(errorType: ERROR_TYPE): NavDirections =
        ActionReplaceCardFragmentToErrorFragment(errorType)

    public
        /**
         * These defaults match the data class, so a call with no arguments gives handleBack 0 and
         * no account.
         */
        fun actionReplaceCardToProfileAddressFragment(handleBack: Int = 0,
        account: Account? = null): NavDirections = ActionReplaceCardToProfileAddressFragment(handleBack,
        account)
  }
}
