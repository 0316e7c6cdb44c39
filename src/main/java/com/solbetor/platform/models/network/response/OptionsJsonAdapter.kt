/*
 * Converts Options to and from a JSON object with the string members "label" and "value" through
 * Moshi's streaming reader and writer. Reading collects both members and then builds Options
 * through a constructor that takes a bit mask, so an absent "value" falls back to the default
 * declared on Options while an absent "label" throws. That constructor is found by reflection on
 * the first read and kept in a volatile field that later reads reuse.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OptionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Options>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  @Volatile
  private var constructorRef: Constructor<Options>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Options").append(')') }

  override fun fromJson(reader: JsonReader): Options {
    var label: String? = null
    var value_: String? = null
    // Each set bit asks that constructor to use a parameter's default; starting at -1 sets every
    // bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        1 -> {
          value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_", "value",
              reader)
          // 0xfffffffd clears only bit 1, the second parameter, so the parsed value replaces its
          // default; for example, -1 becomes -3.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Two threads may both find null and look the constructor up; each gets an equivalent
    // constructor, and the last write stays.
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      constructorRef =
          Options::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    return constructorRef!!.newInstance(
        label ?: throw Util.missingProperty("label", "label", reader),
        value_,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Options?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
