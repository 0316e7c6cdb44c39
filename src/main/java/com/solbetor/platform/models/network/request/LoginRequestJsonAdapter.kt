/*
 * Reads and writes LoginRequest as a JSON object for Moshi. fromJson walks the object's keys,
 * matches each against options by position, and keeps each value in a local, while optional keys
 * also clear a bit in a mask. After the object closes, it calls LoginRequest's synthetic
 * default-arguments constructor, which is looked up by reflection once and cached. It passes the
 * values and the mask so that absent optional fields get their declared defaults. toJson writes
 * all eight keys in declaration order.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginRequest>() {
  /**
   * The order of these names fixes the index selectName returns, and the when branches in fromJson
   * depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username", "password",
      "deviceProfileId", "deviceId", "deviceModel", "geoLocation", "deviceFingerprint",
      "tokenGenerationStatus")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "username")

  /**
   * Uses the same String type as stringAdapter but accepts and emits null, and serves the six
   * optional fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "deviceProfileId")

  /**
   * Filled on the first fromJson call so the reflective lookup runs once, and volatile makes the
   * stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<LoginRequest>? = null

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("LoginRequest").append(')') }

  override fun fromJson(reader: JsonReader): LoginRequest {
    var username: String? = null
    var password: String? = null
    var deviceProfileId: String? = null
    var deviceId: String? = null
    var deviceModel: String? = null
    var geoLocation: String? = null
    var deviceFingerprint: String? = null
    var tokenGenerationStatus: String? = null
    // Starts with all bits set, and clearing bit n marks parameter n as supplied. For example, if
    // only deviceId is present, the mask becomes -1 and ~(1 shl 3) = -9, so the constructor uses
    // defaults for parameters 2 and 4 to 7.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required field fails here, while a missing key fails later
          // through missingProperty.
          username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
              "username", reader)
        }
        1 -> {
          password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
              "password", reader)
        }
        2 -> {
          deviceProfileId = nullableStringAdapter.fromJson(reader)
          // An explicit null still clears the bit, so null is passed instead of the default, and
          // here both are null.
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          deviceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          deviceModel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          geoLocation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          deviceFingerprint = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          tokenGenerationStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter types must match the synthetic constructor: eight strings, the mask int and
    // the marker type.
    val localConstructor: Constructor<LoginRequest> = this.constructorRef ?:
        LoginRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        username ?: throw Util.missingProperty("username", "username", reader),
        password ?: throw Util.missingProperty("password", "password", reader),
        deviceProfileId,
        deviceId,
        deviceModel,
        geoLocation,
        deviceFingerprint,
        tokenGenerationStatus,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Null optional fields go through writer.nullValue, so whether their keys appear depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: LoginRequest?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("deviceProfileId")
    nullableStringAdapter.toJson(writer, value_.deviceProfileId)
    writer.name("deviceId")
    nullableStringAdapter.toJson(writer, value_.deviceId)
    writer.name("deviceModel")
    nullableStringAdapter.toJson(writer, value_.deviceModel)
    writer.name("geoLocation")
    nullableStringAdapter.toJson(writer, value_.geoLocation)
    writer.name("deviceFingerprint")
    nullableStringAdapter.toJson(writer, value_.deviceFingerprint)
    writer.name("tokenGenerationStatus")
    nullableStringAdapter.toJson(writer, value_.tokenGenerationStatus)
    writer.endObject()
  }
}
