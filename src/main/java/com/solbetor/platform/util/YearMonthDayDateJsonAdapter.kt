/*
 * Moshi adapter that converts dates marked YearMonthDayDate to and from year-month-day strings
 * using the app locale.
 */
package com.solbetor.platform.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class YearMonthDayDateJsonAdapter {
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd", AppContext.locale)

    @FromJson
    @YearMonthDayDate
    @Throws(ParseException::class)
    fun fromJson(string: String): Date {
        // The parsed Date is midnight of that day in the default time zone.
        return dateFormatter.parse(string)
    }

    @ToJson
    fun toJson(@YearMonthDayDate value: Date): String {
        // Writing drops the time of day, so a round trip keeps only the calendar date.
        return dateFormatter.format(value)
    }
}
