/*
 * Reads and writes ContactRequest as JSON when any of its fields may be missing. fromJson records
 * in a bit mask which fields were present, then calls the defaults-aware Kotlin constructor by
 * reflection with the values and that mask, so missing fields take the data class defaults. The
 * reflective constructor lookup is cached in a volatile field and shared by all calls. toJson
 * writes all four names in a fixed order.
 */
package com.solbetor.platform.remote

import com.solbetor.platform.models.ContactMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("JAVA_CLASS_ON_COMPANION", "FunctionName", "PrivatePropertyName",
    "DIFFERENT_NAMES_FOR_THE_SAME_PARAMETER_IN_SUPERTYPES")
class ContactRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ContactRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "email", "phoneNumber",
      "contactMethod")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val contactMethodAdapter: JsonAdapter<ContactMethod> =
      moshi.adapter(ContactMethod::class.java, emptySet(), "contactMethod")

  @Volatile
  private var constructorRef: Constructor<ContactRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ContactRequest)"

  override fun fromJson(reader: JsonReader): ContactRequest {
    var name: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    var contactMethod: ContactMethod? = null
    // All bits start set, meaning every parameter uses its default, and each field read clears its
    // bit: reading only email clears bit 1, giving 0xFFFFFFFD, so name, phoneNumber and
    // contactMethod still take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // contactMethod may be absent, which leaves its default, but an explicit JSON null
          // throws.
          contactMethod = contactMethodAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("contactMethod", "contactMethod", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The signature is the four declared parameter types, then the int mask, then the marker type.
    // Concurrent first calls may each look it up, and the last write is kept.
    val localConstructor: Constructor<ContactRequest> = this.constructorRef ?:
        ContactRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, ContactMethod::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter. A null contactMethod whose mask bit is still
    // set becomes EMAIL inside the constructor.
    return localConstructor.newInstance(
        name,
        email,
        phoneNumber,
        contactMethod,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ContactRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("contactMethod")
    contactMethodAdapter.toJson(writer, value.contactMethod)
    writer.endObject()
  }
}
