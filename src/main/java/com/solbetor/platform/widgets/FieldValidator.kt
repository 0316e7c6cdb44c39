/*
 * Shows a rule's text next to a status icon, built by inflating a layout resource into this
 * ConstraintLayout at construction. The rule text comes from the optional styled attributes, read
 * once in init. Assigning isValid swaps the icon between the matched and unmatched drawables and
 * then rebuilds the accessibility description from the new state and the current text. The
 * description is also set during init, so it starts in the not-met form before isValid is ever
 * assigned.
 */
package com.solbetor.platform.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.solbetor.platform.R

class FieldValidator(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    constructor (
        context: Context
    ) : this(context, null, 0, 0)

    constructor (context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)
    constructor (
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : this(context, attrs, defStyleAttr, 0)

    /**
     * The initial false does not run this setter, so no code sets the icon until the first
     * assignment.
     */
    var isValid: Boolean = false
        set(value) {
            field = value
            val drawableId = if (value) {
                R.drawable.ic_match
            } else {
                R.drawable.ic_unmatch
            }
            findViewById<ImageView>(R.id.field_validator_status_icon).background =
                ContextCompat.getDrawable(context, drawableId)
            // This must come after field = value, because the description reads isValid to pick
            // its string.
            setCustomContentDescription()
        }

    init {
        // Inflation must happen before any findViewById call here or in the setter, or those
        // lookups would fail.
        inflate(context, R.layout.widget_field_validator, this)
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it, R.styleable.FieldValidator,
                defStyleAttr, defStyleRes
            ).run {
                // First attribute of the FieldValidator styleable holds the rule text
                findViewById<TextView>(R.id.field_validator_text_view).text = getString(R.styleable.FieldValidator_ruleText)
                // Releases the TypedArray once the one value has been read.
                recycle()

            }
        }
        // This runs after the text has been set, so the description includes the rule text; since
        // isValid is still false, it uses the not-met string.
        setCustomContentDescription()
    }

    /**
     * The chosen string resource is a format string that takes the displayed rule text as its
     * argument.
     */
    private fun setCustomContentDescription() {
        contentDescription = context.getString(
            if (this.isValid) {
                R.string.field_validator_rule_met_content_description
            } else {
                R.string.field_validator_rule_not_met_content_description
            },
            findViewById<TextView>(R.id.field_validator_text_view).text
        )
    }
}
