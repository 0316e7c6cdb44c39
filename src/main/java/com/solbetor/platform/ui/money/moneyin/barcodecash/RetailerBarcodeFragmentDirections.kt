/*
 * Describes the navigation action from the retailer barcode screen to the help screen, carrying a
 * HelpPageId. The companion factory wraps the id in a NavDirections object. The nav controller
 * reads its action id and calls getArguments, which stores the id under "helpPageId" using the
 * same Parcelable-first rule.
 */
package com.solbetor.platform.ui.money.moneyin.barcodecash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.network.response.HelpPageId
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class RetailerBarcodeFragmentDirections private constructor() {
  data class ActionRetailerBarcodeFragmentToHelpFragment(
    val helpPageId: HelpPageId
  ) : NavDirections {
    /**
     * This resource id must match the action defined in the navigation graph.
     */
    override fun getActionId(): Int = R.id.action_retailerBarcodeFragment_to_helpFragment

      override fun getArguments(): Bundle {
        val result = Bundle()
        // A HelpPageId implementing both interfaces is stored as a Parcelable.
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

  companion object {
    fun actionRetailerBarcodeFragmentToHelpFragment(helpPageId: HelpPageId): NavDirections =
        ActionRetailerBarcodeFragmentToHelpFragment(helpPageId)
  }
}
