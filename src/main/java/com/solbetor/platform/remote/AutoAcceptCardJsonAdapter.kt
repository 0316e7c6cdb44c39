/*
 * Reads and writes AutoAcceptCard as a JSON object with one boolean key, negotiationStatus, and
 * leaves the value itself to Moshi's Boolean adapter. Reading walks every name in the object and
 * skips unknown ones. It throws if the key is missing or null, so no default value is ever
 * supplied.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutoAcceptCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AutoAcceptCard>() {

    private val options: JsonReader.Options = JsonReader.Options.of("negotiationStatus")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "negotiationStatus")

    override fun toString(): String = "GeneratedJsonAdapter(AutoAcceptCard)"

    override fun fromJson(reader: JsonReader): AutoAcceptCard {
        // Nullable so an absent key can be told apart from false: {} leaves it null and fails at
        // construction, while {"negotiationStatus":false} yields false.
        var negotiationStatus: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    negotiationStatus =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("negotiationStatus", "negotiationStatus", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AutoAcceptCard(
            negotiationStatus = negotiationStatus ?: throw Util.missingProperty("negotiationStatus", "negotiationStatus", reader)
        )
    }
    /**
     * Writing always emits the key, even when its value is false.
     */
    override fun toJson(writer: JsonWriter, value: AutoAcceptCard?) {
        val nonNullValue = value ?: throw NullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("negotiationStatus")
        booleanAdapter.toJson(writer, nonNullValue.negotiationStatus)
        writer.endObject()
    }
}
