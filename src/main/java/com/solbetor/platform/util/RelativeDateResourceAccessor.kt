/*
 * Formats the stored date relative to now once a Context is given, e.g. "5 mins ago, 2:30 PM", at
 * minute resolution; dates more than a week away fall back to an absolute date.
 */
package com.solbetor.platform.util

import android.content.Context
import android.text.format.DateUtils

import java.util.Date

class RelativeDateResourceAccessor(val date: Date) : ResourceAccessor<String> {
    override fun get(context: Context): String {
        val dateTimeString = DateUtils.getRelativeDateTimeString(
            context,
            date.time,
            DateUtils.MINUTE_IN_MILLIS,
            DateUtils.WEEK_IN_MILLIS,
            DateUtils.FORMAT_ABBREV_TIME
        )
        return dateTimeString.toString()
    }
}
