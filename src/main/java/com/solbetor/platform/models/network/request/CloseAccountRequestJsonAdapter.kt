/*
 * Converts CloseAccountRequest to and from a JSON object with two string fields, reasonCode and
 * noteText. Reading collects each field into a nullable local and skips any other key along with
 * its value. It builds the object only after the closing brace, so a field given as JSON null
 * fails at once, while an absent field fails at the end. Writing emits both fields in a fixed
 * order through the one shared string adapter.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see CloseAccountRequest
 */
class CloseAccountRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CloseAccountRequest>() {
    /**
     * The order here is what selectName returns: 0 for reasonCode, 1 for noteText, and -1 for any
     * other name.
     */
    private val options = JsonReader.Options.of("reasonCode", "noteText")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "reasonCode")

    override fun toString() =
        "GeneratedJsonAdapter(CloseAccountRequest)"

    /**
     * A key given twice keeps its last value, because each match simply reassigns the local.
     */
    override fun fromJson(reader: JsonReader): CloseAccountRequest {
        var reasonCode: String? = null
        var noteText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    reasonCode =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "reasonCode",
                            "reasonCode",
                            reader,
                        )
                1 ->
                    noteText =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "noteText",
                            "noteText",
                            reader,
                        )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CloseAccountRequest(
            reasonCode = reasonCode ?: throw Util.missingProperty("reasonCode", "reasonCode", reader),
            noteText = noteText ?: throw Util.missingProperty("noteText", "noteText", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CloseAccountRequest?,
    ) {
        // Nulls are refused here; callers that must write a null wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reasonCode")
        stringAdapter.toJson(writer, value.reasonCode)
        writer.name("noteText")
        stringAdapter.toJson(writer, value.noteText)
        writer.endObject()
    }
}
