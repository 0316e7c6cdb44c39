// Stand-in for the Welrorel protection SDK's Protection facade (the part the splash calls for its token).
package com.welrorel.protection.android

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor

/** Fetches a protection token from the challenge URL on the given executor and hands it to the caller. */
class Protection private constructor(private val url: URL) {

    fun getToken(onToken: (String?) -> Unit, onError: (Throwable) -> Unit, executor: Executor) {
        executor.execute {
            try {
                val connection = url.openConnection() as HttpURLConnection
                val token = connection.inputStream.bufferedReader().use { it.readText() }.trim()
                onToken(token)
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    companion object {
        @JvmStatic
        fun protection(context: Context?, url: URL): Protection = Protection(url)
    }
}
