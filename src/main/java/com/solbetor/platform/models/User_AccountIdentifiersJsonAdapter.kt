/*
 * Converts User.AccountIdentifiers to and from a JSON object with the string keys type and value,
 * using one shared String adapter for both. Reading accepts keys in any order and skips unknown
 * ones. The object is built only after the whole JSON object has been consumed. Writing always
 * emits both keys.
 */
package com.solbetor.platform.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class User_AccountIdentifiersJsonAdapter(
      moshi: Moshi
    ) : JsonAdapter<User.AccountIdentifiers>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")


    override fun toString(): String = "GeneratedJsonAdapter(User.AccountIdentifiers)"

    override fun fromJson(reader: JsonReader): User.AccountIdentifiers {
        reader.beginObject()
        // Both start null, so a null after the loop means the key never appeared, which leads to
        // missingProperty rather than unexpectedNull.
        var type: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                // If stringAdapter yields null for either key, unexpectedNull is thrown at once
                // instead of leaving the field unset.
                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_", "value",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return User.AccountIdentifiers(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            value = value ?: throw Util.missingProperty("value_", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: User.AccountIdentifiers?) {
        // A null value throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
