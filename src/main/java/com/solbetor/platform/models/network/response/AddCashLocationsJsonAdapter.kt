/*
 * Converts JSON objects to and from AddCashLocations with Moshi. fromJson reads keys in any order
 * into nullable locals and skips unknown ones. It then calls the constructor directly, because
 * every property is required and none has a default. toJson always writes all four keys in
 * declaration order.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("CAST_NEVER_SUCCEEDS", "USELESS_CAST")
class AddCashLocationsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCashLocations>() {
  /**
   * Position in this table is the index that selectName returns, so it must stay in step with the
   * when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("maxAddAmount", "maxFee",
      "minAddAmount", "sections")

  /**
   * Shared by maxAddAmount and minAddAmount.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "maxAddAmount")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "maxFee")

  private val listOfSectionAdapter: JsonAdapter<List<Section>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Section::class.java), emptySet(),
      "sections")

  override fun toString(): String = "GeneratedJsonAdapter(AddCashLocations)"

  override fun fromJson(reader: JsonReader): AddCashLocations {
    // Locals start null so that a key never seen can be told apart from one that was read.
    var maxAddAmount: Int? = null
    var maxFee: Double? = null
    var minAddAmount: Int? = null
    var sections: List<Section>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws unexpectedNull at once, naming the property and the reader path.
          maxAddAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAddAmount",
              "maxAddAmount", reader)
        }
        1 -> {
          maxFee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxFee", "maxFee",
              reader)
        }
        2 -> {
          minAddAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minAddAmount",
              "minAddAmount", reader)
        }
        3 -> {
          // An empty array is accepted and yields an empty list; only null or a missing key fails.
          sections = listOfSectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections", "sections", reader)
        }
      }
    }
    reader.endObject()
    // Any local still null after the object ends means its key was absent, and missingProperty is
    // thrown for the first such one in argument order.
    return AddCashLocations(maxAddAmount ?: throw Util.missingProperty("maxAddAmount",
        "maxAddAmount", reader), maxFee ?: throw Util.missingProperty("maxFee", "maxFee", reader),
        minAddAmount ?: throw Util.missingProperty("minAddAmount", "minAddAmount", reader),
        sections ?: throw Util.missingProperty("sections", "sections", reader))
  }

  override fun toJson(writer: JsonWriter, value: AddCashLocations?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("maxAddAmount")
    intAdapter.toJson(writer, value.maxAddAmount)
    writer.name("maxFee")
    doubleAdapter.toJson(writer, value.maxFee)
    writer.name("minAddAmount")
    intAdapter.toJson(writer, value.minAddAmount)
    writer.name("sections")
    listOfSectionAdapter.toJson(writer, value.sections)
    writer.endObject()
  }
}
