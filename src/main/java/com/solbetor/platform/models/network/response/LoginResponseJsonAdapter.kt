/*
 * Converts LoginResponse to and from JSON objects with Moshi, keyed by nine property names.
 * fromJson reads keys in any order into local nullable holders and rejects JSON null for the two
 * required strings. It then builds the object through a reflected constructor that takes a
 * default-argument bit mask, so an absent "authentication" key lets the class default apply.
 * toJson writes every property in a fixed order, and nested Authentication values go to whatever
 * adapter the Moshi instance supplies for that type.
 */
package com.solbetor.platform.models.network.response

import com.solbetor.platform.models.network.response.LoginResponse.Authentication
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginResponse>() {
  /**
   * selectName returns the index of the matched key in this list, or -1 for any other key, so this
   * order must match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "expiresAt",
      "authentication", "accountLocked", "messages", "deviceToken", "deviceTokenSecret",
      "selfServiceUnlock", "isSelfServiceUnlockEligible")

  /**
   * One non-null String adapter serves both accessToken and expiresAt; the name argument only
   * labels lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val nullableAuthenticationAdapter: JsonAdapter<Authentication?> =
      moshi.adapter(LoginResponse.Authentication::class.java, emptySet(), "authentication")

  /**
   * The boxed Boolean type lets JSON null map to null; this adapter is shared by the three
   * Boolean? properties.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "accountLocked")

  /**
   * Shared by messages, deviceToken and deviceTokenSecret.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "messages")

  @Volatile
  private var constructorRef: Constructor<LoginResponse>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LoginResponse").append(')') }

  override fun fromJson(reader: JsonReader): LoginResponse {
    var accessToken: String? = null
    var expiresAt: String? = null
    var authentication: Authentication? = null
    var accountLocked: Boolean? = null
    var messages: String? = null
    var deviceToken: String? = null
    var deviceTokenSecret: String? = null
    var selfServiceUnlock: Boolean? = null
    var isSelfServiceUnlockEligible: Boolean? = null
    // Bit mask for the default-argument constructor, where a set bit asks for that parameter's
    // default; starting at -1 sets all 32 bits.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A present key holding JSON null is rejected here, while an absent key is caught only
        // after the loop; if a key repeats, the last value wins.
        0 -> {
          accessToken = this.stringAdapter.fromJson(reader)
          if (accessToken == null) {
            throw Util.unexpectedNull("accessToken", "accessToken", reader)
          }
        }
        1 -> {
          expiresAt = this.stringAdapter.fromJson(reader)
          if (expiresAt == null) {
            throw Util.unexpectedNull("expiresAt", "expiresAt", reader)
          }
        }
        2 -> {
          // Bit 2 matches the third constructor parameter: -1 and 0xfffffffb gives -5 (binary
          // ...11111011). The bit is cleared even when the value is JSON null, so an explicit null
          // replaces the default.
          authentication = this.nullableAuthenticationAdapter.fromJson(reader)
          // Clear the default-value bit so the constructor uses the parsed value
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // These optional fields accept JSON null and clear no mask bit.
        3 -> accountLocked = this.nullableBooleanAdapter.fromJson(reader)
        4 -> messages = this.nullableStringAdapter.fromJson(reader)
        5 -> deviceToken = this.nullableStringAdapter.fromJson(reader)
        6 -> deviceTokenSecret = this.nullableStringAdapter.fromJson(reader)
        7 -> selfServiceUnlock = this.nullableBooleanAdapter.fromJson(reader)
        8 -> isSelfServiceUnlockEligible = this.nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Looked up by parameter types: the nine properties, the Int mask and the marker type, which
    // together select the default-argument constructor.
    val localConstructor: Constructor<LoginResponse> = this.constructorRef
        ?: LoginResponse::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Authentication::class.java, Boolean::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Required strings are checked only after the whole object is read, so a missing key throws at
    // the end; the marker argument is passed as null.
    return localConstructor.newInstance(
        accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
        expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", reader),
        authentication,
        accountLocked,
        messages,
        deviceToken,
        deviceTokenSecret,
        selfServiceUnlock,
        isSelfServiceUnlockEligible,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: LoginResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property is named and handed to its adapter in a fixed order; the nullable adapters
    // receive null values unchanged.
    writer.beginObject()
    writer.name("accessToken")
    this.stringAdapter.toJson(writer, value.accessToken)
    writer.name("expiresAt")
    this.stringAdapter.toJson(writer, value.expiresAt)
    writer.name("authentication")
    this.nullableAuthenticationAdapter.toJson(writer, value.authentication)
    writer.name("accountLocked")
    this.nullableBooleanAdapter.toJson(writer, value.accountLocked)
    writer.name("messages")
    this.nullableStringAdapter.toJson(writer, value.messages)
    writer.name("deviceToken")
    this.nullableStringAdapter.toJson(writer, value.deviceToken)
    writer.name("deviceTokenSecret")
    this.nullableStringAdapter.toJson(writer, value.deviceTokenSecret)
    writer.name("selfServiceUnlock")
    this.nullableBooleanAdapter.toJson(writer, value.selfServiceUnlock)
    writer.name("isSelfServiceUnlockEligible")
    this.nullableBooleanAdapter.toJson(writer, value.isSelfServiceUnlockEligible)
    writer.endObject()
  }
}
