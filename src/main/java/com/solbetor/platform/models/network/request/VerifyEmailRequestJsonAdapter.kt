/*
 * Moshi adapter that reads and writes VerifyEmailRequest as a JSON object with one string field,
 * "email". fromJson matches names against the option table and skips unknown entries together with
 * their values. It builds the request once the object closes. toJson requires a non-null value and
 * writes that one field.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class VerifyEmailRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyEmailRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

  override fun toString(): String = "GeneratedJsonAdapter(VerifyEmailRequest)"

  override fun fromJson(reader: JsonReader): VerifyEmailRequest {
    var email: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here; a missing email is caught only when the request is
        // constructed.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VerifyEmailRequest(
      email = email ?: throw Util.missingProperty("email", "email", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: VerifyEmailRequest?,
  ) {
    // A bare null cannot be written; callers that need it must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }
}
