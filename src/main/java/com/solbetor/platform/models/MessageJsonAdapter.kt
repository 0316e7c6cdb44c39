/*
 * Maps Message to and from a JSON object with two required string fields, code and message.
 * fromJson matches names by index against options, skips unknown ones, and builds Message only
 * after endObject. A JSON null throws unexpectedNull, and an absent key throws missingProperty.
 * toJson rejects a null Message and writes code before message.
 */
package com.solbetor.platform.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageJsonAdapter(moshi: Moshi) : JsonAdapter<Message>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  /**
   * Both fields share this one String adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "code")

  public override fun toString(): String = buildString(24) {
      append("GeneratedJsonAdapter(").append("Message").append(')')
  }

  public override fun fromJson(reader: JsonReader): Message {
    var code: String? = null
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"code":null} throws here, while {"message":"x"} gets through the loop but
        // fails at construction because code is missing.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Message(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Message?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
