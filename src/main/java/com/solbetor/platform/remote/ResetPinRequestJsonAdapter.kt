/*
 * Converts a ResetPinRequest to and from a JSON object with three required string fields:
 * currentPin, newPin and confirmNewPin. fromJson reads the object key by key, matches each name
 * against a fixed option list, and sends every value through one shared String adapter. It builds
 * the request only after the closing brace, once all three fields have been seen. toJson writes
 * the same three names in that fixed order.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPinRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResetPinRequest>() {
  /**
   * Option indexes 0, 1 and 2 are the branch numbers that fromJson matches on, so their order here
   * must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currentPin",
      "newPin", "confirmNewPin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "currentPin")

  override fun toString(): String = "GeneratedJsonAdapter(ResetPinRequest)"

  override fun fromJson(reader: JsonReader): ResetPinRequest {
    var currentPin: String? = null
    var newPin: String? = null
    var confirmNewPin: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Key order does not matter, and a repeated key overwrites the earlier value. For
      // {"newPin":"1","x":5,"currentPin":"2"}, the key x is skipped and the build below throws
      // because confirmNewPin is missing.
      when (reader.selectName(this.options)) {
        0 -> currentPin = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPin",
            "currentPin", reader)
        1 -> newPin = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPin",
            "newPin", reader)
        2 -> confirmNewPin = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("confirmNewPin", "confirmNewPin", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResetPinRequest(
        currentPin = currentPin ?: throw Util.missingProperty("currentPin", "currentPin", reader),
        newPin = newPin ?: throw Util.missingProperty("newPin", "newPin", reader),
        confirmNewPin = confirmNewPin ?: throw Util.missingProperty("confirmNewPin",
            "confirmNewPin", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ResetPinRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentPin")
    this.stringAdapter.toJson(writer, value.currentPin)
    writer.name("newPin")
    this.stringAdapter.toJson(writer, value.newPin)
    writer.name("confirmNewPin")
    this.stringAdapter.toJson(writer, value.confirmNewPin)
    writer.endObject()
  }
}
