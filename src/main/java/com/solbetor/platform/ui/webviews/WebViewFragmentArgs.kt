/*
 * Carries the web-view screen's two navigation arguments, a WebViewEventType and an optional
 * Account, to and from an Android Bundle under the keys "WebNavigation" and "account". toBundle
 * and fromBundle must agree on these keys. Each checks at runtime whether a type is Parcelable or
 * Serializable and stores or reads it that way. Missing keys fall back to the constructor
 * defaults, GOTO_ACCOUNT and null.
 */
package com.solbetor.platform.ui.webviews

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

data class WebViewFragmentArgs(
    val WebNavigation: WebViewEventType = WebViewEventType.GOTO_ACCOUNT,
    val account: Account? = null
) : NavArgs {
    @Suppress("CHECKRESULT")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class, not the value, so the branch is the same on every call; if
        // neither interface matches, nothing is written and fromBundle then falls back to
        // GOTO_ACCOUNT.
        if (Parcelable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
            result.putParcelable("WebNavigation", this.WebNavigation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
            result.putSerializable("WebNavigation", this.WebNavigation as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
            // account may be null; the nullable cast stores a null under the key, which fromBundle
            // reads back as null rather than as a missing key.
            result.putParcelable("account", this.account as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
            result.putSerializable("account", this.account as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // Setting the class loader first lets the bundle unparcel app types such as Account
            // with the app's own loader.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val __WebNavigation : WebViewEventType?
            if (bundle.containsKey("WebNavigation")) {
                if (Parcelable::class.java.isAssignableFrom(WebViewEventType::class.java) ||
                        Serializable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
                    // A present key holding null is rejected here, whereas a missing key falls
                    // back to the default below.
                    __WebNavigation = bundle.get("WebNavigation") as WebViewEventType?
                    if (__WebNavigation == null) {
                        throw IllegalArgumentException("Argument \"WebNavigation\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(WebViewEventType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __WebNavigation = WebViewEventType.GOTO_ACCOUNT
            }
            val __account : Account?
            if (bundle.containsKey("account")) {
                if (Parcelable::class.java.isAssignableFrom(Account::class.java) ||
                        Serializable::class.java.isAssignableFrom(Account::class.java)) {
                    // Unlike WebNavigation, a null stored under this key is accepted and passed
                    // through.
                    __account = bundle.get("account") as Account?
                } else {
                    throw UnsupportedOperationException(Account::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __account = null
            }
            return WebViewFragmentArgs(__WebNavigation, __account)
        }
    }
}
