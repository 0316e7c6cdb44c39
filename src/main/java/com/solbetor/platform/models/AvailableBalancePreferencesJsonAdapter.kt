/*
 * Converts AvailableBalancePreferences to and from JSON objects with Moshi. Reading collects each
 * known field into locals and skips unknown names. It then builds the object through a
 * reflectively found constructor that takes a default-mask int, so an absent id keeps its declared
 * default. Writing emits all six fields in a fixed order. The constructor lookup is cached across
 * calls.
 */
package com.solbetor.platform.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AvailableBalancePreferencesJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvailableBalancePreferences>() {
  /**
   * The order of names here fixes the indices 0 to 5 that selectName returns in fromJson; unknown
   * names give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "frequency", "startDate",
      "endDate", "sms", "email")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "sms")

  /**
   * Looked up on the first fromJson call and reused after that; concurrent first calls at most
   * repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AvailableBalancePreferences>? = null

  public override fun fromJson(reader: JsonReader): AvailableBalancePreferences {
    var id: String? = null
    var frequency: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var sms: Boolean? = null
    var email: Boolean? = null
    // Each set bit tells the constructor to use that parameter's default. Only bit 0, for id, is
    // ever cleared, so a missing id becomes its default while an explicit null stays null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Clearing bit 0 tells the default constructor that "id" was present.
        0 -> id = nullableStringAdapter.fromJson(reader).also {
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> frequency = nullableStringAdapter.fromJson(reader)

        2 -> startDate = nullableStringAdapter.fromJson(reader)

        3 -> endDate = nullableStringAdapter.fromJson(reader)

        // A JSON null for sms or email is rejected here; an absent one is rejected when the object
        // is built.
        4 -> sms = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sms", "sms", reader)

        5 -> email = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Matches the six fields plus a trailing int mask and a marker parameter.
    val localConstructor: Constructor<AvailableBalancePreferences> = this.constructorRef ?:
        AvailableBalancePreferences::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, Boolean::class.java,
        Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // For {"sms":true,"email":false}, mask0 stays -1, so id takes its default and the other
    // strings stay null.
    return localConstructor.newInstance(
        id,
        frequency,
        startDate,
        endDate,
        sms ?: throw Util.missingProperty("sms", "sms", reader),
        email ?: throw Util.missingProperty("email", "email", reader),
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: AvailableBalancePreferences?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("frequency")
    nullableStringAdapter.toJson(writer, value.frequency)
    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value.startDate)
    writer.name("endDate")
    nullableStringAdapter.toJson(writer, value.endDate)
    writer.name("sms")
    booleanAdapter.toJson(writer, value.sms)
    writer.name("email")
    booleanAdapter.toJson(writer, value.email)
    writer.endObject()
  }

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("AvailableBalancePreferences").append(')') }
}
