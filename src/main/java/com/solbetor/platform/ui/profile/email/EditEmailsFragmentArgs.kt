/*
 * Carries the single "email" navigation argument for the edit-emails screen, writing it into a
 * Bundle and reading it back with an empty-string default.
 */
package com.solbetor.platform.ui.profile.email

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditEmailsFragmentArgs(
    val email: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditEmailsFragmentArgs {
            bundle.setClassLoader(EditEmailsFragmentArgs::class.java.classLoader)
            val __email : String
            if (bundle.containsKey("email")) {
                // A present key holding null fails here, while a missing key takes the "" default
                // below.
                __email = bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                __email = ""
            }
            return EditEmailsFragmentArgs(__email)
        }
    }
}
