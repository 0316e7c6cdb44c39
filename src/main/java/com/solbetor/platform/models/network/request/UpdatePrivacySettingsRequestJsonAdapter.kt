/*
 * Reads and writes UpdatePrivacySettingsRequest with Moshi as a JSON object holding one boolean,
 * "optIn". fromJson matches each name against a prebuilt option table and skips any other entries
 * with their values. It builds the request only after the object is closed. toJson writes the
 * single field back under the same name.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class UpdatePrivacySettingsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdatePrivacySettingsRequest>() {
  /**
   * selectName returns 0 for "optIn" and -1 for any name not in this table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("optIn")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "optIn")

  override fun toString(): String = "GeneratedJsonAdapter(UpdatePrivacySettingsRequest)"

  override fun fromJson(reader: JsonReader): UpdatePrivacySettingsRequest {
    var optIn: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, naming the property and the reader path.
        0 -> optIn =
          booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optIn", "optIn", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent optIn is detected here, after the object is consumed, and reported as missing
    // rather than as null.
    return UpdatePrivacySettingsRequest(
      optIn = optIn ?: throw Util.missingProperty("optIn", "optIn", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: UpdatePrivacySettingsRequest?,
  ) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("optIn")
    booleanAdapter.toJson(writer, value.optIn)
    writer.endObject()
  }
}
