package com.solbetor.platform.util

import com.solbetor.platform.util.extension.toString
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object DateTimeUtils {

    /** The date text rewritten from one pattern to another; text that does not parse is given back as it is, null as "". */
    fun changeDateFormat(date: String?, fromFormat: String, toFormat: String): String {
        if (date == null) return ""
        return try {
            SimpleDateFormat(fromFormat, AppContext.locale).parse(date)!!.toString(toFormat)
        } catch (e: ParseException) {
            date
        }
    }

    /** Epoch milliseconds as text in the pattern, in the default time zone. */
    fun formatDateMiliSecondsDefaultTimeZone(milliseconds: Long, format: String): String =
        Date(milliseconds).toString(format)
}
