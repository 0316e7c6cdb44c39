/*
 * Shows a help page as a list of question rows whose HTML answers expand and collapse on tap. Each
 * answer's list items are rewritten into bullet-prefixed paragraphs before HTML conversion, and
 * links inside it stay clickable. Open or closed state lives in the expandedSize list passed in,
 * indexed by position with 1 meaning open, so it survives rebinding and is shared with the caller
 * holding that list. The private helpers build a height animation, convert dp to pixels and
 * measure how tall a block of text would be at screen width.
 */
package com.solbetor.platform.adapters

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.solbetor.platform.R
import com.solbetor.platform.models.network.response.HelpPage

import kotlinx.android.synthetic.main.item_help_expandable_view.view.*

import java.util.regex.Pattern

class ExpandableListAdapter(
    var helpPage: HelpPage,
    var expandedSize: ArrayList<Int?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Matches any HTML tag
    private val HTML_PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>"
    /**
     * Compiled once so hasHTMLTags can reuse it; a quoted attribute value may contain '>' without
     * ending the match.
     */
    private val pattern = Pattern.compile(HTML_PATTERN)
    lateinit var context: Context

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int = helpPage.sections.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.question_textview.text = helpPage.sections[position].title

        // List items are rendered as bullet-prefixed paragraphs
        var modifiedHTML  = helpPage.sections[position].contentHtml.replace("<li>","○&nbsp;&nbsp;&nbsp;&nbsp;")
        // Each closed item becomes two breaks, so consecutive items are separated by an empty
        // line.
        modifiedHTML = modifiedHTML.replace("</li>","<br><br>")
        var data: CharSequence = HtmlCompat.fromHtml(modifiedHTML, HtmlCompat.FROM_HTML_MODE_LEGACY )
        // Trimming drops the whitespace left by the breaks after the last item.
        data = data.trim()
        holder.itemView.answer_textview.text = data
        holder.itemView.answer_textview.movementMethod = LinkMovementMethod.getInstance()

        // A missing or null entry counts as collapsed; rotations of 360 and 180 degrees give the
        // arrow its open and closed orientation.
        val isExpanded = expandedSize.getOrNull(position) == 1
        holder.itemView.answer_textview.visibility = if (isExpanded) View.VISIBLE else View.GONE
        holder.itemView.helpDropDownIcon.rotationX = if (isExpanded) 360.0f else 180.0f

        holder.itemView.expand_layout.setOnClickListener {
            val isHidden = expandedSize[position] == 0

            val text = holder.itemView.answer_textview
            text.visibility = if (isHidden) View.VISIBLE else View.GONE

            // Any non-zero value, including null, is treated as open, so the tap hides the answer
            // and stores 0; only 0 shows it and stores 1.
            if (expandedSize[position] != 0) {
                expandedSize[position] = 0
                holder.itemView.helpDropDownIcon.rotationX = 180.0f
            } else {
                expandedSize[position] = 1
                holder.itemView.helpDropDownIcon.rotationX = 360.0f
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_help_expandable_view, parent, false)
        return ViewHolder(itemView)
    }

    private fun changeViewSizeWithAnimation( view: View, viewSize: Int, duration: Long) {
        val originalHeight = view.measuredHeight

        // If the target is at least the current height the view grows by that amount, otherwise it
        // shrinks to the target: from 100 px, a target of 150 animates to 250 and a target of 60
        // animates to 60.
        val anim = ValueAnimator.ofInt(originalHeight, if (viewSize >= originalHeight) {viewSize + view.measuredHeight} else viewSize)

        anim.addUpdateListener { valueAnimator ->

            val v = valueAnimator.animatedValue as Int

            val layoutParams = view.layoutParams

            layoutParams.height = v

            view.layoutParams = layoutParams

        }
        anim.duration = duration
        anim.start()
    }

    private fun dp2px(dpValue: Float, context: Context): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel: 2 dp at density 2.75 gives 5.5 + 0.5 = 6.0, so 6
        // px.
        return (dpValue * scale + 0.5f).toInt()
    }

    private fun getDeviceWidth(context: Context): Int {
        var deviceWidth = 0
        // On API 30 and later the real metrics come from the context's display, and if it has none
        // the width stays 0; older versions read the window manager's default display.
        deviceWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val displayMetrics = DisplayMetrics()
            context.display?.getRealMetrics(displayMetrics)
            displayMetrics.widthPixels
        } else {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        return deviceWidth
    }

    private fun hasHTMLTags(text: String): Boolean {
        return pattern.matcher(text).find()
    }

    private fun height(context: Context, text: String, typeface: Typeface, textSize: Int, padding: Int): Int {
        val textView = TextView(context)

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        // Bottom padding is a fixed 2 px instead of the given padding.
        textView.setPadding(padding, padding, padding, 2)
        textView.typeface = typeface

        // Text holding any tag is parsed as HTML; plain text gets two newlines appended, which
        // adds two lines to the measured height.
        if (hasHTMLTags(text)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) textView.text = Html.fromHtml(
                text,
                Html.FROM_HTML_MODE_LEGACY
            ) else {
                @Suppress("DEPRECATION")
                textView.text = Html.fromHtml(text)
            }
        } else textView.text = "$text\n\n"

        val deviceWidth = getDeviceWidth(context)
        // Width is capped at the device width and height is unbounded, so the result is the pixel
        // height the text wraps to across the full screen width.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        textView.measure(widthMeasureSpec, heightMeasureSpec)
        return textView.measuredHeight
    }
}
