/*
 * Converts User.Email to and from a JSON object with id, value, isPrimary and isVerified through
 * Moshi. fromJson collects each key into a nullable local in any order, skipping unknown keys. It
 * then calls the User.Email constructor directly, since no field has a default. Every field is
 * required: a JSON null throws while reading, and a missing key throws when the object is built.
 * toJson writes the four fields in a fixed order.
 */
package com.solbetor.platform.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class User_EmailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<User.Email>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "isPrimary",
            "isVerified")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Booleans go through Moshi's boxed Boolean adapter, which returns null for a JSON null; the
     * checks in fromJson catch that null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isPrimary")

    override fun fromJson(reader: JsonReader): User.Email {
        var id: String? = null
        var value_: String? = null
        var isPrimary: Boolean? = null
        var isVerified: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order of names in options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)

                // The error names the local value_ as the property and value as the JSON key.
                1 -> value_ =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_", "value",
                        reader)

                2 -> isPrimary =
                        booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isPrimary", "isPrimary", reader)

                3 -> isVerified =
                        booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isVerified", "isVerified", reader)
            }
        }
        reader.endObject()
        // Arguments are checked in order, so when several keys are missing, only the first in the
        // order id, value, isPrimary, isVerified is reported.
        return User.Email(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                value = value_ ?: throw Util.missingProperty("value_", "value", reader),
                isPrimary = isPrimary ?: throw Util.missingProperty("isPrimary", "isPrimary",
                        reader),
                isVerified = isVerified ?: throw Util.missingProperty("isVerified", "isVerified",
                        reader)
            )
    }

    override fun toJson(writer: JsonWriter, value: User.Email?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order here is fixed and need not match the order of the input.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("isPrimary")
        booleanAdapter.toJson(writer, value.isPrimary)
        writer.name("isVerified")
        booleanAdapter.toJson(writer, value.isVerified)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(User.Email)"
}
