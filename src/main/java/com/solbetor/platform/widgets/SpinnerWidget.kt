/*
 * A labelled dropdown: init inflates the layout, reads the label from XML attributes and binds a
 * string adapter to the inner Spinner. Setting data refills that adapter, and selection by value
 * resolves to an index that is bounds-checked before the Spinner is updated.
 */
package com.solbetor.platform.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.solbetor.platform.R

class SpinnerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Declared above the init block, so it already exists when init binds it to the Spinner.
     */
    private val adapter = ArrayAdapter<String>(context, R.layout.spinner_item)
    var data: List<String> = ArrayList()
        set(value) {
            field = value
            adapter.clear()
            adapter.addAll(value)
        }

    fun setSelectedOption(value: String) {
        // A missing value changes nothing; with duplicates, indexOf picks the first match.
        if (this.data.contains(value)) {
            val index = this.data.indexOf(value)
            this.setSelectedOptionIndex(index)
        }
    }

    fun setSelectedOptionIndex(index: Int) {
        // Out-of-range indexes are ignored, e.g. index 3 with three items.
        if (index >= 0 && index < this.adapter.count) {
            findViewById<Spinner>(R.id.spinner).setSelection(index)
        }
    }

    init {
        inflate(context, R.layout.widget_spinner, this)
        background = ContextCompat.getDrawable(context, R.drawable.edit_text_bg_normal)

        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SpinnerWidget,
                defStyleAttr,
                defStyleRes
            ).apply {
                findViewById<TextView>(R.id.textView).apply {
                    // first attribute of R.styleable.SpinnerWidget
                    text = getString(R.styleable.SpinnerWidget_spinnerLabel)
                }

                // The TypedArray is recycled only after the label has been read.
                recycle()
            }
        }

        adapter.setDropDownViewResource(R.layout.item_dropdown)
        findViewById<Spinner>(R.id.spinner).apply {
            // The qualifier is needed because inside apply, adapter alone means the Spinner's own
            // property.
            adapter = this@SpinnerWidget.adapter
        }
    }
}
