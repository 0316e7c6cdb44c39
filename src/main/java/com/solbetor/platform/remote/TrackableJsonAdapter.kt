/*
 * Converts a Trackable to and from a JSON object whose one required key is transactionId, read and
 * written as a string. Other keys are skipped. A null transactionId value and an object that lacks
 * the key both throw an exception instead of producing a Trackable.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackableJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Trackable>() {
  private val options: JsonReader.Options = JsonReader.Options.of("transactionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "transactionId")

  override fun toString(): String = "GeneratedJsonAdapter(Trackable)"

  override fun fromJson(reader: JsonReader): Trackable {
    var transactionId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // If transactionId appears twice, the last non-null value wins.
        0 -> transactionId = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("transactionId", "transactionId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Trackable(
        transactionId = transactionId ?: throw Util.missingProperty("transactionId",
            "transactionId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Trackable?) {
    // Nothing has been written before this check, so a rejected null leaves the writer untouched.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transactionId")
    this.stringAdapter.toJson(writer, value.transactionId)
    writer.endObject()
  }
}
