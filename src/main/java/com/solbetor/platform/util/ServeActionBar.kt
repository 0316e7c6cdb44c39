/*
 * A custom action bar that inflates its own layout into itself and sets up a title plus left and
 * right button slots from XML attributes in the BluebirdActionBar styleable. The constructor first
 * reads every attribute into fields inside a try block and recycles the TypedArray afterwards. It
 * then applies images, texts, content descriptions and tints to the inflated child views, and
 * makes a slot visible only when its attribute is present. The title property can be changed later
 * and writes straight to the title text view.
 */
package com.solbetor.platform.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solbetor.platform.R

class ServeActionBar(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * These attribute values are captured once at construction. Null means the attribute was
     * absent, so the matching view keeps whatever the inflated layout gave it.
     */
    private val leftBarButtonItem: Drawable?
    private val leftBarButtonItemTint: Int?
    private val rightBarButtonItem: Drawable?
    private val leftBarButtonItemTextView: String?
    private val rightBarButtonItemTextView: String?
    private val leftButtonItemContentDescription: String?
    private val rightButtonItemContentDescription: String?
    private val rightBarButtonItemTint: Int?

    var title: String? = null
        set(title) {
            field = title
            // This lookup works only after the layout has been inflated; setting title earlier
            // would return a null view and throw when the text is assigned.
            val titleTextView = findViewById<TextView>(R.id.serve_action_bar_title_text_view)
            titleTextView.text = title
        }

    init {
        // This must run first, because the title setter called just below and every later
        // findViewById lookup depend on these child views existing.
        View.inflate(context, R.layout.view_top_actionbar, this)

        // Attributes are read by their index in R.styleable.BluebirdActionBar
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.BluebirdActionBar, 0, 0)
        // All reads sit inside try so that recycle in finally runs even if a lookup throws; the
        // TypedArray must not be read after it is recycled.
        try {
            this.title = typedArray.getString(R.styleable.BluebirdActionBar_barTitle)
            this.leftBarButtonItem = typedArray.getDrawable(R.styleable.BluebirdActionBar_leftBarButtonItem)
            this.leftButtonItemContentDescription = typedArray.getString(R.styleable.BluebirdActionBar_leftBarButtonItemContentDescription)
            this.leftBarButtonItemTextView = typedArray.getString(R.styleable.BluebirdActionBar_leftBarButtonItemText)
            // hasValue tells an absent tint apart from a real color. When the tint is absent the
            // field stays null and no color filter is set, rather than tinting with getColor's
            // default of 0.
            this.leftBarButtonItemTint = if (typedArray.hasValue(R.styleable.BluebirdActionBar_leftBarButtonItemTint)) typedArray.getColor(R.styleable.BluebirdActionBar_leftBarButtonItemTint, 0) else null
            this.rightBarButtonItem = typedArray.getDrawable(R.styleable.BluebirdActionBar_rightBarButtonItem)
            this.rightBarButtonItemTextView = typedArray.getString(R.styleable.BluebirdActionBar_rightBarButtonItemText)
            this.rightButtonItemContentDescription = typedArray.getString(R.styleable.BluebirdActionBar_rightBarButtonItemContentDescription)
            this.rightBarButtonItemTint = if (typedArray.hasValue(R.styleable.BluebirdActionBar_rightBarButtonItemTint)) typedArray.getColor(R.styleable.BluebirdActionBar_rightBarButtonItemTint, 0) else null

                  // This sets the left text button straight from the raw attribute. The same text
                  // and visibility are applied again after the try block from the stored field.
                  if(typedArray.getString(R.styleable.BluebirdActionBar_leftBarButtonItemText)!=null){
                      val leftButton = findViewById<Button>(R.id.serve_left_bar_action_item_textview)
                      leftButton.text = typedArray.getString(R.styleable.BluebirdActionBar_leftBarButtonItemText)
                      val leftButtonVisible = findViewById<Button>(R.id.serve_left_bar_action_item_textview)
                      leftButtonVisible.visibility = View.VISIBLE
                  }

            // When these attributes are not set, the background falls back to R.color.primary and
            // the title and button text colors fall back to R.color.backgroundPrimary.
            this.setBackgroundColor(typedArray.getColor(R.styleable.BluebirdActionBar_barBackgroundColor, context.getColor(R.color.primary)))
            val titleTextView = findViewById<TextView>(R.id.serve_action_bar_title_text_view)
            titleTextView.setTextColor(typedArray.getColor(R.styleable.BluebirdActionBar_barTitleColor, context.getColor(R.color.backgroundPrimary)))

            val rightButtonTextView = findViewById<Button>(R.id.serve_right_bar_action_item_textview)

            rightButtonTextView.setTextColor(typedArray.getColor(R.styleable.BluebirdActionBar_rightBarButtonItemTextColor, context.getColor(
                R.color.backgroundPrimary,
            )))

            val leftButtonTextView = findViewById<Button>(R.id.serve_left_bar_action_item_textview)
            leftButtonTextView.setTextColor(typedArray.getColor(R.styleable.BluebirdActionBar_leftBarButtonItemTextColor, context.getColor(R.color.backgroundPrimary)))

        } finally {
            typedArray.recycle()
        }

        val titleTextView = findViewById<TextView>(R.id.serve_action_bar_title_text_view)
        titleTextView.text = title

        // left bar button image + content description
        if (leftBarButtonItem != null) {
            val leftImageButton = findViewById<ImageView>(R.id.serve_left_bar_action_item)
            leftImageButton.setImageDrawable(leftBarButtonItem)
            val leftImageButtonVisible = findViewById<ImageView>(R.id.serve_left_bar_action_item)
            leftImageButtonVisible.visibility = View.VISIBLE
        }
        // The content description goes on the image view whether or not a left drawable was
        // supplied.
        if (leftButtonItemContentDescription != null) {
            val leftImageButtonVisible = findViewById<ImageView>(R.id.serve_left_bar_action_item)
            leftImageButtonVisible.contentDescription = leftButtonItemContentDescription
        }

        if(leftBarButtonItemTextView!=null){
            val leftButton = findViewById<Button>(R.id.serve_left_bar_action_item_textview)
            leftButton.text = leftBarButtonItemTextView
            val leftButtonVisible = findViewById<Button>(R.id.serve_left_bar_action_item_textview)
            leftButtonVisible.visibility = View.VISIBLE
        }

        // The tint affects only the image view through setColorFilter; the text button keeps the
        // color taken from its text color attribute.
        leftBarButtonItemTint?.let { leftButtonTint ->
            val leftImageButton = findViewById<ImageView>(R.id.serve_left_bar_action_item)
            leftImageButton.setColorFilter(leftButtonTint)
        }

        // right bar button image + content description
        if (rightBarButtonItem != null) {
            val rightImageButton = findViewById<ImageView>(R.id.serve_right_bar_action_item)
            rightImageButton.setImageDrawable(rightBarButtonItem)
            val rightImageButtonVisible = findViewById<ImageView>(R.id.serve_right_bar_action_item)
            rightImageButtonVisible.visibility = View.VISIBLE
        }

        if(rightBarButtonItemTextView!=null){
            val rightButton = findViewById<Button>(R.id.serve_right_bar_action_item_textview)
            rightButton.text = rightBarButtonItemTextView
            val rightButtonVisible = findViewById<Button>(R.id.serve_right_bar_action_item_textview)
            rightButtonVisible.visibility = View.VISIBLE
        }

        if (rightButtonItemContentDescription != null) {
            val rightImageButtonVisible = findViewById<ImageView>(R.id.serve_right_bar_action_item)
            rightImageButtonVisible.contentDescription = rightButtonItemContentDescription
        }

        rightBarButtonItemTint?.let { rightButtonTint ->
            val rightImageButton = findViewById<ImageView>(R.id.serve_right_bar_action_item)
            rightImageButton.setColorFilter(rightButtonTint)
        }
    }
}
