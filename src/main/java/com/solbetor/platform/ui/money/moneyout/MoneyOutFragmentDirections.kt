/*
 * Builds the navigation directions the money-out screen uses to move to other destinations. Each
 * nested data class pairs one fixed action id with a Bundle made from its constructor values, and
 * each value is stored under a key equal to its property name. The companion functions are the
 * entry points, and all of them return NavDirections. Actions that carry no values use
 * ActionOnlyNavDirections, which holds only an id and an empty argument Bundle. A new Bundle is
 * built on every getArguments call, so the directions objects hold no shared state.
 */
package com.solbetor.platform.ui.money.moneyout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.models.network.response.EnrollOverDraftProtectionResponse
import com.solbetor.platform.models.network.response.HelpPageId
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated and only groups the nested
 * classes and companion functions.
 */
class MoneyOutFragmentDirections private constructor() {
  /**
   * As a data class, two directions with equal values compare equal and have the same hash.
   */
  data class ActionMoneyOutFragmentToWebViewFragment2(
    val WebNavigation: WebViewEventType = WebViewEventType.GOTO_ACCOUNT,
    val account: Account? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_MoneyOutFragment_to_webViewFragment2

    /**
     * Silences the warning that the casts below can never succeed when the type doesn't declare
     * the interface; the runtime check in front of each cast guards it instead.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not at the value, and Parcelable wins over
        // Serializable. If WebViewEventType is neither, the key is left out of the Bundle and
        // nothing is thrown, unlike the required arguments further down.
        if (Parcelable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
          result.putParcelable("WebNavigation", this.WebNavigation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
          result.putSerializable("WebNavigation", this.WebNavigation as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
          // A null account is still stored under "account", as a null value.
          result.putParcelable("account", this.account)
        } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
          // The cast is to the nullable type, so a null account passes through without an
          // exception.
          result.putSerializable("account", this.account as Serializable?)
        }
        return result
      }
  }

  data class ActionMoneyOutFragmentToHelpFragment(
    val helpPageId: HelpPageId
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_MoneyOutFragment_to_helpFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        // A help page id is required, so an unsupported type is not skipped silently. It throws
        // UnsupportedOperationException when getArguments runs, which is at navigation time and
        // not at construction.
        if (Parcelable::class.java.isAssignableFrom(HelpPageId::class.java)) {
          result.putParcelable("helpPageId", this.helpPageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HelpPageId::class.java)) {
          // Kotlin enums extend java.lang.Enum, which implements Serializable, so an enum type
          // ends up in this branch.
          result.putSerializable("helpPageId", this.helpPageId as Serializable)
        } else {
          throw UnsupportedOperationException(HelpPageId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionMoneyOutFragmentToMoneyHelpFragment(
    val isOkayButtonVisible: Boolean = true,
    val type: String = "MoneyOutFragment"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_MoneyOutFragment_to_MoneyHelpFragment

      override fun getArguments(): Bundle {
        val result = Bundle()
        // Primitive and String values need no type check and are stored directly. If the caller
        // omits them, the defaults true and "MoneyOutFragment" are stored.
        result.putBoolean("isOkayButtonVisible", this.isOkayButtonVisible)
        result.putString("type", this.type)
        return result
      }
  }

  data class ActionMoneyOutFragmentToErrorFragment2(
    val errorType: ERROR_TYPE
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_MoneyOutFragment_to_errorFragment2

    @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        // This follows the same required-argument rule as helpPageId: the value is stored if the
        // type is Parcelable or Serializable, and otherwise an exception is thrown.
        if (Parcelable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
          result.putParcelable("errorType", this.errorType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
          result.putSerializable("errorType", this.errorType as Serializable)
        } else {
          throw UnsupportedOperationException(ERROR_TYPE::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class
      ActionMoneyOutFragmentToOverDraftProtectionStatusFragment(val overdraftProtectionStatusResponse: EnrollOverDraftProtectionResponse? = null)
      : NavDirections {
    override fun getActionId(): Int =
        R.id.action_MoneyOutFragment_to_overDraftProtectionStatusFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EnrollOverDraftProtectionResponse::class.java)) {
          // A null response is stored as a null value. As with the account, the key is left out
          // only when the type is neither Parcelable nor Serializable.
          result.putParcelable("overdraftProtectionStatusResponse",
              this.overdraftProtectionStatusResponse)
        } else if (Serializable::class.java.isAssignableFrom(EnrollOverDraftProtectionResponse::class.java)) {
          result.putSerializable("overdraftProtectionStatusResponse",
              this.overdraftProtectionStatusResponse as Serializable?)
        }
        return result
      }
  }

  /**
   * Callers go through these functions. Their default values match the constructor defaults, so
   * calling one with no arguments gives the same directions as the defaulted constructor.
   */
  companion object {
    fun actionHelpFragmentToAtmFinderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_helpFragment_to_atmFinderFragment)

    fun actionMoneyOutFragmentToAtmFinderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_MoneyOutFragment_to_atmFinderFragment)

    /**
     * With no arguments, this gives GOTO_ACCOUNT and a null account.
     */
    fun actionMoneyOutFragmentToWebViewFragment2(
      WebNavigation: WebViewEventType = WebViewEventType.GOTO_ACCOUNT,
      account: Account? = null
    ): NavDirections =
        ActionMoneyOutFragmentToWebViewFragment2(WebNavigation, account)

    fun actionMoneyOutFragmentToHelpFragment(helpPageId: HelpPageId): NavDirections =
        ActionMoneyOutFragmentToHelpFragment(helpPageId)

    fun actionMoneyOutFragmentToOverDraftProtectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_MoneyOutFragment_to_overDraftProtectionFragment)

    fun actionMoneyOutFragmentToSendMoneyListContactsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_MoneyOutFragment_to_sendMoneyListContactsFragment)

    fun actionMoneyOutFragmentToMoneyHelpFragment(isOkayButtonVisible: Boolean = true, type: String =
        "MoneyOutFragment"): NavDirections = ActionMoneyOutFragmentToMoneyHelpFragment(isOkayButtonVisible, type)

    fun actionMoneyOutFragmentToErrorFragment2(errorType: ERROR_TYPE): NavDirections =
        ActionMoneyOutFragmentToErrorFragment2(errorType)

    /**
     * The response defaults to null, so it can be called with no argument.
     */
    fun actionMoneyOutFragmentToOverDraftProtectionStatusFragment(overdraftProtectionStatusResponse: EnrollOverDraftProtectionResponse? = null): NavDirections =
        ActionMoneyOutFragmentToOverDraftProtectionStatusFragment(overdraftProtectionStatusResponse)
  }
}
