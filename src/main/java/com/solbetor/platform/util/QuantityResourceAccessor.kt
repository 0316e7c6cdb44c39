/*
 * Defers a plural string lookup until a Context is given; the quantity both picks the plural form
 * and fills the format argument, e.g. 3 in "%d items".
 */
package com.solbetor.platform.util

import android.content.Context

import androidx.annotation.PluralsRes

class QuantityResourceAccessor(@PluralsRes private val id: Int, private val quantity: Int) :
    ResourceAccessor<String> {

    override fun get(context: Context): String {
        return context.resources.getQuantityString(id, quantity, quantity)
    }
}
