/*
 * Converts OATResponse to and from a JSON object with one key, token. fromJson skips every other
 * key and throws if token is JSON null or absent; toJson writes only that key.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OATResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OATResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("OATResponse").append(')') }

  override fun fromJson(reader: JsonReader): OATResponse {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // 0 is the token key; -1 is any other key, skipped together with its value so the reader
      // stays aligned on the next name.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          token = this.stringAdapter.fromJson(reader)
          if (token == null) {
            throw Util.unexpectedNull("token", "token", reader)
          }
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches here with token still null and fails with missingProperty.
    return OATResponse(
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OATResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    this.stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }
}
