/*
 * Reads and writes a Contact as a JSON object with Moshi. Every field is optional, so a missing or
 * null value never throws. fromJson records in a bitmask which keys appeared and passes that mask
 * to the Kotlin default-arguments constructor, which is cached after the first reflective lookup
 * and fills defaults for the rest. toJson passes all five fields to the writer in a fixed order.
 */
package com.solbetor.platform.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactJsonAdapter(moshi: Moshi) : JsonAdapter<Contact>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "email", "phone",
      "contactMethod")

  /**
   * One nullable string adapter serves id, name, email and phone.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableContactMethodAdapter: JsonAdapter<ContactMethod?> =
      moshi.adapter(ContactMethod::class.java, emptySet(), "contactMethod")

  @Volatile
  private var constructorRef: Constructor<Contact>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Contact)"

  override fun fromJson(reader: JsonReader): Contact {
    var id: String? = null
    var name: String? = null
    var email: String? = null
    var phone: String? = null
    var contactMethod: ContactMethod? = null
    // Bit i stands for the i-th constructor parameter, and a set bit asks for that parameter's
    // default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)

          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)

          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          email = nullableStringAdapter.fromJson(reader)

          // For {"email":null} the mask goes from -1 to -5 (bit 2 cleared), so email is passed as
          // an explicit null and the other four fields take their defaults.
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          phone = nullableStringAdapter.fromJson(reader)

          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          contactMethod = nullableContactMethodAdapter.fromJson(reader)

          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The synthetic constructor takes the five fields, then the mask and a
    // DefaultConstructorMarker.
    val localConstructor: Constructor<Contact> = this.constructorRef ?:
    Contact::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, ContactMethod::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        id,
        name,
        email,
        phone,
        contactMethod,
        mask,
        /* DefaultConstructorMarker */ null)
  }

  override fun toJson(writer: JsonWriter, value: Contact?) {
    // A null Contact is rejected here, so a nullSafe wrapper is needed to write one.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("contactMethod")
    nullableContactMethodAdapter.toJson(writer, value.contactMethod)
    writer.endObject()
  }
}
