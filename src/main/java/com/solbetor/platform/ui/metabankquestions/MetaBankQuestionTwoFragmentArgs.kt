/*
 * Carries the occupation code between navigation and the fragment. toBundle writes it under the
 * "occupationCode" key, and fromBundle reads it back under the same key.
 */
package com.solbetor.platform.ui.metabankquestions

import android.os.Bundle

import androidx.navigation.NavArgs

data class MetaBankQuestionTwoFragmentArgs(
    val occupationCode: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("occupationCode", this.occupationCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MetaBankQuestionTwoFragmentArgs {
            bundle.setClassLoader(MetaBankQuestionTwoFragmentArgs::class.java.classLoader)
            val __occupationCode : String?
            if (bundle.containsKey("occupationCode")) {
                __occupationCode = bundle.getString("occupationCode")
                if (__occupationCode == null) {
                    throw IllegalArgumentException("Argument \"occupationCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"occupationCode\" is missing and does not have an android:defaultValue")
            }
            return MetaBankQuestionTwoFragmentArgs(__occupationCode)
        }
    }
}
