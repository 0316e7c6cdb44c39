/*
 * Formats a Date by pattern in AppContext.locale, creating a new formatter on each call.
 */
package com.solbetor.platform.util.extension

import com.solbetor.platform.util.AppContext
import java.text.SimpleDateFormat
import java.util.Date

fun Date.toString(format: String): String = SimpleDateFormat(format, AppContext.locale).format(this)
