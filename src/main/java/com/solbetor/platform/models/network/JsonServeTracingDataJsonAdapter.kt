/*
 * Converts JsonServeTracingData to and from a JSON object with SessionID, TraceID and tags keys. A
 * Tags adapter fetched from Moshi handles the nested tags object, while both IDs share one String
 * adapter. fromJson accepts any key order and ignores unknown keys, but it rejects explicit nulls
 * and missing keys. toJson writes the three keys in a fixed order and refuses a null value.
 */
package com.solbetor.platform.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonServeTracingDataJsonAdapter(moshi: Moshi) : JsonAdapter<JsonServeTracingData>() {

  /**
   * Each name's position in this list is the index selectName returns, which the when branches
   * match.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("SessionID", "TraceID", "tags")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "SessionID")

  private val tagsAdapter: JsonAdapter<JsonServeTracingData.Tags> =
      moshi.adapter(JsonServeTracingData.Tags::class.java, emptySet(), "tags")

  override fun toString(): String = "GeneratedJsonAdapter(JsonServeTracingData)"

  override fun fromJson(reader: JsonReader): JsonServeTracingData {
    reader.beginObject()
    var sessionID: String? = null
    var traceID: String? = null
    var tags: JsonServeTracingData.Tags? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sessionID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("SessionID",
            "SessionID", reader)
        1 -> traceID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("TraceID",
            "TraceID", reader)
        // Hands reading of the entire nested tags object to tagsAdapter.
        2 -> tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property checks run in argument order, so a missing SessionID is reported before
    // any other missing key.
    return JsonServeTracingData(
        sessionID ?: throw Util.missingProperty("SessionID", "SessionID", reader),
        traceID ?: throw Util.missingProperty("TraceID", "TraceID", reader),
        tags ?: throw Util.missingProperty("tags", "tags", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: JsonServeTracingData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("SessionID")
    stringAdapter.toJson(writer, value.SessionID)
    writer.name("TraceID")
    stringAdapter.toJson(writer, value.TraceID)
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.endObject()
  }
}
