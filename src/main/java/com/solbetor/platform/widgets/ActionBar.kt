/*
 * Top bar widget that inflates view_topbar into itself and configures a title plus optional left
 * and right icon and text buttons from BluebirdActionBar XML attributes. The init block reads
 * every attribute inside try/finally so the TypedArray is recycled, then applies the stored values
 * to the child views. An icon or text button becomes visible only when its attribute is set. The
 * title property can be reassigned later and writes straight through to the title view.
 */
package com.solbetor.platform.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solbetor.platform.R

/**
 * The constructor takes a non-null AttributeSet, so creating this bar needs an attribute set, such
 * as when it is inflated from XML.
 */
class ActionBar(

        context: Context,
        attrs: AttributeSet

): ConstraintLayout(context, attrs) {

    /**
     * Each field is assigned once in init; null means the attribute was absent and the matching
     * view is left as the layout defines it.
     */
    private val leftBarButtonItem: Drawable?
    private val leftButtonItemContentDescription: String?
    private val leftBarButtonItemTextView: String?
    private val leftBarButtonItemTint: Int?
    private val rightBarButtonItem: Drawable?
    private val rightBarButtonItemTextView: String?
    private val rightButtonItemContentDescription: String?
    private val rightBarButtonItemTint: Int?

    var title: String? = null
        set(value) {
            field = value
            // This lookup needs the layout already inflated; the first assignment happens in init
            // after inflation, otherwise the view would not be found and this line would throw.
            findViewById<TextView>(R.id.bluebird_action_bar_title_text_view).text = value
        }

    init {
        // Inflating into this view attaches the layout as children, which every later findViewById
        // call depends on.
        ViewGroup.inflate(context, R.layout.view_topbar, this)

        // With default style attribute and resource both 0, values come only from the XML
        // attributes and the theme.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.BluebirdActionBar, 0, 0)
        try {
            val widgetTitleViewId = R.id.bluebird_action_bar_title_text_view
            val rightBarItemTextViewId = R.id.bluebird_right_bar_action_item_textview
            val leftBarItemTextViewId = R.id.bluebird_left_bar_action_item_textview
            title = typedArray.getString(R.styleable.BluebirdActionBar_barTitle)
            leftBarButtonItem = typedArray.getDrawable(R.styleable.BluebirdActionBar_leftBarButtonItem)
            leftButtonItemContentDescription = typedArray.getString(R.styleable.BluebirdActionBar_leftBarButtonItemContentDescription)
            leftBarButtonItemTextView = typedArray.getString(R.styleable.BluebirdActionBar_leftBarButtonItemText)
            // hasValue separates an unset tint from a set colour of 0 (transparent); getColor
            // alone would return 0 in both cases.
            leftBarButtonItemTint = if (typedArray.hasValue(R.styleable.BluebirdActionBar_leftBarButtonItemTint)) typedArray.getColor(R.styleable.BluebirdActionBar_leftBarButtonItemTint, 0) else null
            rightBarButtonItem = typedArray.getDrawable(R.styleable.BluebirdActionBar_rightBarButtonItem)
            rightBarButtonItemTextView = typedArray.getString(R.styleable.BluebirdActionBar_rightBarButtonItemText)
            rightButtonItemContentDescription = typedArray.getString(R.styleable.BluebirdActionBar_rightBarButtonItemContentDescription)
            rightBarButtonItemTint = if (typedArray.hasValue(R.styleable.BluebirdActionBar_rightBarButtonItemTint)) typedArray.getColor(R.styleable.BluebirdActionBar_rightBarButtonItemTint, 0) else null
            typedArray.getString(R.styleable.BluebirdActionBar_leftBarButtonItemText)?.let {
                findViewById<Button>(leftBarItemTextViewId).apply {
                    text = it
                    visibility = View.VISIBLE
                }
            }
            // The background defaults to navigationPrimary, and the title and button text colours
            // below default to backgroundPrimary.
            setBackgroundColor(typedArray.getColor(R.styleable.BluebirdActionBar_barBackgroundColor, context.getColor(R.color.navigationPrimary)))
            findViewById<TextView>(widgetTitleViewId).setTextColor(typedArray.getColor(R.styleable.BluebirdActionBar_barTitleColor, context.getColor(R.color.backgroundPrimary)))
            // The right text button gets its colour even while it stays hidden, so the colour is
            // in place if it is shown later.
            findViewById<Button>(rightBarItemTextViewId).apply {
                setTextColor(typedArray.getColor(R.styleable.BluebirdActionBar_rightBarButtonItemTextColor, context.getColor(R.color.backgroundPrimary)))
            }
            findViewById<Button>(leftBarItemTextViewId).apply {
                setTextColor(typedArray.getColor(R.styleable.BluebirdActionBar_leftBarButtonItemTextColor, context.getColor(R.color.backgroundPrimary)))
            }
        }
        finally {
            // Recycling in finally releases the TypedArray even if a read above throws.
            typedArray.recycle()
        }

        findViewById<TextView>(R.id.bluebird_action_bar_title_text_view).apply {
            text = title
        }
        // Setting a left drawable is what makes the left icon visible.
        leftBarButtonItem?.let {
            findViewById<ImageView>(R.id.serve_left_bar_action_item).apply {
                setImageDrawable(it)
                visibility = View.VISIBLE
            }
        }
        // The content description is applied whether or not a drawable was supplied.
        leftButtonItemContentDescription?.let {
            findViewById<ImageView>(R.id.serve_left_bar_action_item).apply {
                contentDescription = it
            }
        }
        leftBarButtonItemTextView?.let {
            findViewById<Button>(R.id.bluebird_left_bar_action_item_textview).apply {
                text = it
                visibility = View.VISIBLE
            }
        }
        leftBarButtonItemTint?.let {
            // ImageView.setColorFilter with a single colour tints the icon using SRC_ATOP mode.
            findViewById<ImageView>(R.id.serve_left_bar_action_item).setColorFilter(it)
        }
        // The right icon and text button follow the same rules as the left ones: each becomes
        // visible only when its attribute is present.
        rightBarButtonItem?.let {
            findViewById<ImageView>(R.id.bluebird_right_bar_action_item).apply {
                setImageDrawable(it)
                visibility = View.VISIBLE
            }
        }
        rightBarButtonItemTextView?.let {
            findViewById<Button>(R.id.bluebird_right_bar_action_item_textview).apply {
                text = it
                visibility = View.VISIBLE
            }
        }
        rightButtonItemContentDescription?.let {
            findViewById<ImageView>(R.id.bluebird_right_bar_action_item).apply {
                contentDescription = it
            }
        }
        rightBarButtonItemTint?.let {
            findViewById<ImageView>(R.id.bluebird_right_bar_action_item).setColorFilter(it)
        }
    }
}
