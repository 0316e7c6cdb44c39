package com.veldazo.mobile.util

import android.text.InputFilter
import android.text.Spanned

/** Accepts digits and the "(", ")", " ", "-" of a US number, up to ten digits in all. */
class PhoneNumberInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val added = source.subSequence(start, end).filter { it.isDigit() || it in "() -" }
        val changed = added.length != end - start
        val digits = (dest.substring(0, dstart) + added + dest.substring(dend)).count { it.isDigit() }
        return if (digits > 10) "" else if (changed) added else null
    }
}
