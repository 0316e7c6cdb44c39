/*
 * Describes the two navigation actions that leave the barcode cash screen, each as a NavDirections
 * pairing an action id with a bundle holding its single argument. The fragment calls the companion
 * factories and hands the result to the nav controller, which reads getActionId and getArguments.
 * Each getArguments chooses how to store its argument at runtime from the argument's class:
 * Parcelable first, then Serializable, and otherwise it throws.
 */
package com.solbetor.platform.ui.money.moneyin.barcodecash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.BarcodeRetailer
import com.solbetor.platform.models.network.response.HelpPageId

/**
 * The private constructor leaves the companion factories as the only way to build these actions.
 */
class AddCashWithBarcodeFragmentDirections private constructor() {
    data class ActionAddCashLocationsWithBarcodeFragmentToHelpFragment(val helpPageId: HelpPageId) :
        NavDirections {
        override fun getActionId(): Int =
            R.id.action_addCashLocationsWithBarcodeFragment_to_helpFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // If HelpPageId is an enum, it is Serializable and takes the second branch; the key
            // helpPageId must match the argument name the help destination reads.
            if (Parcelable::class.java.isAssignableFrom(HelpPageId::class.java)) {
                result.putParcelable("helpPageId", this.helpPageId as Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(HelpPageId::class.java)) {
                result.putSerializable("helpPageId", this.helpPageId as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(HelpPageId::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    data class ActionAddCashLocationsWithBarcodeFragmentToRetailerBarcodeFragment(val retailerBarcode: BarcodeRetailer) :
        NavDirections {
        override fun getActionId(): Int =
            R.id.action_addCashLocationsWithBarcodeFragment_to_retailerBarcodeFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The key retailerBarcode must match the name the retailer barcode destination reads,
            // and the exception in the last branch is raised when navigate asks for the arguments.
            if (Parcelable::class.java.isAssignableFrom(BarcodeRetailer::class.java)) {
                result.putParcelable("retailerBarcode", this.retailerBarcode as Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(BarcodeRetailer::class.java)) {
                result.putSerializable("retailerBarcode", this.retailerBarcode as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(BarcodeRetailer::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * The factories return the NavDirections interface, so callers pass the result straight to
         * navigate without naming the data classes.
         */
        fun actionAddCashLocationsWithBarcodeFragmentToHelpFragment(helpPageId: HelpPageId):
                NavDirections =
                ActionAddCashLocationsWithBarcodeFragmentToHelpFragment(helpPageId)

        fun actionAddCashLocationsWithBarcodeFragmentToRetailerBarcodeFragment(retailerBarcode:
                                                                               BarcodeRetailer): NavDirections =
                ActionAddCashLocationsWithBarcodeFragmentToRetailerBarcodeFragment(retailerBarcode)
    }
}
