/*
 * Converts between a JSON object and EnrollQuickBalanceResponse with Moshi. fromJson walks the
 * object's names and reads the single accessToken string through a String adapter. It rejects both
 * an explicit null and a missing key. toJson writes the same one-key object back.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "ClassName", "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantSemicolon", "FunctionName", "LongLine", "ObjectPropertyName",
    "UnnecessaryOptInAnnotation")
@OptIn(ExperimentalStdlibApi::class)
public class EnrollQuickBalanceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<EnrollQuickBalanceResponse>() {
  /**
   * selectName maps accessToken to index 0 and any other name to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  public override fun toString(): String = "GeneratedJsonAdapter(EnrollQuickBalanceResponse)"

  public override fun fromJson(reader: JsonReader): EnrollQuickBalanceResponse {
    var accessToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated accessToken key overwrites the earlier value. A JSON null throws here at once
        // rather than waiting for the missing-key check below.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "accessToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // accessToken is still null only when the key never appeared, so {} fails here with a
    // missing-property error.
    return EnrollQuickBalanceResponse(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: EnrollQuickBalanceResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value.accessToken)
    writer.endObject()
  }
}
