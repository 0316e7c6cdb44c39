/*
 * Converts FeaturesResponse.Features to and from a JSON object carrying one required boolean,
 * latestActivityEnabled. fromJson loops over the object's names, reads the known one through the
 * boolean adapter obtained from Moshi and skips unknown members. It builds the value once the
 * object closes, and toJson emits the same single member.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FeaturesResponse_FeaturesJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeaturesResponse.Features>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latestActivityEnabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "latestActivityEnabled")

  public override fun toString(): String = "GeneratedJsonAdapter(FeaturesResponse.Features)"

  public override fun fromJson(reader: JsonReader): FeaturesResponse.Features {
    // Kept nullable so that an absent key can be told apart from false, and if the key repeats,
    // the last value read wins.
    var latestActivityEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          latestActivityEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("latestActivityEnabled", "latestActivityEnabled", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an empty object {} reaches this point with null and fails as a missing
    // property.
    return FeaturesResponse.Features(
        latestActivityEnabled = latestActivityEnabled ?: throw Util.missingProperty("latestActivityEnabled", "latestActivityEnabled", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: FeaturesResponse.Features?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latestActivityEnabled")
    booleanAdapter.toJson(writer, value.latestActivityEnabled)
    writer.endObject()
  }
}
