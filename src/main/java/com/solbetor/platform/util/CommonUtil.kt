/*
 * Collects helpers for the UI and network layers: decoding images and error bodies, reading screen
 * size, copying to the clipboard and restyling links. None keep state between calls, and failures
 * in error-body parsing and clipboard access are absorbed rather than thrown.
 */
package com.solbetor.platform.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.util.Base64
import android.widget.TextView
import com.solbetor.platform.R
import com.solbetor.platform.ServePlatformApplication
import com.solbetor.platform.models.Message
import com.solbetor.platform.remote.Report
import com.squareup.moshi.Moshi

/**
 * Common util for commonly used functions
 */
object CommonUtil {
    /**
     * Read from system resources rather than an activity's context, in pixels, on every access.
     */
    val screenHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels

    /**
     * Decodes with default Base64 flags, then reads a bitmap from the whole decoded array.
     */
    fun base64ToBitmap(base64Image: String?): Bitmap {
        val decodedString = Base64.decode(base64Image, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
    }

    /**
     * Any exception while parsing, such as malformed JSON, is swallowed and null is returned, so
     * callers must handle a missing report.
     */
    fun convertErrorBody(jsonOtpResponseString: String?): Report? {
        var report: Report? = null
        try {
            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter(Report::class.java)
            report = jsonAdapter.fromJson(jsonOtpResponseString)
        } catch (ex: Exception) {
            // Do nothing.
        }
        return report
    }

    /**
     * The report shown when a request fails without an answer from the server, e.g. a timeout.
     */
    fun requestFailedReport() = Report(listOf(Message("error", ServePlatformApplication.instance.getString(R.string.toast_error_description))))

    /**
     * Extension on Context; any failure is printed, not rethrown.
     */
    fun Context.copyToClipboard(text: CharSequence) {
        try {
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("label", text)
            clipboardManager.setPrimaryClip(clip)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works on a copy of the text, so the result must be assigned back to the view at the end;
     * each link keeps its URL and range.
     */
    fun stripUnderlines(textView: TextView) {
        val s: Spannable = SpannableString(textView.text)
        val spans: Array<URLSpan> = s.getSpans(0, s.length, URLSpan::class.java)
        for (span in spans) {
            val start: Int = s.getSpanStart(span)
            val end: Int = s.getSpanEnd(span)
            s.removeSpan(span)
            val span1 = URLSpanNoUnderline(span.url)
            s.setSpan(span1, start, end, 0)
        }
        textView.text = s
    }

    class URLSpanNoUnderline(url: String?) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Runs after the super call, which applies link styling, so the link color stays but
            // the underline is turned off.
            ds.isUnderlineText = false
        }
    }
}
