/*
 * Converts ForgotUsernameResponse to and from a JSON object with one required string, userName.
 * fromJson reads members until the object ends, taking userName through a string adapter from
 * Moshi and skipping any other key with its value. toJson writes userName alone.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ForgotUsernameResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ForgotUsernameResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "userName")

  public override fun toString(): String = "GeneratedJsonAdapter(ForgotUsernameResponse)"

  public override fun fromJson(reader: JsonReader): ForgotUsernameResponse {
    var userName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for userName throws at once instead of being treated as missing.
          userName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("userName", "userName", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"other":1} the loop skips the only member, userName stays null, and construction throws
    // a missing-property error.
    return ForgotUsernameResponse(
        userName = userName ?: throw Util.missingProperty("userName", "userName", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ForgotUsernameResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userName")
    stringAdapter.toJson(writer, value.userName)
    writer.endObject()
  }
}
