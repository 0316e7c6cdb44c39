/*
 * Builds the navigation actions that leave the add-amount screen. Each companion factory returns a
 * NavDirections whose action id names the route and whose argument Bundle carries the values the
 * target screen reads. The Navigation library calls getActionId and getArguments when the object
 * is passed to navigate, so the bundle keys must match the argument names the destination expects.
 * The outer class has a private constructor and serves only as a holder for the factories and
 * action classes. The route back to MoneyOutFragment carries no arguments, so it uses
 * ActionOnlyNavDirections, whose bundle is empty.
 */
package com.solbetor.platform.ui.money.moneyout.addamount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

class AddAmountFragmentDirections private constructor() {
  companion object {
    /**
     * Defaults to GOTO_ACCOUNT with no account. The type is stored under the key "WebNavigation",
     * the property name of the action class.
     */
    fun actionAddAmountFragmentToWebViewFragment(
        type: WebViewEventType = WebViewEventType.GOTO_ACCOUNT,
        account: Account? = null
    ): NavDirections = ActionAddAmountFragmentToWebViewFragment(type,account)

    /**
     * Empty strings are the defaults, so a caller that omits transactionId, contactName or amount
     * still sends those keys, with empty values.
     */
    fun actionAddAmountFragmentToSendMoneySuccessConfirmationFragment(
        transactionId: String = "",
        contactName: String = "",
        amount: String = "",
        account: Account? = null
    ): NavDirections =
        ActionAddAmountFragmentToSendMoneySuccessConfirmationFragment(transactionId,contactName,amount,account)

    fun actionAddAmountFragmentToMoneyOutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addAmountFragment_to_MoneyOutFragment)

    /**
     * type is a plain string that defaults to "MoneyOutFragment", the same text
     * AddAmountFragmentArgs uses as its destination default.
     */
    fun actionAddAmountFragmentToMoneyHelpFragment(isOkayButtonVisible: Boolean = true, type: String = "MoneyOutFragment") : NavDirections =
        ActionAddAmountFragmentToMoneyHelpFragment(isOkayButtonVisible, type)
  }

  data class ActionAddAmountFragmentToWebViewFragment(
      val WebNavigation: WebViewEventType = WebViewEventType.GOTO_ACCOUNT,
      val account: Account? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_addAmountFragment_to_webViewFragment

    /**
     * WebViewEventType is written as Parcelable if its class implements Parcelable, and otherwise
     * as Serializable. The Serializable branch passes the value without a cast, which compiles
     * only because the declared type is already Serializable.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
        result.putParcelable("WebNavigation", this.WebNavigation as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
        result.putSerializable("WebNavigation", this.WebNavigation)
      }
      // If Account is Parcelable or Serializable, the account is written even when it is null, so
      // the target sees the key with a null value.
      if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
        result.putParcelable("account", this.account as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
        result.putSerializable("account", this.account as Serializable?)
      }
      return result
    }

    override fun toString(): String {
      return "ActionAddAmountFragmentToWebViewFragment(WebNavigation=$WebNavigation, account=$account)"
    }
  }

  data class ActionAddAmountFragmentToSendMoneySuccessConfirmationFragment(
      val transactionId: String = "",
      val contactName: String = "",
      val amount: String = "",
      val account: Account? = null
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_addAmountFragment_to_sendMoneySuccessConfirmationFragment

    /**
     * The three strings are written unconditionally; only the account needs the runtime type check
     * used elsewhere in this file.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("transactionId", this.transactionId)
      result.putString("contactName", this.contactName)
      result.putString("amount", this.amount)
      if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
        result.putParcelable("account", this.account as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
        result.putSerializable("account", this.account as Serializable?)
      }
      return result
    }

    override fun toString():
        String =
        "ActionAddAmountFragmentToSendMoneySuccessConfirmationFragment(transactionId=$transactionId, contactName=$contactName, amount=$amount, account=$account)"
  }

  data class ActionAddAmountFragmentToMoneyHelpFragment(
      val isOkayButtonVisible: Boolean = true,
      val type: String = "MoneyOutFragment"
  ) : NavDirections {

    override fun getActionId(): Int = R.id.action_addAmountFragment_to_MoneyHelpFragment

    /**
     * Example: the factory defaults produce a bundle with isOkayButtonVisible true and type
     * "MoneyOutFragment".
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("isOkayButtonVisible", this.isOkayButtonVisible)
      result.putString("type", this.type)
      return result
    }

    override fun toString():
        String =
        "ActionAddAmountFragmentToMoneyHelpFragment(isOkayButtonVisible=$isOkayButtonVisible, type=$type)"
  }
}
