/*
 * Converts EnrollInCheckCaptureRequest to and from a JSON object with the required string fields
 * deviceId and platform. Reading loops over the object's keys, stores each matched value, drops
 * unknown keys together with their values, and builds the request after endObject. Both fields
 * must be present and non-null. Writing emits deviceId and then platform through one string
 * adapter shared by both fields.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see EnrollInCheckCaptureRequest
 */
class EnrollInCheckCaptureRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EnrollInCheckCaptureRequest>() {
    private val options = JsonReader.Options.of("deviceId", "platform")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "deviceId")

    override fun toString() =
        "GeneratedJsonAdapter(EnrollInCheckCaptureRequest)"

    override fun fromJson(reader: JsonReader): EnrollInCheckCaptureRequest {
        var deviceId: String? = null
        var platform: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for either field throws unexpectedNull at once, before the rest of the
            // object is read.
            when (reader.selectName(options)) {
                0 ->
                    deviceId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)

                1 ->
                    platform =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("platform", "platform", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key surfaces here as missingProperty; if both keys are missing, deviceId is
        // reported first.
        return EnrollInCheckCaptureRequest(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: EnrollInCheckCaptureRequest?,
    ) {
        // Refuses null; wrap this adapter with nullSafe() to write a null value.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.endObject()
    }
}
