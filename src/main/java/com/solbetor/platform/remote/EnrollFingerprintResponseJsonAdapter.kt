/*
 * Reads and writes EnrollFingerprintResponse as a JSON object holding one string,
 * fingerprintToken. fromJson keeps the token in a nullable local while scanning every key and
 * ignores the rest. It builds the response once the object ends, and toJson writes the single key
 * back.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnrollFingerprintResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnrollFingerprintResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fingerprintToken")
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "fingerprintToken")

  override fun toString(): String = "GeneratedJsonAdapter(EnrollFingerprintResponse)"

  override fun fromJson(reader: JsonReader): EnrollFingerprintResponse {
    var fingerprintToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for fingerprintToken fails right here with unexpectedNull. An absent key fails
      // only after endObject, with missingProperty.
      when (reader.selectName(options)) {
        0 ->
            fingerprintToken = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("fingerprintToken", "fingerprintToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If fingerprintToken is still null here, the key never appeared, so {"other":1} ends in
    // missingProperty.
    return EnrollFingerprintResponse(
        fingerprintToken = fingerprintToken ?: throw Util.missingProperty("fingerprintToken",
            "fingerprintToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EnrollFingerprintResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fingerprintToken")
    stringAdapter.toJson(writer, value.fingerprintToken)
    writer.endObject()
  }
}
