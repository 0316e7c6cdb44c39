/*
 * Builds the navigation requests for leaving the money-in screen. Each one pairs an action id from
 * R.id with the arguments its destination receives. Actions that carry data are data classes whose
 * getArguments packs their fields into a Bundle under fixed string keys, and actions without
 * arguments use ActionOnlyNavDirections. Callers get a NavDirections from a companion function and
 * pass it to navigation, which reads getActionId and getArguments. The factory defaults match the
 * class defaults, so leaving out arguments gives the same bundle either way.
 */
package com.solbetor.platform.ui.money.moneyin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.BarcodeRetailer
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.models.network.response.HelpPageId
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; only its nested classes and
 * companion object are used.
 */
class MoneyInFragmentDirections private constructor() {
  /**
   * Equality and hashing come from the data class, so two requests for the same help page compare
   * equal.
   */
  data class ActionMoneyInFragmentToHelpFragment(
    val helpPageId: HelpPageId
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_moneyInFragment_to_helpFragment

    /**
     * The branch tests the declared class HelpPageId, not the runtime object, so every call takes
     * the same branch. A Java enum would take the Serializable branch, because enums implement
     * Serializable.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(HelpPageId::class.java)) {
        // The receiving screen must read the argument under the key "helpPageId". Renaming it on
        // only one side leaves the argument unfound.
        result.putParcelable("helpPageId", this.helpPageId as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(HelpPageId::class.java)) {
        result.putSerializable("helpPageId", this.helpPageId as Serializable)
      } else {
        // This runs only if HelpPageId is neither Parcelable nor Serializable. In that case
        // navigating with this action fails while the bundle is built, before the destination
        // opens.
        throw UnsupportedOperationException(HelpPageId::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Uses the same packing rules as the help action, under the key "errorType".
   */
  data class ActionMoneyInFragmentToErrorFragment3(
    val errorType: ERROR_TYPE
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_MoneyInFragment_to_errorFragment3

    override fun getArguments(): Bundle {
      val result = Bundle()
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

  /**
   * Both fields have defaults, so a call with no arguments gives a bundle with isOkayButtonVisible
   * true and type "MoneyInFragment".
   */
  data class ActionMoneyInFragmentToMoneyHelpFragment(
    val isOkayButtonVisible: Boolean = true,
    val type: String = "MoneyInFragment"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_MoneyInFragment_to_MoneyHelpFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Booleans and strings go straight into the bundle with no type check.
      result.putBoolean("isOkayButtonVisible", this.isOkayButtonVisible)
      result.putString("type", this.type)
      return result
    }
  }

  /**
   * Passes the chosen retailer to the barcode screen under "retailerBarcode", using the same
   * branch rules as above.
   */
  data class ActionMoneyInFragmentToRetailerBarcodeFragment(
    val retailerBarcode: BarcodeRetailer
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_moneyInFragment_to_retailerBarcodeFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(BarcodeRetailer::class.java)) {
        result.putParcelable("retailerBarcode", this.retailerBarcode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BarcodeRetailer::class.java)) {
        result.putSerializable("retailerBarcode", this.retailerBarcode as Serializable)
      } else {
        throw UnsupportedOperationException(BarcodeRetailer::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * With no arguments this targets the web view in GOTO_ACCOUNT mode with a null account.
   */
  data class ActionMoneyInFragmentToWebViewFragment(
    val WebNavigation: WebViewEventType = WebViewEventType.GOTO_ACCOUNT,
    val account: Account? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_moneyInFragment_to_webViewFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
        result.putParcelable("WebNavigation", this.WebNavigation as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
        result.putSerializable("WebNavigation", this.WebNavigation as Serializable)
      }
      // account is nullable, so the casts allow null. A missing account is then stored as a null
      // value under "account" rather than being left out.
      if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
        result.putParcelable("account", this.account as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
        result.putSerializable("account", this.account as Serializable?)
      }
      return result
    }
  }

  /**
   * These factory functions are the entry points. Each returns the NavDirections type, so callers
   * need not know which class backs it.
   */
  companion object {
    fun actionMoneyInFragmentToHelpFragment(helpPageId: HelpPageId): NavDirections =
        ActionMoneyInFragmentToHelpFragment(helpPageId)


    fun actionMoneyInFragmentToErrorFragment3(errorType: ERROR_TYPE): NavDirections =
        ActionMoneyInFragmentToErrorFragment3(errorType)

    /**
     * This action has no arguments, so ActionOnlyNavDirections carries only the action id and an
     * empty bundle.
     */
    fun actionMoneyInFragmentToIngoAuthorizationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_MoneyInFragment_to_ingoAuthorizationFragment)

    fun actionMoneyInFragmentToIngoPermissionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_MoneyInFragment_to_ingoPermissionsFragment)

    fun actionMoneyInFragmentToRequestMoneyListContactsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_MoneyInFragment_to_requestMoneyListContactsFragment)

    fun actionMoneyInFragmentToMoneyHelpFragment(isOkayButtonVisible: Boolean = true, type:
    String = "MoneyInFragment"): NavDirections =
        ActionMoneyInFragmentToMoneyHelpFragment(isOkayButtonVisible, type)

    fun actionMoneyInFragmentToRetailerBarcodeFragment(retailerBarcode: BarcodeRetailer):
        NavDirections = ActionMoneyInFragmentToRetailerBarcodeFragment(retailerBarcode)

    fun actionMoneyInFragmentToWebViewFragment(WebNavigation: WebViewEventType =
        WebViewEventType.GOTO_ACCOUNT, account: Account? = null): NavDirections =
        ActionMoneyInFragmentToWebViewFragment(WebNavigation, account)

    /**
     * This action id and the next one name the help fragment as their source, not the money-in
     * screen.
     */
    fun actionHelpFragmentToAddCashLocationsWithBarcodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_helpFragment_to_addCashLocationsWithBarcodeFragment)

    fun actionHelpFragmentToAddCashLocationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_helpFragment_to_addCashLocationsFragment)

    fun actionMoneyInFragmentToAddCashLocationsWithBarcodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moneyInFragment_to_addCashLocationsWithBarcodeFragment)

    /**
     * This action id names the web view screen as its source.
     */
    fun actionWebViewFragmentToSplashFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_webViewFragment_to_splashFragment)
  }
}
