/*
 * Maps FreezeCard to and from a JSON object with a single boolean key, frozen. fromJson scans the
 * object, skips other keys and builds the card only after endObject. toJson writes the flag back.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FreezeCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FreezeCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("frozen")
  /**
   * Requested for the primitive boolean type, and the same adapter serves both reading and
   * writing.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "frozen")

  override fun toString(): String = "GeneratedJsonAdapter(FreezeCard)"

  override fun fromJson(reader: JsonReader): FreezeCard {
    var frozen: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            frozen = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("frozen", "frozen", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing frozen key is an error, not a default of false: {} fails with missingProperty.
    return FreezeCard(
        frozen = frozen ?: throw Util.missingProperty("frozen", "frozen", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FreezeCard?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("frozen")
    booleanAdapter.toJson(writer, value.frozen)
    writer.endObject()
  }
}
