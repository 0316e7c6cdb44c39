/*
 * Maps GetQuickBalanceResponse to and from a JSON object whose availableBalance and currentDate
 * keys both hold strings. fromJson collects the two values in nullable locals while scanning keys
 * and skips unknown ones. It constructs the response only when both values were found. toJson
 * writes them back in the same order.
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
class GetQuickBalanceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetQuickBalanceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("availableBalance",
      "currentDate")


  /**
   * One String adapter handles both keys, since both fields are strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "availableBalance")


  override fun toString(): String = "GeneratedJsonAdapter(GetQuickBalanceResponse)"

  override fun fromJson(reader: JsonReader): GetQuickBalanceResponse {
    // A null here after the loop means the key never appeared; a JSON null for either key is
    // rejected earlier, inside the loop.
    var availableBalance: String? = null
    var currentDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // availableBalance
            availableBalance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableBalance", "availableBalance",
                reader)
        }
        1 -> {
            // currentDate
            currentDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentDate", "currentDate", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed whole, nested values included, so extra fields do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys are required and neither has a default, so a missing one throws a missing-property
    // error that names it.
    return GetQuickBalanceResponse(
        availableBalance = availableBalance ?: throw Util.missingProperty("availableBalance",
            "availableBalance", reader),
        currentDate = currentDate ?: throw Util.missingProperty("currentDate", "currentDate",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetQuickBalanceResponse?) {
    // Writing a null response throws; callers needing nulls must use nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableBalance")
    stringAdapter.toJson(writer, value.availableBalance)
    writer.name("currentDate")
    stringAdapter.toJson(writer, value.currentDate)
    writer.endObject()
  }
}
