/*
 * Carries the one required helpPageId navigation argument for the help screen and converts it to
 * and from a Bundle under the key "helpPageId". toBundle chooses Parcelable or Serializable
 * storage from the interfaces HelpPageId implements. fromBundle reads the value back and throws
 * IllegalArgumentException when the key is absent or holds null.
 */
package com.solbetor.platform.ui.help

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solbetor.platform.models.network.response.HelpPageId
import java.io.Serializable

data class HelpFragmentArgs(
  val helpPageId: HelpPageId
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(HelpPageId::class.java)) {
      result.putParcelable("helpPageId", this.helpPageId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HelpPageId::class.java)) {
      result.putSerializable("helpPageId", this.helpPageId as Serializable)
    } else {
      // Reached only when HelpPageId implements neither interface, so the argument cannot be put
      // in a Bundle.
      throw UnsupportedOperationException(HelpPageId::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun toString(): String {
    return "HelpFragmentArgs(" +
        "helpPageId=$helpPageId" +
        ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HelpFragmentArgs {
      // Setting the class loader lets the Bundle rebuild the app's own HelpPageId type when
      // reading it back.
      bundle.setClassLoader(HelpFragmentArgs::class.java.classLoader)
      val __helpPageId : HelpPageId?
      if (bundle.containsKey("helpPageId")) {
        if (Parcelable::class.java.isAssignableFrom(HelpPageId::class.java) ||
            Serializable::class.java.isAssignableFrom(HelpPageId::class.java)) {
          // A null stored under the key passes the cast and is rejected just below.
          __helpPageId = bundle.get("helpPageId") as HelpPageId?
        } else {
          throw UnsupportedOperationException(HelpPageId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__helpPageId == null) {
          throw IllegalArgumentException("Argument \"helpPageId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"helpPageId\" is missing and does not have an android:defaultValue")
      }
      return HelpFragmentArgs(__helpPageId)
    }
  }
}
