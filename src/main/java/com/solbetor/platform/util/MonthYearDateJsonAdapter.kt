/*
 * Moshi adapter that converts @MonthYearDate dates to and from month/year text such as "09/2027",
 * using one formatter in the app's locale.
 */
package com.solbetor.platform.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class MonthYearDateJsonAdapter {

    private val dateFormatter = SimpleDateFormat("MM/yyyy", AppContext.locale)

    @FromJson
    @MonthYearDate
    @Throws(ParseException::class)
    fun fromJson(string: String): Date {
        // No day is given, so the result is the first of the month at midnight, e.g. "09/2027"
        // gives September 1, 2027.
        return dateFormatter.parse(string)
    }

    @ToJson
    fun toJson(@MonthYearDate value: Date): String {
        return dateFormatter.format(value)
    }
}
