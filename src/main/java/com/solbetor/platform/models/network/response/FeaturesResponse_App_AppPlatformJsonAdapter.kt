/*
 * Converts FeaturesResponse.App.AppPlatform to and from a JSON object whose single member,
 * minimumVersion, is a string. fromJson scans the object's names and reads the matching value
 * through a string adapter taken from the Moshi instance. It skips every other member and builds
 * the result only after the object closes, while toJson writes that one member back.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FeaturesResponse_App_AppPlatformJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeaturesResponse.App.AppPlatform>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minimumVersion")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "minimumVersion")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("FeaturesResponse.App.AppPlatform").append(')') }

  public override fun fromJson(reader: JsonReader): FeaturesResponse.App.AppPlatform {
    var minimumVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 means the name matched minimumVersion, and -1 covers every other key, which is
      // then skipped along with its value.
      when (reader.selectName(options)) {
        0 -> {
          minimumVersion = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("minimumVersion", "minimumVersion", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key fails here, after endObject, whereas an explicit null already failed while the
    // value was being read.
    return FeaturesResponse.App.AppPlatform(
        minimumVersion = minimumVersion ?: throw Util.missingProperty("minimumVersion",
            "minimumVersion", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: FeaturesResponse.App.AppPlatform?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minimumVersion")
    stringAdapter.toJson(writer, value.minimumVersion)
    writer.endObject()
  }
}
