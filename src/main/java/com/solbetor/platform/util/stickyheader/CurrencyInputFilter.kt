/*
 * Input filter for amount fields that passes insertions at the very start untouched and rejects a
 * second decimal point elsewhere.
 */
package com.solbetor.platform.util.stickyheader

import android.text.InputFilter
import android.text.Spanned

class CurrencyInputFilter: InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        return when {
            // This case is tested first, so an insertion at offset 0 skips the duplicate-dot check
            // below.
            dstart == 0 -> {
                source
            }
            // Only a source that is exactly "." is blocked; for example, pasting "1.2" into "3.4"
            // is not caught here.
            dest.toString().contains(".") && (source.toString() == ".") -> {
                ""
            }
            else -> {
                // Returning null tells the framework to accept the source text unchanged.
                null // keep original
            }
        }
    }
}
