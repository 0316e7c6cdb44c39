package com.veldazo.mobile.util.stickyheader

import android.view.View

/** What a list with a pinned section header tells the decoration that draws it. */
interface StickyHeaderInterface {
    fun getHeaderPositionForItem(itemPosition: Int): Int

    fun getHeaderLayout(itemPosition: Int): Int

    fun bindHeaderData(header: View, headerPosition: Int)

    fun isHeader(itemPosition: Int): Boolean
}
