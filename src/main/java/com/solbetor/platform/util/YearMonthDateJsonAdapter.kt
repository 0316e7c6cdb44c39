/*
 * Moshi adapter that converts dates marked YearMonthDate to and from year-month strings using the
 * app locale.
 */
package com.solbetor.platform.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class YearMonthDateJsonAdapter {
    private val dateFormatter = SimpleDateFormat("yyyy-MM", AppContext.locale)

    @FromJson
    @YearMonthDate
    @Throws(ParseException::class)
    fun fromJson(string: String): Date {
        // Only the year and month are read, so the result is midnight on the month's first day in
        // the default time zone.
        return dateFormatter.parse(string)
    }

    @ToJson
    fun toJson(@YearMonthDate value: Date): String {
        return dateFormatter.format(value)
    }
}
