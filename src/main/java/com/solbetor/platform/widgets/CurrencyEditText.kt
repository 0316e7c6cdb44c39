/*
 * Amount input widget that inflates a currency symbol label beside an EditText, taking the symbol
 * from AppContext.locale. XML attributes set the text size, the digit limits and maximum used by
 * DecimalDigitsInputFilter, the enabled state and the IME action. While attached, a TextWatcher
 * enables the label only when the field is enabled and has text. setDisabled swaps the field and
 * label for a message view.
 */
package com.solbetor.platform.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solbetor.platform.R
import com.solbetor.platform.util.AppContext
import com.solbetor.platform.util.DecimalDigitsInputFilter
import com.solbetor.platform.util.extension.mapToVisibility

import java.math.BigDecimal
import java.text.NumberFormat

class CurrencyEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout's own hint stays until this is first assigned; the setter shows
     * BigDecimal.toString, so 12.50 appears as "12.50".
     */
    var hint: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            findViewById<EditText>(R.id.amount_edit_text).hint = value.toString()
        }

    init {

        inflate(context, R.layout.widget_currency_field, this)

        // If the currency format reports no currency, the safe call leaves the label text null.
        findViewById<TextView>(R.id.currency_label).text = NumberFormat.getCurrencyInstance(AppContext.locale).currency?.symbol

        if (attrs != null) {

            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CurrencyEditText, defStyleAttr, defStyleRes)

            val textSize = typedArray.getDimensionPixelSize(R.styleable.CurrencyEditText_android_textSize, 0)
            // The hasValue guard keeps the layout's sizes when the attribute is absent; the value
            // is in pixels, hence COMPLEX_UNIT_PX in setTextSize.
            if (typedArray.hasValue(R.styleable.CurrencyEditText_android_textSize)) setTextSize(textSize.toFloat())

            // Defaults are 4 digits before the point, 2 after and a maximum of 0.0 when the
            // attributes are missing.
            val digitsBeforeZero = typedArray.getInt(R.styleable.CurrencyEditText_digitsBeforeZero, 4)
            val digitsAfterZero = typedArray.getInt(R.styleable.CurrencyEditText_digitsAfterZero, 2)
            val amount = typedArray.getFloat(R.styleable.CurrencyEditText_maxAmount, 0.0f)

            // Converting through the float's string keeps the written value: 0.1f becomes
            // BigDecimal "0.1" rather than the exact binary expansion
            // 0.100000001490116119384765625.
            setInputFilter(digitsBeforeZero, digitsAfterZero, BigDecimal(amount.toString()))

            isEnabled = typedArray.getBoolean(R.styleable.CurrencyEditText_android_enabled, true)

            findViewById<EditText>(R.id.amount_edit_text).apply {
                // Enabling a ViewGroup does not propagate to its children, so the flag is copied
                // onto the inner EditText.
                isEnabled = this@CurrencyEditText.isEnabled
                imeOptions = typedArray.getInt(R.styleable.CurrencyEditText_android_imeOptions, EditorInfo.IME_ACTION_DONE)
            }
            typedArray.recycle()
        }
    }

    private fun setInputFilter(digitsBeforeZero: Int, digitsAfterZero: Int, maxAmount: BigDecimal = BigDecimal.ZERO) {
        // Assigning the array replaces any filters the EditText already had.
        findViewById<EditText>(R.id.amount_edit_text).filters = arrayOf(DecimalDigitsInputFilter(digitsBeforeZero, digitsAfterZero, maxAmount))
    }

    private fun setTextSize(textSize: Float) {
        findViewById<TextView>(R.id.currency_label).setTextSize(COMPLEX_UNIT_PX, textSize)
        findViewById<EditText>(R.id.amount_edit_text).setTextSize(COMPLEX_UNIT_PX, textSize)
    }

    /**
     * The watcher is kept in a field so the same instance can be removed on detach.
     */
    private var amountWatcher: TextWatcher? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A new watcher is made on each attach and removed on detach, so repeated attach and
        // detach cycles do not stack listeners.
        amountWatcher = object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // The label is enabled only when the field holds text and is enabled; for example,
                // "5" in an enabled field enables it and an empty field disables it. The state
                // changes only after an edit.
                findViewById<TextView>(R.id.currency_label).isEnabled = (s!!.isNotEmpty() && findViewById<EditText>(R.id.amount_edit_text).isEnabled)
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
        findViewById<EditText>(R.id.amount_edit_text).addTextChangedListener(amountWatcher)
    }

    override fun onDetachedFromWindow() {
        // The listener is removed before super so it does not stay registered once the view is
        // detached.
        findViewById<EditText>(R.id.amount_edit_text).removeTextChangedListener(amountWatcher)
        super.onDetachedFromWindow()
    }

    /**
     * A null message shows the field and label and hides the message view; a non-null message does
     * the reverse and displays the text.
     */
    fun setDisabled(disabledMessage: String?) {
        findViewById<EditText>(R.id.amount_edit_text).visibility = (disabledMessage == null).mapToVisibility()
        findViewById<TextView>(R.id.currency_label).visibility = (disabledMessage == null).mapToVisibility()
        findViewById<TextView>(R.id.disabled_description_text_view).apply {
            visibility = (disabledMessage != null).mapToVisibility()
            text = disabledMessage
        }
    }
}
