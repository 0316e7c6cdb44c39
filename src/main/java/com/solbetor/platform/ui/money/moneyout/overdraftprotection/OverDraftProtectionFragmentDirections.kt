/*
 * Builds the navigation actions that leave the overdraft protection screen. Companion factory
 * functions return NavDirections objects that carry an action id and, where needed, one argument.
 * The two data classes pack that argument into a Bundle under a fixed key, choosing putParcelable
 * or putSerializable by checking at runtime which interface the argument's class implements.
 */
package com.solbetor.platform.ui.money.moneyout.overdraftprotection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.network.response.EnrollOverDraftProtectionResponse
import com.solbetor.platform.models.network.response.HelpPageId
import java.io.Serializable

class OverDraftProtectionFragmentDirections private constructor() {
  companion object {
    fun actionOverDraftProtectionFragmentToMoneyOutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_overDraftProtectionFragment_to_MoneyOutFragment)

    fun actionOverDraftProtectionFragmentToHelpFragment(helpPageId: HelpPageId): NavDirections =
        ActionOverDraftProtectionFragmentToHelpFragment(helpPageId)

    /**
     * The null default lets callers open the status screen without a response, and null is then
     * still written into the bundle under the key.
     */
    fun actionOverDraftProtectionFragmentToOverDraftProtectionStatusFragment(overdraftProtectionStatusResponse: EnrollOverDraftProtectionResponse? = null): NavDirections =
        ActionOverDraftProtectionFragmentToOverDraftProtectionStatusFragment(overdraftProtectionStatusResponse)
  }

  data class ActionOverDraftProtectionFragmentToHelpFragment(
    public val helpPageId: HelpPageId
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_overDraftProtectionFragment_to_helpFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked first, so a type that implements both interfaces is stored as
      // Parcelable. A type with neither makes getArguments throw, so the error surfaces only when
      // navigation asks for the arguments, not when the action is built.
      if (Parcelable::class.java.isAssignableFrom(HelpPageId::class.java)) {
        result.putParcelable("helpPageId", this.helpPageId as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(HelpPageId::class.java)) {
        result.putSerializable("helpPageId", this.helpPageId as Serializable)
      } else {
        throw UnsupportedOperationException(HelpPageId::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  data class ActionOverDraftProtectionFragmentToOverDraftProtectionStatusFragment(
    public val overdraftProtectionStatusResponse: EnrollOverDraftProtectionResponse? = null
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_overDraftProtectionFragment_to_overDraftProtectionStatusFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // There is no else branch here: if the response type implemented neither interface, an empty
      // bundle would be returned instead of an exception.
      if (Parcelable::class.java.isAssignableFrom(EnrollOverDraftProtectionResponse::class.java)) {
        result.putParcelable("overdraftProtectionStatusResponse",
            this.overdraftProtectionStatusResponse as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(EnrollOverDraftProtectionResponse::class.java)) {
        result.putSerializable("overdraftProtectionStatusResponse",
            this.overdraftProtectionStatusResponse as Serializable?)
      }
      return result
    }
  }
}
