/*
 * Converts SubAccountResponse to and from a JSON object with one string key, id. fromJson scans
 * every key, keeps the last id value and skips all other keys. It requires id to be present and
 * non-null. toJson writes only that key.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class SubAccountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubAccountResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString() = "GeneratedJsonAdapter(SubAccountResponse)"

    override fun fromJson(reader: JsonReader): SubAccountResponse {
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for id and -1 for any other key.
            when (reader.selectName(options)) {
                // A repeated id key overwrites the earlier value, and an explicit null throws.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} or {"name":"x"}, id stays null and missingProperty is thrown.
        return SubAccountResponse(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: SubAccountResponse?) {
        // A null value is rejected here, so the !! below cannot fail, and callers that need nulls
        // wrap the adapter with nullSafe.
        Objects.requireNonNull(
            value,
            "value was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value!!.id)
        writer.endObject()
    }
}
