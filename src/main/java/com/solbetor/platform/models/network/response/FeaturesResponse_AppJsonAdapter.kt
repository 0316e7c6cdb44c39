/*
 * Reads and writes FeaturesResponse.App with Moshi for the android and iOS keys. Both keys are
 * optional: an absent key or a JSON null leaves that platform null, and unknown keys are skipped.
 * toJson always names both keys and writes each value through the same AppPlatform adapter.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "ClassName", "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantSemicolon", "FunctionName", "LongLine", "ObjectPropertyName",
    "UnnecessaryOptInAnnotation")
@OptIn(ExperimentalStdlibApi::class)
public class FeaturesResponse_AppJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturesResponse.App>() {
  private val options: JsonReader.Options = JsonReader.Options.of("android", "iOS")

  /**
   * One adapter serves both keys because both hold the nullable AppPlatform type.
   */
  private val nullableAppPlatformAdapter: JsonAdapter<FeaturesResponse.App.AppPlatform?> =
      moshi.adapter(FeaturesResponse.App.AppPlatform::class.java, emptySet(), "android")

  public override fun toString(): String = "GeneratedJsonAdapter(FeaturesResponse.App)"

  public override fun fromJson(reader: JsonReader): FeaturesResponse.App {
    var android: FeaturesResponse.App.AppPlatform? = null
    var iOS: FeaturesResponse.App.AppPlatform? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> android = nullableAppPlatformAdapter.fromJson(reader)
        1 -> iOS = nullableAppPlatformAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value, and {} yields App(null, null).
    return FeaturesResponse.App(
        android = android,
        iOS = iOS
    )
  }

  public override fun toJson(writer: JsonWriter, value: FeaturesResponse.App?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    nullableAppPlatformAdapter.toJson(writer, value.android)
    // A null platform is written as JSON null or left out, depending on the writer's
    // serializeNulls setting.
    writer.name("iOS")
    nullableAppPlatformAdapter.toJson(writer, value.iOS)
    writer.endObject()
  }
}
