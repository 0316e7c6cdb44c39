/*
 * Describes tracing data as a session ID, a trace ID and a nested set of string tags about
 * channel, product, app version, device and operating system. The @Json names fix each JSON key to
 * the exact spelling of its property, so renaming a property leaves the wire format unchanged.
 */
package com.solbetor.platform.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonServeTracingData(

        @Json(name = "SessionID")
        val SessionID: String,
        @Json(name = "TraceID")
        val TraceID: String,
        @Json(name = "tags")
        val tags: Tags
) {
    /**
     * All ten tag values are required, non-null strings.
     */
    @JsonClass(generateAdapter = true)
    data class Tags(
            @Json(name = "CHANNEL")
            val CHANNEL: String,
            @Json(name = "PRODUCT")
            val PRODUCT: String,
            @Json(name = "ApplicationVersion")
            val ApplicationVersion: String,
            @Json(name = "MakeName")
            val MakeName: String,
            @Json(name = "ModelName")
            val ModelName: String,
            @Json(name = "OSName")
            val OSName: String,
            @Json(name = "OSVersion")
            val OSVersion: String,
            @Json(name = "HTTPUserAgent")
            val HTTPUserAgent: String,
            @Json(name = "DeviceID")
            val DeviceID: String,
            @Json(name = "Platform")
            val Platform: String
    )
}
