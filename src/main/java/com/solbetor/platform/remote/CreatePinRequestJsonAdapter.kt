/*
 * Converts CreatePinRequest to and from a JSON object with the required string fields "newPin" and
 * "confirmNewPin". fromJson reads the names in any order through an options table, skips unknown
 * names, and builds the request only after the object closes. toJson writes both fields in a fixed
 * order through one shared string adapter.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("JAVA_CLASS_ON_COMPANION", "NullableProblems", "DIFFERENT_NAMES_FOR_THE_SAME_PARAMETER_IN_SUPERTYPES")
class CreatePinRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePinRequest>() {
  /**
   * Index 0 maps to newPin and 1 to confirmNewPin in the when branches below, so this order must
   * stay in step with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("newPin", "confirmNewPin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "newPin")

  override fun toString(): String = "GeneratedJsonAdapter(CreatePinRequest)"

  override fun fromJson(reader: JsonReader): CreatePinRequest {
    reader.beginObject()
    var newPin: String? = null
    var confirmNewPin: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either PIN throws at once instead of being kept.
        0 -> newPin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPin", "newPin",
            reader)
        1 -> confirmNewPin = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("confirmNewPin", "confirmNewPin", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field never seen in the input stays null here and throws missingProperty, so both keys
    // must be present.
    return CreatePinRequest(
        newPin = newPin ?: throw Util.missingProperty("newPin", "newPin", reader),
        confirmNewPin = confirmNewPin ?: throw Util.missingProperty("confirmNewPin",
            "confirmNewPin", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CreatePinRequest?) {
    // A null value is rejected because this adapter does not write a JSON null for the whole
    // object.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("newPin")
    stringAdapter.toJson(writer, value.newPin)
    writer.name("confirmNewPin")
    stringAdapter.toJson(writer, value.confirmNewPin)
    writer.endObject()
  }
}
