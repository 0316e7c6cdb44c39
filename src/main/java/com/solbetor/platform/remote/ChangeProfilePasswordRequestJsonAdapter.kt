/*
 * Converts ChangeProfilePasswordRequest to and from a JSON object with two required string fields,
 * "password" and "currentPassword". fromJson accepts the names in any order, matches them against
 * a prebuilt options table, skips unknown names, and builds the object only after the closing
 * brace. toJson writes both fields in a fixed order through the same string adapter.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("JAVA_CLASS_ON_COMPANION", "NullableProblems", "DIFFERENT_NAMES_FOR_THE_SAME_PARAMETER_IN_SUPERTYPES")
class ChangeProfilePasswordRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChangeProfilePasswordRequest>() {
  /**
   * The index order here must match the when branches in fromJson, where 0 is password and 1 is
   * currentPassword; reordering these names would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("password", "currentPassword")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "password")

  override fun toString(): String = "GeneratedJsonAdapter(ChangeProfilePasswordRequest)"

  override fun fromJson(reader: JsonReader): ChangeProfilePasswordRequest {
    reader.beginObject()
    var password: String? = null
    var currentPassword: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here rather than stored, because the adapter returns a
        // nullable String but the model field is not nullable.
        0 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password",
            reader)
        1 -> currentPassword = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("currentPassword", "currentPassword", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null, so an object lacking either field throws
    // missingProperty instead of being built.
    return ChangeProfilePasswordRequest(
        password = password ?: throw Util.missingProperty("password", "password", reader),
        currentPassword = currentPassword ?: throw Util.missingProperty("currentPassword",
            "currentPassword", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ChangeProfilePasswordRequest?) {
    // This adapter never writes JSON null itself, so a null value is rejected up front.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("currentPassword")
    stringAdapter.toJson(writer, value.currentPassword)
    writer.endObject()
  }
}
