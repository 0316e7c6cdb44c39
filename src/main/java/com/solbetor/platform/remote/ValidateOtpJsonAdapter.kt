/*
 * Reads and writes ValidateOtp as a JSON object with one verificationCode key and ignores any
 * other keys on input. The code is required: a JSON null fails as soon as it is read, and a
 * missing key fails after the object closes, so construction never receives a null.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateOtpJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateOtp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("verificationCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "verificationCode")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ValidateOtp").append(')') }

    override fun fromJson(reader: JsonReader): ValidateOtp {
        var verificationCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    verificationCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verificationCode", "verificationCode", reader)
                }
            }
        }
        reader.endObject()
        // The field has no default, so the plain constructor is called directly, with no mask or
        // reflection.
        return ValidateOtp(
            verificationCode = verificationCode ?: throw Util.missingProperty("verificationCode", "verificationCode", reader)
)
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ValidateOtp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("verificationCode")
        stringAdapter.toJson(writer, value.verificationCode)
        writer.endObject()
    }
}
