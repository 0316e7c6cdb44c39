/*
 * Converts MoveMoneyRequest to and from JSON with Moshi, passing each field to an adapter obtained
 * once from the supplied Moshi instance. Reading matches keys against a fixed option list and
 * gathers the values into locals. It then builds the object through Kotlin's default-argument
 * constructor, so an absent note takes its declared default. That constructor is found by
 * reflection on the first read and cached for later reads. Writing emits the three fields in
 * declaration order.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MoveMoneyRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MoveMoneyRequest>() {
  /**
   * selectName returns the index of a key in this list, so the when branches 0, 1 and 2 depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contactId", "amount", "note")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contactId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "note")

  /**
   * Cached synthetic constructor. It is volatile so a lookup made on one thread is visible to the
   * others; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MoveMoneyRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MoveMoneyRequest)"

  override fun fromJson(reader: JsonReader): MoveMoneyRequest {
    var contactId: String? = null
    var amount: Double? = null
    var note: String? = null
    // Bit mask of parameters that still take their default. It starts with every bit set, and each
    // optional parameter clears its bit when its key appears.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the payload
          // are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required field fails here. A repeated key overwrites the
          // earlier value.
          contactId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("contactId", "contactId", reader)
        }
        1 -> {
          amount = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("amount", "amount", reader)
        }
        2 -> {
          note = nullableStringAdapter.fromJson(reader)
          // Clears bit 2 (value 4), the note parameter, so an explicit value, even null, is kept.
          // For example, with no note key mask0 stays -1 and the default applies.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<MoveMoneyRequest>? = constructorRef
    if (localConstructor == null) {
      // The signature is the three properties, then the int mask and the marker type that the
      // default-argument constructor takes.
      constructorRef = MoveMoneyRequest::class.java.getDeclaredConstructor(
          String::class.java, Double::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
    }
    // The synthetic constructor applies defaults for parameters whose mask bit is still set
    val result = constructorRef!!.newInstance(
        contactId ?: throw Util.missingProperty("contactId", "contactId", reader),
        amount ?: throw Util.missingProperty("amount", "amount", reader),
        note,
        mask0,
        null)
    return result
  }

  override fun toJson(writer: JsonWriter, value: MoveMoneyRequest?) {
    if (value == null) {
      throw NullPointerException(
          "value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("contactId")
    stringAdapter.toJson(writer, value.contactId)
    writer.name("amount")
    doubleAdapter.toJson(writer, value.amount)
    writer.name("note")
    nullableStringAdapter.toJson(writer, value.note)
    writer.endObject()
  }
}
