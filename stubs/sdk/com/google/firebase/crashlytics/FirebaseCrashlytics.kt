// Stand-in for Firebase Crashlytics (crash reporting service; not rebuilt): keeps the keys, sends nothing and never throws.
package com.google.firebase.crashlytics

class FirebaseCrashlytics internal constructor() {
    internal val customKeys = HashMap<String, Any>()

    fun recordException(throwable: Throwable) {}

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
