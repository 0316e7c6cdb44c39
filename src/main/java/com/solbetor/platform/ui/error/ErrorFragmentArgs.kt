/*
 * Converts the one required errorType navigation argument to and from a Bundle under the key
 * "errorType". toBundle picks putParcelable or putSerializable by checking ERROR_TYPE's class at
 * runtime. fromBundle reads the value back and throws when the key is absent, the value is null,
 * or the type supports neither form.
 */
package com.solbetor.platform.ui.error

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solbetor.platform.models.ERROR_TYPE
import java.io.Serializable

data class ErrorFragmentArgs(
    val errorType: ERROR_TYPE
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared type, not on the value, and Parcelable is tested first, so
        // a type that implements both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
            result.putParcelable("errorType", this.errorType as Parcelable)
        } else
        if (Serializable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
            result.putSerializable("errorType", this.errorType as Serializable)
        } else {
            throw UnsupportedOperationException(ERROR_TYPE::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorFragmentArgs {
            // Sets the app's class loader so that stored values of app classes can be
            // unmarshalled.
            bundle.setClassLoader(ErrorFragmentArgs::class.java.classLoader)
            val __errorType : ERROR_TYPE?
            if (bundle.containsKey("errorType")) {
                if (Parcelable::class.java.isAssignableFrom(ERROR_TYPE::class.java) ||
                        Serializable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
                    // Reads whatever was stored under the key, either a Parcelable or a
                    // Serializable. The cast yields null only if a null was stored.
                    __errorType = bundle.get("errorType") as ERROR_TYPE?
                } else {
                    throw UnsupportedOperationException(ERROR_TYPE::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__errorType == null) {
                    throw IllegalArgumentException("Argument \"errorType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"errorType\" is missing and does not have an android:defaultValue")
            }
            // By this point __errorType has been checked for null, so it can be passed as a
            // non-null value.
            return ErrorFragmentArgs(__errorType)
        }
    }
}
