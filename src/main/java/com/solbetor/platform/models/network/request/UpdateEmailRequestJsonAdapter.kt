/*
 * Converts UpdateEmailRequest to and from JSON through Moshi, using one string adapter for both
 * email fields and a boolean adapter for isSecondary. fromJson reads the object in one pass and
 * skips unknown keys. It records in a bit mask which defaulted fields appeared, then builds the
 * instance through a cached reflective constructor that applies defaults for the bits still set.
 * toJson writes all three fields in declaration order.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateEmailRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateEmailRequest>() {
  /**
   * selectName returns indexes in this order, so the when branches below depend on it.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("email", "oldEmail", "isSecondary")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSecondary")

  /**
   * Looked up on the first fromJson call and reused on later calls.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateEmailRequest>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UpdateEmailRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): UpdateEmailRequest {
    var email: String? = null
    var oldEmail: String? = null
    // This value is ignored when isSecondary is absent, because bit 2 stays set and the
    // constructor uses the declared default instead.
    var isSecondary: Boolean? = false
    // Bit mask of parameters that were not present and take their defaults
    var mask0 = -1
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                reader)
        }
        1 -> {
            oldEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldEmail",
                "oldEmail", reader)
            // Clears bit 1 (value 2); with both optional keys present mask0 ends as 0xfffffff9, so
            // neither default is applied.
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            isSecondary = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSecondary",
                "isSecondary", reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<UpdateEmailRequest> = constructorRef ?:
        UpdateEmailRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // email has no default, so its absence throws here; the trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(
      email ?: throw Util.missingProperty("email", "email", reader),
      oldEmail,
      isSecondary,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateEmailRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("oldEmail")
    stringAdapter.toJson(writer, value.oldEmail)
    writer.name("isSecondary")
    booleanAdapter.toJson(writer, value.isSecondary)
    writer.endObject()
  }
}
