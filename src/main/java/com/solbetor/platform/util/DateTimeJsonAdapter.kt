package com.solbetor.platform.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateTimeJsonAdapter {

    private val dateTimeFormatterMillis =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH)

    private val dateTimeFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)

    @FromJson
    @DateTime
    fun fromJson(string: String): Date = try {
        // Tries the form with a fractional part first. SimpleDateFormat reads every digit of the
        // fraction as milliseconds, so digits past the third (microseconds) are dropped first.
        dateTimeFormatterMillis.parse(string.replace(Regex("(\\.\\d{3})\\d+"), "$1"))
    } catch (e: ParseException) {
        // Falls back to the form with no fraction. If both fail, the ParseException reaches the
        // caller.
        dateTimeFormatter.parse(string)
    }

    @ToJson
    fun toJson(@DateTime value: Date): String =
        if (dateTimeFormatterMillis.format(value).isNotEmpty()) {
            dateTimeFormatterMillis.format(value)
        } else {
            dateTimeFormatter.format(value)
        }

}
