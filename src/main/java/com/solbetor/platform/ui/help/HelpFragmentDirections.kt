/*
 * Builds the navigation requests that leave the help screen, each pairing an action id from R.id
 * with an argument Bundle for the Navigation component. Destinations that need arguments get a
 * data class whose getArguments stores its properties under fixed keys. It picks putParcelable or
 * putSerializable by checking at runtime which interface the argument type implements.
 * Destinations without arguments use ActionOnlyNavDirections. Callers go through the companion
 * factory functions, and the private constructor keeps the outer class from being instantiated.
 */
package com.solbetor.platform.ui.help

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.BarcodeRetailer
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

class HelpFragmentDirections private constructor() {
  /**
   * Both arguments have defaults, so a bare call opens the web view with GOTO_ACCOUNT and no
   * account.
   */
  data class ActionHelpFragmentToWebViewFragment(
    val WebNavigation: WebViewEventType = WebViewEventType.GOTO_ACCOUNT,
    val account: Account? = null
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.action_helpFragment_to_webViewFragment

      override fun getArguments(): Bundle {
        val result = Bundle()
        // The Parcelable check runs first, so a type implementing both interfaces is stored as
        // Parcelable. The key "WebNavigation" must match the name the receiving screen reads.
        if (Parcelable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
          result.putParcelable("WebNavigation", this.WebNavigation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
          result.putSerializable("WebNavigation", this.WebNavigation as Serializable)
        }
        // Account is nullable, hence the nullable casts, and a null account is stored as a null
        // value under "account". If Account implements neither interface, no "account" entry is
        // written and no error is raised, unlike the retailer action below.
        if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
          result.putParcelable("account", this.account as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
          result.putSerializable("account", this.account as Serializable?)
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionHelpFragmentToWebViewFragment) return false
      if (WebNavigation != other.WebNavigation) return false
      if (account != other.account) return false
      return true
    }

    override fun hashCode(): Int {
      var result = WebNavigation.hashCode()
      // Null account contributes 0 to the 31-multiplier combination. For example, if WebNavigation
      // hashes to 5 and account is null, the result is 155.
      result = 31 * result + (account?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = buildString{
      append("ActionHelpFragmentToWebViewFragment(")
      append("WebNavigation=$WebNavigation, ")
      append("account=$account")
      append(")")
    }
  }

  /**
   * retailerBarcode has no default, so this action cannot be built without a retailer.
   */
  data class ActionHelpFragmentToRetailerBarcodeFragment(
    val retailerBarcode: BarcodeRetailer
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.action_helpFragment_to_retailerBarcodeFragment

      override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BarcodeRetailer::class.java)) {
          result.putParcelable("retailerBarcode", this.retailerBarcode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BarcodeRetailer::class.java)) {
          result.putSerializable("retailerBarcode", this.retailerBarcode as Serializable)
        } else {
          // A BarcodeRetailer that is neither Parcelable nor Serializable fails here, when the
          // arguments are built during navigation, instead of having its key silently left out.
          throw UnsupportedOperationException(BarcodeRetailer::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionHelpFragmentToRetailerBarcodeFragment) return false
      if (retailerBarcode != other.retailerBarcode) return false
      return true
    }

    /**
     * The hash is just the single argument's hash, consistent with equals comparing only
     * retailerBarcode.
     */
    override fun hashCode(): Int {
      var result = retailerBarcode.hashCode()
      return result
    }

    override fun toString(): String = buildString{
      append("ActionHelpFragmentToRetailerBarcodeFragment(")
      append("retailerBarcode=$retailerBarcode")
      append(")")
    }
  }

  /**
   * Each factory returns the NavDirections to pass to NavController.navigate. The four
   * argument-free ones carry only an action id and an empty argument Bundle.
   */
  companion object {
    fun actionHelpFragmentToAddCashLocationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_helpFragment_to_addCashLocationsFragment)

    fun actionHelpFragmentToAddCashLocationsWithBarcodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_helpFragment_to_addCashLocationsWithBarcodeFragment)

    fun actionHelpFragmentToIngoPermissionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_helpFragment_to_ingoPermissionsFragment)

    fun actionHelpFragmentToLaunchIngoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_helpFragment_to_launchIngoFragment)

    fun actionHelpFragmentToRetailerBarcodeFragment(retailerBarcode: BarcodeRetailer):
        NavDirections = ActionHelpFragmentToRetailerBarcodeFragment(retailerBarcode)

    /**
     * The defaults mirror the data class, so omitting both parameters gives GOTO_ACCOUNT with a
     * null account.
     */
    fun actionHelpFragmentToWebViewFragment(WebNavigation: WebViewEventType =
        WebViewEventType.GOTO_ACCOUNT, account: Account? = null): NavDirections =
        ActionHelpFragmentToWebViewFragment(WebNavigation, account)
  }
}
