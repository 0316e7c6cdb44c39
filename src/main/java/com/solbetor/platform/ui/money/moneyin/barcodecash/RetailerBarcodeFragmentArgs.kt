/*
 * Carries one required BarcodeRetailer navigation argument to and from a Bundle under the key
 * "retailerBarcode". toBundle chooses putParcelable or putSerializable by checking which interface
 * BarcodeRetailer implements. fromBundle reads the value back and throws IllegalArgumentException
 * when the key is missing or holds null. Both throw UnsupportedOperationException if the type
 * implements neither interface.
 */
package com.solbetor.platform.ui.money.moneyin.barcodecash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solbetor.platform.models.BarcodeRetailer
import java.io.Serializable

data class RetailerBarcodeFragmentArgs(
  val retailerBarcode: BarcodeRetailer
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as a
    // Parcelable.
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RetailerBarcodeFragmentArgs {
      // The class loader is set so the bundle can rebuild the app's own class when it unparcels
      // the value.
      bundle.setClassLoader(RetailerBarcodeFragmentArgs::class.java.classLoader)
      val __retailerBarcode : BarcodeRetailer?
      if (bundle.containsKey("retailerBarcode")) {
        if (Parcelable::class.java.isAssignableFrom(BarcodeRetailer::class.java) ||
            Serializable::class.java.isAssignableFrom(BarcodeRetailer::class.java)) {
          // The cast is to a nullable type so that a stored null reaches the explicit check below
          // instead of failing here.
          __retailerBarcode = bundle.get("retailerBarcode") as BarcodeRetailer?
        } else {
          throw UnsupportedOperationException(
              BarcodeRetailer::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__retailerBarcode == null) {
          throw IllegalArgumentException("Argument \"retailerBarcode\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default value, so its absence is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"retailerBarcode\" is missing and does not have an android:defaultValue")
      }
      return RetailerBarcodeFragmentArgs(__retailerBarcode)
    }
  }
}
