/*
 * Carries one required navigation argument, a FeaturesResponse, to and from a Bundle under the key
 * "featuresResponse". toBundle stores it as a Parcelable when the type implements that interface
 * and otherwise as a Serializable. fromBundle reads it back and rejects a missing key or a null
 * value. Both throw UnsupportedOperationException if the type is neither.
 */
package com.solbetor.platform.ui.maintenance

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solbetor.platform.models.network.response.FeaturesResponse
import java.io.Serializable

data class MaintenanceFragmentArgs(
    val featuresResponse: FeaturesResponse
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(FeaturesResponse::class.java)) {
            result.putParcelable("featuresResponse", this.featuresResponse as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FeaturesResponse::class.java)) {
            result.putSerializable("featuresResponse", this.featuresResponse as Serializable)
        } else {
            throw UnsupportedOperationException(FeaturesResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MaintenanceFragmentArgs {
            // Sets the class loader so that unparcelling can find the app's FeaturesResponse
            // class.
            bundle.setClassLoader(MaintenanceFragmentArgs::class.java.classLoader)
            // A missing key is an error because the argument has no default value.
            if (!bundle.containsKey("featuresResponse")) {
                throw IllegalArgumentException("Required argument \"featuresResponse\" is missing and does not have an android:defaultValue")
            }
            val featuresResponse : FeaturesResponse?
            if (Parcelable::class.java.isAssignableFrom(FeaturesResponse::class.java) || Serializable::class.java.isAssignableFrom(FeaturesResponse::class.java)) {
                // bundle.get returns whichever form toBundle stored, so one cast covers both
                // paths; a key that is present but holds null still fails the check below.
                featuresResponse = bundle.get("featuresResponse") as FeaturesResponse?
                if (featuresResponse == null) {
                    throw IllegalArgumentException("Argument \"featuresResponse\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(FeaturesResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return MaintenanceFragmentArgs(featuresResponse)
        }
    }

}
