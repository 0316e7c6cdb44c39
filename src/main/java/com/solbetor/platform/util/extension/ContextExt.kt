/*
 * Converts dp and sp sizes to pixels using the display metrics, and opens a URL in a browser from
 * any Context, returning false instead of throwing.
 */
package com.solbetor.platform.util.extension

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import android.util.TypedValue

fun Context.dpTypedValue(value: Float): Int {
    // toInt truncates, e.g. 1.5 dp at density 2.625 is 3.94 px, which becomes 3.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}

/**
 * Unlike the Activity version, this one returns false without recording the exception.
 */
fun Context.openBrowserWithUrl(url: String): Boolean {
    return try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, packageName)
        startActivity(intent)
        true
    } catch (e: Exception) {
        false
    }
}

fun Context.spTypedValue(value: Float): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics).toInt()
}
