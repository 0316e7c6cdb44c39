package com.veldazo.mobile.util

import android.text.Editable
import android.text.TextWatcher

/** Shows the digits typed as a US number: "(555) 123-4567". */
class PhoneNumberTextWatcher : TextWatcher {
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val digits = s.filter { it.isDigit() }.take(10)
        val formatted = when {
            digits.isEmpty() -> ""
            digits.length <= 3 -> "($digits"
            digits.length <= 6 -> "(${digits.substring(0, 3)}) ${digits.substring(3)}"
            else -> "(${digits.substring(0, 3)}) ${digits.substring(3, 6)}-${digits.substring(6)}"
        }
        if (formatted == s.toString()) return
        formatting = true
        val filters = s.filters
        s.filters = arrayOf()
        s.replace(0, s.length, formatted)
        s.filters = filters
        formatting = false
    }
}
