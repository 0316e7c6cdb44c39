/*
 * Converts LoginResponse.Authentication.Channel to and from a JSON object holding emailAddress and
 * phoneNumber strings. fromJson requires both keys with non-null values and ignores any others,
 * and toJson always writes both in the same order.
 */
package com.solbetor.platform.models.network.response

import com.solbetor.platform.models.network.response.LoginResponse.Authentication.Channel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResponse_Authentication_ChannelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Channel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("emailAddress", "phoneNumber")

  /**
   * Used for both properties, so neither may be JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "emailAddress")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("LoginResponse.Authentication.Channel").append(')') }

  override fun fromJson(reader: JsonReader): Channel {
    var emailAddress: String? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // JSON null throws at once with unexpectedNull; repeated keys keep the last value read.
        0 -> {
          emailAddress = this.stringAdapter.fromJson(reader)
          if (emailAddress == null) {
            throw Util.unexpectedNull("emailAddress", "emailAddress", reader)
          }
        }
        1 -> {
          phoneNumber = this.stringAdapter.fromJson(reader)
          if (phoneNumber == null) {
            throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
          }
        }
      }
    }
    reader.endObject()
    // Absence is checked only after endObject, so {"emailAddress":"a"} reads cleanly through the
    // loop and then fails here on phoneNumber.
    return Channel(
        emailAddress = emailAddress ?: throw Util.missingProperty("emailAddress", "emailAddress",
            reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Channel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("emailAddress")
    this.stringAdapter.toJson(writer, value.emailAddress)
    writer.name("phoneNumber")
    this.stringAdapter.toJson(writer, value.phoneNumber)
    writer.endObject()
  }
}
