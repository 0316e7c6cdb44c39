/*
 * Converts EnrollInCheckCaptureResponse to and from a JSON object with two required string keys.
 * fromJson reads keys in any order into nullable locals, discards unknown keys, and checks both
 * fields only after endObject. toJson always writes ssoToken first, then customerId.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnrollInCheckCaptureResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<EnrollInCheckCaptureResponse>() {
    /**
     * The index of each name is the branch number used in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ssoToken",
            "customerId")

    /**
     * A single string adapter handles both fields, since both are non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "ssoToken")

    override fun toString(): String = "GeneratedJsonAdapter(EnrollInCheckCaptureResponse)"

    override fun fromJson(reader: JsonReader): EnrollInCheckCaptureResponse {
        var ssoToken: String? = null
        var customerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once, before the rest of the object is
                // read.
                0 -> ssoToken =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssoToken",
                                "ssoToken", reader)
                1 -> customerId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId",
                                "customerId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"ssoToken":"a"} parses through the loop but throws missingProperty for
        // customerId here.
        return EnrollInCheckCaptureResponse(
                ssoToken = ssoToken ?: throw Util.missingProperty("ssoToken", "ssoToken",
                        reader),
                customerId = customerId ?: throw Util.missingProperty("customerId", "customerId",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EnrollInCheckCaptureResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ssoToken")
        stringAdapter.toJson(writer, value.ssoToken)
        writer.name("customerId")
        stringAdapter.toJson(writer, value.customerId)
        writer.endObject()
    }
}
