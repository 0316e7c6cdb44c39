/*
 * Converts ResetPhoneRequest objects to and from JSON objects with Moshi. The string and boolean
 * adapters are created once in the constructor and reused on every call. fromJson matches each key
 * against the options table by index, stores the parsed value in a local, and builds the request
 * only after the whole object has been read. toJson writes all six keys in a fixed order.
 * verificationCode is the only field allowed to be null or absent; a missing or null value for any
 * other key makes reading throw.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPhoneRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPhoneRequest>() {

  /**
   * Option indices 0 to 5 follow this key order, and the when branches in fromJson depend on it.
   * Reordering these strings without also changing the branches would send values to the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("verificationCode", "phone",
      "oldPhone", "phoneType", "isOptedIn", "isPhoneVerified")

  /**
   * This adapter is used only for verificationCode, so a JSON null there is kept rather than
   * rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "verificationCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isOptedIn")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ResetPhoneRequest").append(')') }

  override fun fromJson(reader: JsonReader): ResetPhoneRequest {
    reader.beginObject()
    var verificationCode: String? = null
    var phone: String? = null
    var oldPhone: String? = null
    var phoneType: String? = null
    // Booleans are held as nullable locals so that an absent key can be told apart from a false
    // value.
    var isOptedIn: Boolean? = null
    var isPhoneVerified: Boolean? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> verificationCode = nullableStringAdapter.fromJson(reader)
        // A JSON null for a required key fails here with unexpectedNull, while a key that never
        // appears fails later with missingProperty.
        1 -> phone = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("phone", "phone", reader)
        2 -> oldPhone = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("oldPhone", "oldPhone", reader)
        3 -> phoneType = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("phoneType", "phoneType", reader)
        4 -> isOptedIn = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isOptedIn", "isOptedIn", reader)
        5 -> isPhoneVerified = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isPhoneVerified", "isPhoneVerified", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so a key such
          // as "extra": {"a": 1} is simply ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, its last value wins, because each branch overwrites the local.
    return ResetPhoneRequest(
        verificationCode = verificationCode,
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        oldPhone = oldPhone ?: throw Util.missingProperty("oldPhone", "oldPhone", reader),
        phoneType = phoneType ?: throw Util.missingProperty("phoneType", "phoneType", reader),
        isOptedIn = isOptedIn ?: throw Util.missingProperty("isOptedIn", "isOptedIn", reader),
        isPhoneVerified = isPhoneVerified ?: throw Util.missingProperty("isPhoneVerified",
            "isPhoneVerified", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ResetPhoneRequest?) {
    if (value == null) {
      // A null request is rejected here rather than written as JSON null.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verificationCode")
    nullableStringAdapter.toJson(writer, value.verificationCode)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("oldPhone")
    stringAdapter.toJson(writer, value.oldPhone)
    writer.name("phoneType")
    stringAdapter.toJson(writer, value.phoneType)
    writer.name("isOptedIn")
    booleanAdapter.toJson(writer, value.isOptedIn)
    writer.name("isPhoneVerified")
    booleanAdapter.toJson(writer, value.isPhoneVerified)
    writer.endObject()
  }
}
