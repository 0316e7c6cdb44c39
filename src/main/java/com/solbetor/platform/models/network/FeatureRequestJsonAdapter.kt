/*
 * Converts FeatureRequest to and from a JSON object whose fields are key, timestamp and keyId.
 * Reading collects each known field into a nullable local and skips unknown names. It then
 * requires all three fields before building the object. Writing emits the fields in a fixed order.
 * Value conversion is delegated to adapters obtained from the Moshi instance passed to the
 * constructor.
 */
package com.solbetor.platform.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeatureRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureRequest>() {

    /**
     * The order of names here must match the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "timestamp", "keyId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timestamp")

    override fun toString(): String = "GeneratedJsonAdapter(FeatureRequest)"

    override fun fromJson(reader: JsonReader): FeatureRequest {
        reader.beginObject()
        var key: String? = null
        var timestamp: Long? = null
        var keyId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails immediately, and a later duplicate name overwrites
                // the earlier value.
                0 -> key = stringAdapter.fromJson(reader)?:throw Util.unexpectedNull("key", "key", reader)
                1 -> timestamp = longAdapter.fromJson(reader)?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                2 -> keyId = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("keyId", "keyId", reader)
                -1 -> {
                    // For a name not in options, drop both the name and its value so parsing can
                    // continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the object fails here, after the whole object has been consumed.
        val localKey = key?: throw Util.missingProperty("key", "key", reader)

        val localTimeStamp = timestamp?: throw Util.missingProperty("timestamp", "timestamp", reader)

        val localKeyId = keyId?: throw Util.missingProperty("keyId", "keyId", reader)

        return FeatureRequest(
            key = localKey,
            timestamp = localTimeStamp,
            keyId = localKeyId
        )
    }

    override fun toJson(writer: JsonWriter, value: FeatureRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("keyId")
        stringAdapter.toJson(writer, value.keyId)
        writer.endObject()
    }
}
