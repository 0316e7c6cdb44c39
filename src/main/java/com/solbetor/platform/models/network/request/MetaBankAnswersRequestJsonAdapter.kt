/*
 * Converts MetaBankAnswersRequest to and from a JSON object with two required string keys.
 * fromJson collects each known key into a local and skips unknown keys. It then calls the primary
 * constructor directly, because no parameter has a default. toJson writes both keys in order.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetaBankAnswersRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetaBankAnswersRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("occupation",
      "expectedMonthlyDeposits")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "occupation")

  override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("MetaBankAnswersRequest").append(')') }

  override fun fromJson(reader: JsonReader): MetaBankAnswersRequest {
    var occupation: String? = null
    var expectedMonthlyDeposits: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 or 1 by position in options, or -1 for a name that is not listed.
      when (reader.selectName(options)) {
        // A present key that holds JSON null throws unexpectedNull at once.
        0 -> occupation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("occupation",
            "occupation", reader)
        1 -> expectedMonthlyDeposits = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("expectedMonthlyDeposits", "expectedMonthlyDeposits", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after the whole object has been consumed, and a key that never appeared
    // throws missingProperty here.
    return MetaBankAnswersRequest(
        occupation = occupation ?: throw Util.missingProperty("occupation", "occupation", reader),
        expectedMonthlyDeposits = expectedMonthlyDeposits ?:
            throw Util.missingProperty("expectedMonthlyDeposits", "expectedMonthlyDeposits",
            reader)
    )
  }

  /**
   * A null value is refused outright, so callers writing nullable values must wrap the adapter
   * with nullSafe, as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: MetaBankAnswersRequest?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("occupation")
    stringAdapter.toJson(writer, value_.occupation)
    writer.name("expectedMonthlyDeposits")
    stringAdapter.toJson(writer, value_.expectedMonthlyDeposits)
    writer.endObject()
  }
}
