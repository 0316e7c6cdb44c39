/*
 * Describes each navigation action that leaves the request-money screen as an action resource ID
 * plus the Bundle its destination receives. Each data class pairs its ID with getArguments, which
 * writes its properties under fixed keys. The companion factory functions build these objects with
 * the same defaults. The action back to the money-in screen carries no arguments and uses
 * ActionOnlyNavDirections. Model values such as Account and WebViewEventType are written as
 * Parcelable when their class implements it, and otherwise as Serializable.
 */
package com.solbetor.platform.ui.money.moneyin.requestmoney

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

/**
 * The private constructor stops instances from being created, so the class only groups the nested
 * actions and the companion factories.
 */
class RequestMoneyFragmentDirections private constructor() {

  data class ActionRequestMoneyFragmentToWebViewFragment(
    val WebNavigation: WebViewEventType = WebViewEventType.GOTO_ACCOUNT,
    val account: Account? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_requestMoneyFragment_to_webViewFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked first, so a class implementing both interfaces is stored as
      // Parcelable; the test looks at the class, not the value.
      if (Parcelable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
        result.putParcelable("WebNavigation", this.WebNavigation as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
        result.putSerializable("WebNavigation", this.WebNavigation as Serializable)
      }
      if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
        // account may be null, and Bundle still stores the key with a null value, so the receiver
        // sees the key as present.
        result.putParcelable("account", this.account)
      } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
        result.putSerializable("account", this.account as Serializable?)
      }
      return result
    }
  }

  data class ActionRequestMoneyFragmentToRequestMoneySuccessConfirmationFragment(
    val transactionId: String = "",
    val contactName: String = "",
    val amount: String = "",
    val account: Account? = null
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_requestMoneyFragment_to_requestMoneySuccessConfirmationFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The empty-string defaults are written as they are, so every key is present even when the
      // caller passed no value.
      result.putString("transactionId", this.transactionId)
      result.putString("contactName", this.contactName)
      result.putString("amount", this.amount)
      if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
        result.putParcelable("account", this.account)
      } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
        result.putSerializable("account", this.account as Serializable?)
      }
      return result
    }
  }

  data class ActionRequestMoneyFragmentToMoneyHelpFragment(
    val isOkayButtonVisible: Boolean = true,
    val type: String = "MoneyInFragment"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_requestMoneyFragment_to_MoneyHelpFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // type defaults to "MoneyInFragment", the same value that RequestMoneyFragmentArgs uses for
      // destination.
      result.putBoolean("isOkayButtonVisible", this.isOkayButtonVisible)
      result.putString("type", this.type)
      return result
    }
  }

  companion object {
    fun actionRequestMoneyFragmentToMoneyHelpFragment(
      isOkayButtonVisible: Boolean = true,
      type: String = "MoneyInFragment"
    ): NavDirections = ActionRequestMoneyFragmentToMoneyHelpFragment(isOkayButtonVisible, type)

    /**
     * Only the action ID is carried; ActionOnlyNavDirections supplies an empty argument Bundle.
     */
    fun actionRequestMoneyFragmentToMoneyInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_requestMoneyFragment_to_MoneyInFragment)

    /**
     * These defaults match those of the data class, so a call with no arguments gives three empty
     * strings and a null account.
     */
    fun actionRequestMoneyFragmentToRequestMoneySuccessConfirmationFragment(
      transactionId: String = "",
      contactName: String = "",
      amount: String = "",
      account: Account? = null
    ): NavDirections = ActionRequestMoneyFragmentToRequestMoneySuccessConfirmationFragment(
        transactionId, contactName, amount, account)

    /**
     * If WebNavigation is omitted, GOTO_ACCOUNT is sent.
     */
    fun actionRequestMoneyFragmentToWebViewFragment(
      WebNavigation: WebViewEventType = WebViewEventType.GOTO_ACCOUNT,
      account: Account? = null
    ): NavDirections = ActionRequestMoneyFragmentToWebViewFragment(WebNavigation, account)
  }
}
