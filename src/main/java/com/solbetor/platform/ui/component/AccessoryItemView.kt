/*
 * Abstract base row that inflates a shared layout containing a title and an accessory container
 * for subclasses to fill. It reads the title text and a single-line flag from XML attributes.
 */
package com.solbetor.platform.ui.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.solbetor.platform.R
import kotlinx.android.synthetic.main.item_notification_settings.view.*

abstract class AccessoryItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    // The setter keeps the label in sync. A null or empty title hides the view with GONE so it
    // takes no space, and any other text shows it.
    private var titleText: String? = null
        set(value) {
            field = value
            accessory_view_title.text = value
            accessory_view_title.visibility = if (value != null && value.isNotEmpty()) View.VISIBLE else View.GONE
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.item_notification_settings, this, true)
        setBackgroundColor(context.getColor(R.color.backgroundPrimary))

        // With no attrs, as when the view is built in code, the setter never runs and the title
        // view keeps its layout default.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AccessoryItemView)

            // index 1: title text
            titleText = typedArray.getString(R.styleable.AccessoryItemView_accessoryTitle)

            // index 0: keep the title on a single line
            if (typedArray.getBoolean(R.styleable.AccessoryItemView_accessorySingleLine, false)) {
                // One line with an end ellipsis cuts a long title short instead of letting it
                // wrap.
                accessory_view_title.setLines(1)
                accessory_view_title.ellipsize = TextUtils.TruncateAt.END
            }

            // The typed array is released here and must not be read after this line.
            typedArray.recycle()
        }
    }
}
