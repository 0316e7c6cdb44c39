package com.solbetor.platform.api

import com.solbetor.platform.util.EnvironmentManager
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An [Interceptor] that redirects calls to the backend application based on the currently selected [Environment].
 */
class HostSelectionInterceptor(
    private val environmentManager: EnvironmentManager
) : Interceptor {

    /**
     * Only the host is replaced; scheme, port, path and query stay as built, and the environment
     * is read per call so a switch affects the next request.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        // toHttpUrl throws if apiUrl is not a valid http or https URL.
        val host = environmentManager.currentEnvironment.apiUrl.toHttpUrl()
        val newUrl = originRequest.url.newBuilder()
            .host(host.host)
            .build()
        val securedRequest = originRequest.newBuilder().url(newUrl).build()

        return chain.proceed(securedRequest)
    }
}
