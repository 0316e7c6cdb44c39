/*
 * URL span drawn without an underline; clicks go to the optional callback with the span's URL, or
 * to URLSpan's default handling when there is none.
 */
package com.solbetor.platform.util

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

class NoUnderlineUrlSpan(url: String, var clickListener: ((url: String) -> Unit)?) : URLSpan(url) {

    override fun onClick(widget: View) {
        clickListener?.invoke(url) ?: run {
            super.onClick(widget)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
