/*
 * Extension helpers on an Activity that open a browser or dialer through implicit intents, make
 * part of a text tappable, restart the current screen and recolor the status bar. The intent
 * helpers never throw: they record the exception to Crashlytics and return false.
 */
package com.solbetor.platform.util.extension

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.R

fun Activity.createSpannableLink(spannableText: SpannableString, linkText: String, linkUrl: String): SpannableString {
    // Only the first occurrence of linkText is linked; if it is not found, the text comes back
    // unchanged with no span.
    val start = spannableText.indexOf(linkText)
    if (start < 0) return spannableText
    val end = start + linkText.length
    val urlSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            openBrowserWithUrl(linkUrl)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // This runs after the default styling, so the link keeps the default underline but
            // takes the app's link color.
            ds.color = getColor(R.color.link_blue)
        }
    }

    // The span is set on the passed object itself, so the caller's SpannableString is changed as
    // well as returned.
    spannableText.setSpan(urlSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableText
}

fun Activity.openBrowserWithUrl(url: String): Boolean {
    return try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Tags the intent with this app's package, which lets a browser reuse the same tab for
        // repeated links from this app.
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, packageName)
        startActivity(intent)
        true
    } catch (e: Exception) {
        Firebase.crashlytics.recordException(e)
        false
    }
}

fun Activity.openDialerWithPhone(phone: String): Boolean {
    return try {
        // ACTION_DIAL only fills in the dialer and places no call; fromParts keeps the number as
        // given instead of parsing it as a URI.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
        true
    } catch (e: Exception) {
        Firebase.crashlytics.recordException(e)
        false
    }
}

fun Activity.restartMainActivity(): Boolean {
    return try {
        // finish() only schedules teardown, so this instance still relaunches the same intent that
        // started it.
        finish()
        startActivity(intent)
        true
    } catch (e: Exception) {
        Firebase.crashlytics.recordException(e)
        false
    }
}

fun Activity.setStatusBarColor(@ColorInt color: Int) {
    window.statusBarColor = color
    val luminance = ColorUtils.calculateLuminance(color)
    // Luminance runs from 0 for black to 1 for white; e.g. white counts as bright, while pure red
    // at about 0.21 does not.
    val isColorBright = luminance > 0.5f
    // Bright backgrounds get dark status bar icons
    window.decorView.apply {
        var flags = systemUiVisibility
        // Only the light-status-bar bit is toggled; all other system UI flags are kept.
        flags = if (isColorBright) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        systemUiVisibility = flags
    }
}
