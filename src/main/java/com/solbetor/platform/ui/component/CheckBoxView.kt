/*
 * Concrete AccessoryItemView that adds a styled CheckBox to the inherited accessory container and
 * exposes a checked flag that is pushed to it.
 */
package com.solbetor.platform.ui.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import com.solbetor.platform.R
import kotlinx.android.synthetic.main.item_notification_settings.view.*

/**
 * This displays a title to be associated to a check box.
 */
@SuppressLint("ResourceType")
class CheckBoxView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : AccessoryItemView(context, attrs, defStyleAttr) {

    // Built during property initialization, after the superclass init has inflated the layout, so
    // accessory_view already exists at this point.
    val checkbox: CheckBox = CheckBox(context, null, 0, R.style.Widget_CheckBox).apply {
        id = R.string.checkbox_field_id
        this@CheckBoxView.accessory_view.addView(this)
    }

    // This flag only writes to the box. User taps change the CheckBox but never update this field.
    var checked: Boolean = false
        set(value) {
            field = value
            checkbox.isChecked = value
        }
}
