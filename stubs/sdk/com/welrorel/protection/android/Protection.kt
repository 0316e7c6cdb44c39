// Stand-in for the Welrorel protection SDK's Protection facade (the part the splash calls for its token).
package com.welrorel.protection.android

import android.content.Context
import com.welrorel.protection.android.storage.preferences.TokenStore
import com.welrorel.protection.core.TokenProvider
import com.welrorel.protection.dispatch.ExecutorReceiver
import com.welrorel.protection.functional.ProtectionException
import com.welrorel.protection.functional.Receiver
import com.welrorel.protection.http.HttpRequest
import com.welrorel.protection.model.ProtectedKey
import com.welrorel.protection.timing.TokenTimer
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor
import javax.net.ssl.HttpsURLConnection

/**
 * Requests a token from the challenge URL through the bundled request, timer, provider and store, and hands it (or
 * the failure) to the caller on the given executor.
 */
class Protection private constructor(private val context: Context?, private val url: URL) {

    fun getToken(onToken: (String?) -> Unit, onError: (Throwable) -> Unit, executor: Executor) {
        val tokens = ExecutorReceiver.wrap(Receiver<String?> { onToken(it) }, executor)
        val failures = ExecutorReceiver.wrap(Receiver<Throwable> { onError(it) }, executor)
        executor.execute {
            try {
                val provider = TokenTimer.create().acquire(ProtectedKey.CHALLENGE).use {
                    challenge(HttpRequest.get(url, emptyMap()))
                }
                val token = provider.token.orElse(null) ?: throw IOException("challenge answered no token")
                context?.let {
                    TokenStore.create<String>(it.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE),
                        { text -> text }, { text -> ProtectionException.getToken(text) }, TOKEN_KEY).store(token)
                }
                tokens.accept(token)
            } catch (e: Exception) {
                failures.accept(e)
            }
        }
    }

    private fun challenge(request: HttpRequest): TokenProvider {
        val connection = request.url.openConnection() as HttpURLConnection
        try {
            connection.requestMethod = request.method.name
            request.headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("challenge answered " + connection.responseCode)
            }
            val text = TokenProvider.toText(connection.inputStream.use { it.readBytes() }).trim()
            val certificates = (connection as? HttpsURLConnection)?.serverCertificates ?: emptyArray()
            return TokenProvider(ProtectionException.getToken(text.ifEmpty { null }), certificates)
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        const val PREFERENCES = "com.welrorel.protection"
        const val TOKEN_KEY = "token"

        @JvmStatic
        fun protection(context: Context?, url: URL): Protection = Protection(context, url)
    }
}
