package com.solbetor.platform.ui.profile.notificationsettings

import android.text.Editable
import android.text.TextWatcher
import com.solbetor.platform.databinding.NotificationSettingsAlertBinding
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.jvm.internal.Ref

//==================================================================================================
// TextWatcher
//==================================================================================================
class NotificationSettingsFragmentAlertLimitTextWatcher(private val binding: NotificationSettingsAlertBinding, private var current: Ref.ObjectRef<String>) :
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // This section should not be exercised when the state of the Text Editor changes due to the
        // editor currently being updated.

        if (s.toString() != current.element) {
            // Detached while rewriting the field, because setText would fire onTextChanged again
            // and recurse.
            binding.notificationSettingsAlertLimitText.removeTextChangedListener(this)

            // Strip the currency symbol and punctuation out of the current input.
            val symbol = "[" + Currency.getInstance(Locale.US).symbol + ",.]"
            // Input counts in cents: "$12.345" strips to "12345" and is shown as "$123.45".
            val cleanString = s.toString().replace(symbol.toRegex(), "")

            // Parse the remaining digits, or capture zero if nothing is left.
            val parsed = if (cleanString.isNotEmpty()) cleanString.toDouble() else 0.0

            val formatted = NumberFormat.getCurrencyInstance(Locale.US).format(parsed / 100)
            // Recorded so the next callback can tell the field's own text from a user edit.
            current.element = formatted

            binding.notificationSettingsAlertLimitText.setText(formatted)
            // The caret moves to the end so typed digits keep appending.
            binding.notificationSettingsAlertLimitText.setSelection(formatted.length)

            binding.notificationSettingsAlertLimitText.addTextChangedListener(this)
        }
    }

}
