/*
 * A clickable list row that inflates its own layout into itself. It fills a title, a description
 * and an image from attributes set on its XML tag.
 */
package com.solbetor.platform.ui.money.moneyin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solbetor.platform.R

class MoneyInItemView
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  init {
    val inflater = LayoutInflater.from(context)
    // With attachToRoot set to true, this ConstraintLayout becomes the parent of the inflated
    // children, which lets the findViewById calls below find them.
    inflater.inflate(R.layout.widget_money_in_item_view, this, true)
    setBackgroundColor(context.getColor(R.color.backgroundPrimary))
    // If there are no attributes, for example when the view is created in code, the texts and
    // image stay as the layout defines them.
    attrs?.let {
      val typedArray = context.obtainStyledAttributes(it, R.styleable.MoneyInItemView)
      findViewById<TextView>(R.id.title_text_view).text = typedArray.getText(R.styleable.MoneyInItemView_titleText)
      findViewById<TextView>(R.id.description_text_view)
          .text = typedArray.getText(R.styleable.MoneyInItemView_descriptionText)
      findViewById<ImageView>(R.id.item_image_view)
          .setImageDrawable(typedArray.getDrawable(R.styleable.MoneyInItemView_itemImageSrc))
      // Recycled only after all three reads are done; the typed array must not be read after this
      // call.
      typedArray.recycle()
    }
    isClickable = true
    importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
  }
}
