/*
 * Reads and writes RequestOtp as a JSON object, where channel is required and the two contact
 * fields may be null. fromJson collects values by option index and builds the object only after
 * the whole JSON object is read, so a missing channel is reported at that point.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestOtpJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestOtp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channel", "phoneNumber",
        "emailAddress")

    /**
     * Non-null adapter for channel; the nullable adapter below covers phoneNumber and
     * emailAddress.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "channel")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "phoneNumber")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RequestOtp").append(')')
    }

    override fun fromJson(reader: JsonReader): RequestOtp {
        var channel: String? = null
        var phoneNumber: String? = null
        var emailAddress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    channel = stringAdapter.fromJson(reader)
                    // An explicit JSON null for channel fails here at once, naming the field.
                    if (channel == null) {
                        throw Util.unexpectedNull("channel", "channel", reader)
                    }
                }
                1 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                2 -> emailAddress = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RequestOtp(
            channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
            phoneNumber = phoneNumber,
            emailAddress = emailAddress
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestOtp?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("emailAddress")
        nullableStringAdapter.toJson(writer, value.emailAddress)
        writer.endObject()
    }
}
