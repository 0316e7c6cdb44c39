/*
 * Reads and writes GetPrivacyPolicySettingsResponse as a JSON object holding one boolean key,
 * optIn. fromJson scans the keys, keeps the optIn value read through Moshi's Boolean adapter and
 * ignores any other key. toJson writes that single key back.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED
 */
@JvmSuppressWildcards
@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
class GetPrivacyPolicySettingsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetPrivacyPolicySettingsResponse>() {
  /**
   * Index 0 in this list is the optIn branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("optIn")


  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(),
      "optIn")


  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GetPrivacyPolicySettingsResponse").append(')') }

  override fun fromJson(reader: JsonReader): GetPrivacyPolicySettingsResponse {
    // Kept nullable so that a missing key can be told apart from a false value after the loop.
    var optIn: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for optIn throws here, while a repeated key simply overwrites the earlier
        // value.
        0 -> {
            // optIn
            optIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optIn", "optIn",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The absence of optIn is reported only after endObject, once all keys have been seen.
    return GetPrivacyPolicySettingsResponse(
        optIn = optIn ?: throw Util.missingProperty("optIn", "optIn", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetPrivacyPolicySettingsResponse?) {
    // A null response cannot be written unless the caller wraps this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("optIn")
    booleanAdapter.toJson(writer, value.optIn)
    writer.endObject()
  }
}
