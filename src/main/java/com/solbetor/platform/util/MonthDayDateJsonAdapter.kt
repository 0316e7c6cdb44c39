/*
 * Moshi adapter that converts @MonthDayDate dates to and from two-digit month/day text such as
 * "03/07", using one formatter in the app's locale.
 */
package com.solbetor.platform.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class MonthDayDateJsonAdapter {

    private val dateFormatter = SimpleDateFormat("MM/dd", AppContext.locale)

    @FromJson
    @MonthDayDate
    @Throws(ParseException::class)
    fun fromJson(string: String): Date {
        // Text carries no year, so the parsed Date falls in 1970; text that does not match throws
        // ParseException.
        return dateFormatter.parse(string)
    }

    @ToJson
    fun toJson(@MonthDayDate value: Date): String {
        return dateFormatter.format(value)
    }
}
