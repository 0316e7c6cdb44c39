/*
 * Reads and writes FeaturesResponse with Moshi. fromJson collects each known key into a local,
 * skips unknown keys and records in a bit mask whether host was seen. It then calls the data
 * class's defaults-aware constructor through reflection, so an absent host gets its declared
 * default. The constructor is looked up once and cached. toJson always names all six properties
 * and hands each value to a type-specific adapter.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "ClassName", "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantSemicolon", "FunctionName", "LongLine", "ObjectPropertyName",
    "UnnecessaryOptInAnnotation")
@OptIn(ExperimentalStdlibApi::class)
public class FeaturesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("app", "features",
      "maintenanceModeEnable", "maintenanceModeTitle", "maintenanceModeText", "host")

  private val nullableAppAdapter: JsonAdapter<FeaturesResponse.App?> =
      moshi.adapter(FeaturesResponse.App::class.java, emptySet(), "app")

  private val nullableFeaturesAdapter: JsonAdapter<FeaturesResponse.Features?> =
      moshi.adapter(FeaturesResponse.Features::class.java, emptySet(), "features")

  /**
   * javaObjectType asks for the boxed Boolean adapter, which can read and write JSON null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "maintenanceModeEnable")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "maintenanceModeTitle")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "host")

  @Volatile
  private var constructorRef: Constructor<FeaturesResponse>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(FeaturesResponse)"

  public override fun fromJson(reader: JsonReader): FeaturesResponse {
    var app: FeaturesResponse.App? = null
    var features: FeaturesResponse.Features? = null
    var maintenanceModeEnable: Boolean? = null
    var maintenanceModeTitle: String? = null
    var maintenanceModeText: String? = null
    var host: String? = null
    // The mask starts with all 32 bits set, meaning every defaulted parameter takes its default.
    // Only bit 5, for host at parameter index 5, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> app = nullableAppAdapter.fromJson(reader)
        1 -> features = nullableFeaturesAdapter.fromJson(reader)
        2 -> maintenanceModeEnable = nullableBooleanAdapter.fromJson(reader)
        3 -> maintenanceModeTitle = nullableStringAdapter.fromJson(reader)
        4 -> maintenanceModeText = nullableStringAdapter.fromJson(reader)
        5 -> {
          host = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host", "host", reader)
          // The mask 0xffffffdf clears only bit 5 (value 32). For example, -1 becomes 0xffffffdf,
          // so the constructor uses the host just read instead of the empty-string default.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<FeaturesResponse> = this.constructorRef ?:
        FeaturesResponse::class.java.getDeclaredConstructor(FeaturesResponse.App::class.java,
            FeaturesResponse.Features::class.java, Boolean::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For {}, every nullable property is null and host is passed as null with bit 5 still set, so
    // the result has host equal to the empty string. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        app,
        features,
        maintenanceModeEnable,
        maintenanceModeTitle,
        maintenanceModeText,
        host,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: FeaturesResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null values go through nullable adapters. Whether their names appear in the output depends
    // on the writer's serializeNulls setting.
    writer.name("app")
    nullableAppAdapter.toJson(writer, value.app)
    writer.name("features")
    nullableFeaturesAdapter.toJson(writer, value.features)
    writer.name("maintenanceModeEnable")
    nullableBooleanAdapter.toJson(writer, value.maintenanceModeEnable)
    writer.name("maintenanceModeTitle")
    nullableStringAdapter.toJson(writer, value.maintenanceModeTitle)
    writer.name("maintenanceModeText")
    nullableStringAdapter.toJson(writer, value.maintenanceModeText)
    writer.name("host")
    stringAdapter.toJson(writer, value.host)
    writer.endObject()
  }
}
