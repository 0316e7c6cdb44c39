/*
 * Converts EnrollOverDraftProtectionRequest to and from a one-field JSON object holding
 * requestType. Reading ignores every other key and requires requestType to be present and
 * non-null. Writing emits only that field.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnrollOverDraftProtectionRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EnrollOverDraftProtectionRequest>() {
    /**
     * With one name listed, selectName yields 0 for requestType and -1 for anything else.
     */
    private val options = JsonReader.Options.of("requestType")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "requestType")

    override fun toString() =
        "GeneratedJsonAdapter(EnrollOverDraftProtectionRequest)"

    override fun fromJson(reader: JsonReader): EnrollOverDraftProtectionRequest {
        var requestType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit null value fails here, while a missing key fails only after endObject,
            // when the request is built.
            when (reader.selectName(options)) {
                0 ->
                    requestType =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("requestType", "requestType", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EnrollOverDraftProtectionRequest(
            requestType = requestType ?: throw Util.missingProperty("requestType", "requestType", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: EnrollOverDraftProtectionRequest?,
    ) {
        // Null input throws; wrap this adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestType")
        stringAdapter.toJson(writer, value.requestType)
        writer.endObject()
    }
}
