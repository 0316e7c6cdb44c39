/*
 * Maps ResetPhoneVerificationCodeRequest to and from JSON objects through Moshi. Reading walks the
 * object once, sends each known key by its option index to the shared string or boolean adapter,
 * and skips unknown keys. It builds the request only after endObject. Writing emits the four keys
 * in a fixed order. All four fields are required and non-null, so a null or absent key makes
 * reading throw.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPhoneVerificationCodeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResetPhoneVerificationCodeRequest>() {

  /**
   * Indices 0 to 3 follow this order and must stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("verificationCode", "newPhone",
      "isMobile", "isOptedIn")

  /**
   * One adapter parses both verificationCode and newPhone.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "verificationCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isMobile")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ResetPhoneVerificationCodeRequest").append(')') }

  override fun fromJson(reader: JsonReader): ResetPhoneVerificationCodeRequest {
    reader.beginObject()
    var verificationCode: String? = null
    var newPhone: String? = null
    // Nullable locals record whether a key was seen at all, which the missingProperty checks below
    // rely on.
    var isMobile: Boolean? = null
    var isOptedIn: Boolean? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with unexpectedNull, naming the key.
        0 -> verificationCode = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("verificationCode", "verificationCode", reader)
        1 -> newPhone = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("newPhone", "newPhone", reader)
        2 -> isMobile = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isMobile", "isMobile", reader)
        3 -> isOptedIn = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isOptedIn", "isOptedIn", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their full values, nested ones included, are dropped without error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"verificationCode":"1","newPhone":"2","isMobile":true} reads without error up
    // to this point, then throws missingProperty for isOptedIn.
    return ResetPhoneVerificationCodeRequest(
        verificationCode = verificationCode ?: throw Util.missingProperty("verificationCode",
            "verificationCode", reader),
        newPhone = newPhone ?: throw Util.missingProperty("newPhone", "newPhone", reader),
        isMobile = isMobile ?: throw Util.missingProperty("isMobile", "isMobile", reader),
        isOptedIn = isOptedIn ?: throw Util.missingProperty("isOptedIn", "isOptedIn", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ResetPhoneVerificationCodeRequest?) {
    // Callers that need to write null must wrap this adapter with nullSafe, as the message says.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verificationCode")
    stringAdapter.toJson(writer, value.verificationCode)
    writer.name("newPhone")
    stringAdapter.toJson(writer, value.newPhone)
    writer.name("isMobile")
    booleanAdapter.toJson(writer, value.isMobile)
    writer.name("isOptedIn")
    booleanAdapter.toJson(writer, value.isOptedIn)
    writer.endObject()
  }
}
