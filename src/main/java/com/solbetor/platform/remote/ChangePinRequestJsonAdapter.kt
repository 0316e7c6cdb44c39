/*
 * Maps ChangePinRequest to and from a JSON object with the keys newPin and confirmNewPin, sharing
 * one String adapter for both. fromJson accepts the keys in any order and ignores unknown ones. It
 * needs both keys present and non-null before it builds the request. toJson writes them in
 * declaration order.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePinRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePinRequest>() {

    /**
     * The position of each name in this list is the index selectName returns, so 0 maps to newPin
     * and 1 to confirmNewPin in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("newPin", "confirmNewPin")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "newPin")

    override fun toString(): String = "GeneratedJsonAdapter(ChangePinRequest)"

    override fun fromJson(reader: JsonReader): ChangePinRequest {

        var newPin: String? = null
        var confirmNewPin: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"newPin":"1","newPin":"2"} keeps
            // "2".
            when (reader.selectName(options)) {
                0 ->
                    newPin = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("newPin", "newPin", reader)
                1 ->
                    confirmNewPin = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("confirmNewPin", "confirmNewPin", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The adapter does not compare newPin with confirmNewPin, so any two strings pass.
        return ChangePinRequest(
            newPin = newPin
                ?: throw Util.missingProperty("newPin", "newPin", reader),
            confirmNewPin = confirmNewPin
                ?: throw Util.missingProperty("confirmNewPin", "confirmNewPin", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChangePinRequest?) {
        val nonNullValue =
            value ?: throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        writer.beginObject()
        writer.name("newPin")
        stringAdapter.toJson(writer, nonNullValue.newPin)
        writer.name("confirmNewPin")
        stringAdapter.toJson(writer, nonNullValue.confirmNewPin)
        writer.endObject()
    }
}
