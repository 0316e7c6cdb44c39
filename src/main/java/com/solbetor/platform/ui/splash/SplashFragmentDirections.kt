/*
 * Builds the navigation directions that leave the splash screen, each pairing a navigation action
 * id with any argument that destination needs. Callers use the companion factories, which all
 * return NavDirections. The EULA and login moves carry only an action id. The maintenance and
 * error moves wrap one value that getArguments puts into a fresh Bundle under a fixed key.
 */
package com.solbetor.platform.ui.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.network.response.FeaturesResponse
import java.io.Serializable

/**
 * The private constructor blocks instances, so directions come only from the companion factories.
 */
class SplashFragmentDirections private constructor() {
    data class ActionSplashFragmentToMaintenanceFragment(
        val featuresResponse: FeaturesResponse
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_splashFragment_to_maintenanceFragment

        /**
         * The key "featuresResponse" is what the receiving side must read back.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check tests the declared class, not the instance, so every call takes the same
            // branch.
            if (Parcelable::class.java.isAssignableFrom(FeaturesResponse::class.java)) {
                result.putParcelable("featuresResponse", this.featuresResponse as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FeaturesResponse::class.java)) {
                result.putSerializable("featuresResponse", this.featuresResponse as Serializable)
            } else {
                // Reached only when FeaturesResponse is neither Parcelable nor Serializable.
                throw UnsupportedOperationException(
                    FeaturesResponse::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            return result
        }
    }

    data class ActionSplashFragmentToErrorFragment(
        val errorType: ERROR_TYPE
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_splashFragment_to_errorFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tested first, so a type that is both is stored as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
                result.putParcelable("errorType", this.errorType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
                // No cast is needed because putSerializable compiles only if ERROR_TYPE is already
                // Serializable.
                result.putSerializable("errorType", this.errorType)
            } else {
                throw UnsupportedOperationException(
                    ERROR_TYPE::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            return result
        }
    }

    companion object {
        /**
         * This move carries no arguments, so a bare action id is enough.
         */
        fun actionSplashFragmentToEulaFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splashFragment_to_eulaFragment)

        fun actionSplashFragmentToMaintenanceFragment(
            featuresResponse: FeaturesResponse
        ): NavDirections = ActionSplashFragmentToMaintenanceFragment(featuresResponse)

        fun actionToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_loginFragment)

        fun actionSplashFragmentToErrorFragment(errorType: ERROR_TYPE): NavDirections =
            ActionSplashFragmentToErrorFragment(errorType)
    }
}
