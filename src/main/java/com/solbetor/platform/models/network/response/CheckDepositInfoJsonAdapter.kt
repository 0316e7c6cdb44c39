/*
 * Converts CheckDepositInfo to and from a JSON object with four required fields: two booleans and
 * two strings. It uses Moshi's streaming reader and writer. fromJson stores each matched field in
 * a nullable local, skips unknown keys, and builds the object only after the closing brace, so key
 * order in the input does not matter. toJson writes all four keys in a fixed order. Apart from the
 * options table and two delegate adapters built once from the given Moshi, the adapter keeps no
 * state.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckDepositInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CheckDepositInfo>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches below
     * depend on it, so reordering these strings would send values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("hasDepositedCheck", "skipIngoAuthorization",
            "ingoAuthorizationHtml", "permissionsHtml")

    /**
     * One boolean adapter serves both boolean fields, and one string adapter serves both string
     * fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "hasDepositedCheck")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "ingoAuthorizationHtml")

    override fun toString(): String = "GeneratedJsonAdapter(CheckDepositInfo)"

    override fun fromJson(reader: JsonReader): CheckDepositInfo {
        var hasDepositedCheck: Boolean? = null
        var skipIngoAuthorization: Boolean? = null
        var ingoAuthorizationHtml: String? = null
        var permissionsHtml: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // A key that is present with a JSON null fails here through unexpectedNull, while an
            // absent key is only caught after the loop through missingProperty.
            0 -> hasDepositedCheck =
                booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("hasDepositedCheck", "hasDepositedCheck", reader)
            1 -> skipIngoAuthorization =
                booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("skipIngoAuthorization",
                    "skipIngoAuthorization", reader)
            2 -> ingoAuthorizationHtml =
                stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("ingoAuthorizationHtml",
                    "ingoAuthorizationHtml", reader)
            3 -> permissionsHtml =
                stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("permissionsHtml", "permissionsHtml", reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Both calls are needed, because skipName consumes only the key; without skipValue
                // the next selectName would meet a value where it expects a name.
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so {"hasDepositedCheck":true} fails on
        // skipIngoAuthorization before the two strings are checked.
        return CheckDepositInfo(
            hasDepositedCheck = hasDepositedCheck ?: throw Util.missingProperty(
                "hasDepositedCheck", "hasDepositedCheck", reader),
            skipIngoAuthorization = skipIngoAuthorization ?: throw Util.missingProperty(
                "skipIngoAuthorization", "skipIngoAuthorization", reader),
            ingoAuthorizationHtml = ingoAuthorizationHtml ?: throw Util.missingProperty(
                "ingoAuthorizationHtml", "ingoAuthorizationHtml", reader),
            permissionsHtml = permissionsHtml ?: throw Util.missingProperty(
                "permissionsHtml", "permissionsHtml", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckDepositInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every write emits all four keys in the same order, whatever order they were read in.
        writer.beginObject()
        writer.name("hasDepositedCheck")
        booleanAdapter.toJson(writer, value.hasDepositedCheck)
        writer.name("skipIngoAuthorization")
        booleanAdapter.toJson(writer, value.skipIngoAuthorization)
        writer.name("ingoAuthorizationHtml")
        stringAdapter.toJson(writer, value.ingoAuthorizationHtml)
        writer.name("permissionsHtml")
        stringAdapter.toJson(writer, value.permissionsHtml)
        writer.endObject()
    }
}
