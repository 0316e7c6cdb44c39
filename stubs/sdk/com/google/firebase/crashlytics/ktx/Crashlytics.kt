// Stand-in for the Firebase Crashlytics ktx extensions.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()

/**
 * Only stores keys; real Crashlytics attaches them to crash reports.
 */
fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) {
    KeyValueBuilder(this).init()
}

class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {
    fun key(key: String, value: String) { crashlytics.customKeys[key] = value }
    fun key(key: String, value: Int) { crashlytics.customKeys[key] = value }
}
