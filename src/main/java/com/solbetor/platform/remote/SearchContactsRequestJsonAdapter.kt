/*
 * Maps a SearchContactsRequest to and from a JSON object that holds two required strings, query
 * and context, both handled by one shared String adapter. Reading takes the object's keys in any
 * order and ignores unknown keys. It checks for absent fields only after the closing brace, so
 * incomplete input fails with a missing-property error instead of giving a partial object.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchContactsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchContactsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("query", "context")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "query")

  override fun toString(): String = "GeneratedJsonAdapter(SearchContactsRequest)"

  override fun fromJson(reader: JsonReader): SearchContactsRequest {
    var query: String? = null
    var context: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null, as in {"query":null}, throws here at once instead of being treated as an
        // absent field.
        0 -> query = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query",
            "query", reader)
        1 -> context = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context",
            "context", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchContactsRequest(
        query = query ?: throw Util.missingProperty("query", "query", reader),
        context = context ?: throw Util.missingProperty("context", "context", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchContactsRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    this.stringAdapter.toJson(writer, value.query)
    writer.name("context")
    this.stringAdapter.toJson(writer, value.context)
    writer.endObject()
  }
}
