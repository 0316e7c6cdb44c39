/*
 * Converts NotificationMediumPreferences to and from a JSON object with the keys id, sms and
 * email, using Moshi. fromJson reads keys in any order and skips unknown ones. It then builds the
 * object through a constructor found by reflection that also takes a bitmask of which parameters
 * were read, so an absent id falls back to the class's declared default. toJson always writes all
 * three keys.
 */
package com.solbetor.platform.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationMediumPreferencesJsonAdapter(
       moshi: Moshi
      ) : JsonAdapter<NotificationMediumPreferences>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "sms", "email")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "sms")

  @Volatile
  private var constructorRef: Constructor<NotificationMediumPreferences>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NotificationMediumPreferences)"

  override fun fromJson(reader: JsonReader): NotificationMediumPreferences {
    reader.beginObject()
    var id: String? = null
    var sms: Boolean? = null
    var email: Boolean? = null
    // Each set bit tells the constructor to use the declared default for that parameter, so
    // starting at -1 marks every parameter as defaulted until it is read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {

          id = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 tells the constructor that id was given, even when it was given as
          // null: -1 and 0xfffffffe gives -2.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // A JSON null for sms or email is rejected here, while a missing key is only rejected
        // after the loop.
        1 -> sms = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sms", "sms",
            reader)
        2 -> email = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor lookup is cached in a volatile field, so two threads that race here only
    // repeat the lookup.
    val localConstructor: Constructor<NotificationMediumPreferences> = this.constructorRef ?:
        NotificationMediumPreferences::class.java.getDeclaredConstructor(String::class.java,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        id,
        sms ?: throw Util.missingProperty("sms", "sms", reader),
        email ?: throw Util.missingProperty("email", "email", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: NotificationMediumPreferences?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("sms")
    booleanAdapter.toJson(writer, value.sms)
    writer.name("email")
    booleanAdapter.toJson(writer, value.email)
    writer.endObject()
  }
}
