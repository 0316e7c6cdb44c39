/*
 * Reads and writes Page as a JSON object with a single screen key, and hands the value to the
 * adapter that Moshi supplies for Page.Screen. Unknown keys are skipped when reading.
 */
package com.solbetor.platform.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageJsonAdapter(
       moshi: Moshi
      ) : JsonAdapter<Page>() {
  private val options: JsonReader.Options = JsonReader.Options.of("screen")

  private val screenAdapter: JsonAdapter<Page.Screen> = moshi.adapter(Page.Screen::class.java,
      emptySet(), "screen")

  override fun toString(): String = "GeneratedJsonAdapter(Page)"

  override fun fromJson(reader: JsonReader): Page {
    reader.beginObject()
    var screen: Page.Screen? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null screen fails at once, but an absent key fails only after the object ends,
        // because screen has no default.
        0 -> screen = screenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screen", "screen",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Page(
        screen = screen ?: throw Util.missingProperty("screen", "screen", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Page?) {
    // Null values are refused here, so callers wrap the adapter with nullSafe to write them.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("screen")
    screenAdapter.toJson(writer, value.screen)
    writer.endObject()
  }
}
