/*
 * Contract for a value that is produced from a Context only when one is supplied.
 */
package com.solbetor.platform.util

import android.content.Context

interface ResourceAccessor<T> {
    fun get(context: Context): T
}
