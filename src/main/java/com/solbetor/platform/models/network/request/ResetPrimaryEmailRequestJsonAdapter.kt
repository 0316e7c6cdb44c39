/*
 * Reads and writes ResetPrimaryEmailRequest as JSON through Moshi, using one string adapter for
 * email and one boolean adapter shared by both flags. Reading records which flags appeared by
 * clearing bits in an int mask. It then calls the default-argument constructor, cached after its
 * first reflective lookup, so flags absent from the JSON become true. Email is required, and none
 * of the three fields may be JSON null. Writing emits all three keys in declaration order.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResetPrimaryEmailRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResetPrimaryEmailRequest>() {
  /**
   * Branch numbers in fromJson follow this order: 0 is email, 1 is isSecondary and 2 is
   * makePrimary.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "isSecondary",
      "makePrimary")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "email")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSecondary")

  @Volatile
  private var constructorRef: Constructor<ResetPrimaryEmailRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ResetPrimaryEmailRequest)"

  override fun fromJson(reader: JsonReader): ResetPrimaryEmailRequest {
    var email: String? = null
    var isSecondary: Boolean? = null
    var makePrimary: Boolean? = null
    // Bit 1 stands for isSecondary and bit 2 for makePrimary; a set bit means the declared default
    // is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Keys not in the option list are dropped along with their values.
          reader.skipValue()
        }
        0 -> {
          email = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("email", "email", reader)
        }
        1 -> {
          isSecondary = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isSecondary", "isSecondary", reader)
          // Clears bit 1 (value 2). For example, JSON with only email and isSecondary false gives
          // mask0 -3, so isSecondary stays false while makePrimary still defaults to true.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          makePrimary = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("makePrimary", "makePrimary", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<ResetPrimaryEmailRequest>? = constructorRef
    if (localConstructor == null) {

      val c = ResetPrimaryEmailRequest::class.java
      // The parameter types are the three properties, then the int mask and the marker type of the
      // default-argument constructor.
      val cs = arrayOf<Class<*>?>(
        String::class.java,
        Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      )
      constructorRef = c.getDeclaredConstructor(*cs)
    }
    // The synthetic constructor applies defaults for parameters whose mask bit is still set
    val result = constructorRef!!.newInstance(
        email ?: throw Util.missingProperty("email", "email", reader),
        isSecondary ?: false,
        makePrimary ?: false,
        mask0,
        null)
    // A missing flag is passed as false above only as a placeholder. The constructor replaces it
    // with true because its mask bit was left set.
    return result
  }

  override fun toJson(writer: JsonWriter, value: ResetPrimaryEmailRequest?) {
    // Nullable values must be written through a nullSafe wrapper around this adapter.
    if (value == null) {
      throw NullPointerException(
        "value was null! Wrap in .nullSafe() to write nullable values."
      )
    }

    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("isSecondary")
    booleanAdapter.toJson(writer, value.isSecondary)
    writer.name("makePrimary")
    booleanAdapter.toJson(writer, value.makePrimary)
    writer.endObject()
  }
}
