package com.solbetor.platform.util

import java.util.Locale

/**
 * The singleton platform application context.
 */
object AppContext {
    /**
     * The shared Locale for the application.
     */
    val locale: Locale
        get() = Locale.US
}
