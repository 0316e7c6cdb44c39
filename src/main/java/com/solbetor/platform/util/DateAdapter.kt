/*
 * A Moshi adapter that turns Date into an ISO-like string with milliseconds and a zone offset, and
 * back. Strings longer than 10 characters are parsed as full timestamps, and shorter ones as
 * yyyy-MM-dd. When parsing fails, the exception goes to Crashlytics and the text is tried again as
 * a date only, which throws if that fails as well. Both methods are synchronized because the two
 * SimpleDateFormat fields are shared.
 */
package com.solbetor.platform.util

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateAdapter {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH)
    private val birthdateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)


    @FromJson
    @Synchronized
    fun fromJson(date: String): Date = try {
        // "2020-01-31" is exactly 10 characters, so it takes the date-only branch.
        if (date.length > 10) {
            dateFormat.parse(date)
        } else {
            birthdateFormat.parse(date)
        }
    } catch (e: ParseException) {
        Firebase.crashlytics.recordException(e)
        birthdateFormat.parse(date)
    }

    @ToJson
    @Synchronized
    fun toJson(value: Date): String {
        return dateFormat.format(value)
    }
}
