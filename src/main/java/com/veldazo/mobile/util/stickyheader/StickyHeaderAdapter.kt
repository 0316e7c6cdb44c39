package com.veldazo.mobile.util.stickyheader

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solbetor.platform.R
import com.solbetor.platform.util.stickyheader.ItemSection

/**
 * Abstract [RecyclerView.Adapter] to support sections and the interface [StickyHeaderInterface] to support a sticky header view.
 * The list of retained items is denoted with the generic type [T]
 *
 * @param context The context used to resolve [String]s
 */
abstract class StickyHeaderAdapter<T>(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaderInterface {
    /**
     * Every position below is derived from this list, so replacing it must refresh the whole
     * adapter.
     */
    var items = listOf<ItemSection<T>>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var queryText = ""

    abstract fun getDefaultHeaderText(): String

    override fun bindHeaderData(header: View, headerPosition: Int) {
        header.findViewById<TextView>(R.id.titleSectionTextView).text = getHeaderText(headerPosition) ?: getDefaultHeaderText()
    }

    override fun getHeaderLayout(itemPosition: Int): Int {
        return R.layout.item_section_header
    }

    /**
     * Walks back to the nearest header at or above the position, and returns -1 when there is
     * none.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var i = itemPosition
        while (i > -1) {
            if (isHeader(i)) {
                return i
            }
            i--
        }
        return -1
    }

    /**
     * Gets the header text for a given [position] in the [RecyclerView]
     */
    fun getHeaderText(position: Int): String? {
        // Only non-empty sections take rows: one header row plus one row per item. Empty sections
        // take none. Returns null for any position that isn't a header.
        var tempPosition = 0
        for (item in items) {
            if (position == tempPosition && item.items.isNotEmpty()) {
                return item.name.get(context)
            }
            tempPosition += if (item.items.isEmpty()) 0 else item.items.size + 1
        }
        return null
    }

    /**
     * Gets the list item for a given [position] in the [RecyclerView]
     */
    fun getItem(position: Int): T? {
        var tempPosition = 0
        for (item in items) {
            val maxPosition = item.items.size + tempPosition
            if (tempPosition < position && maxPosition >= position) {
                return item.items[position - tempPosition - 1]
            }
            tempPosition += if (item.items.isEmpty()) 0 else item.items.size + 1
        }

        return null
    }

    fun isItemListEmpty(): Boolean = items.all { it.items.isEmpty() }

    /**
     * Sections of 2 and 3 items give 3 + 4 = 7 rows, plus 1 when a query is set. With no items at
     * all, one row stands in for the empty list.
     */
    override fun getItemCount(): Int {
        val itemCount = if (isItemListEmpty()) {
            1
        } else {
            var tempItemCount = 0
            for (item in items) {
                tempItemCount += if (item.items.isEmpty()) 0 else item.items.size + 1
            }
            tempItemCount
        }

        val numberSearchItem = if (queryText.isNotEmpty()) 1 else 0
        return itemCount + numberSearchItem
    }

    /**
     * Determines if a given [itemPosition] is for a header item in the [RecyclerView]
     */
    override fun isHeader(itemPosition: Int): Boolean {
        var tempItemPosition = 0
        for (item in items) {
            // The last position is never a header, so the single row shown for an empty list isn't
            // bound as one.
            if (itemPosition == tempItemPosition && item.items.isNotEmpty() && itemPosition != itemCount - 1) {
                return true
            }
            tempItemPosition += if (item.items.isEmpty()) 0 else item.items.size + 1
        }

        return false
    }

    companion object {
        const val SECTION_TYPE = 100
        const val DETAIL_TYPE = 101
        const val EMPTY_TYPE = 102
    }
}
