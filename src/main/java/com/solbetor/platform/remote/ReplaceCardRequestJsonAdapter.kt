/*
 * Converts ReplaceCardRequest to and from a JSON object with the keys address, shippingMethod and
 * reason. The nested address goes to an Address adapter obtained from Moshi, and both string
 * fields share a single String adapter. fromJson collects all three into nullable locals, skips
 * unknown keys and checks that each was seen before constructing the request. toJson writes the
 * keys in the same order as the options table.
 */
package com.solbetor.platform.remote

import com.solbetor.platform.models.User.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReplaceCardRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReplaceCardRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address", "shippingMethod",
      "reason")
  private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java, emptySet(),
      "address")
  /**
   * Built with the shippingMethod name, but also used for reason at index 2 and when writing
   * reason.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "shippingMethod")

  override fun toString(): String = "GeneratedJsonAdapter(ReplaceCardRequest)"

  override fun fromJson(reader: JsonReader): ReplaceCardRequest {
    var address: Address? = null
    var shippingMethod: String? = null
    var reason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the options table: 0 is address, 1 is shippingMethod, 2 is reason and -1 is
      // anything else. A repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 ->
            address = addressAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("address", "address", reader)
        1 ->
            shippingMethod = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("shippingMethod", "shippingMethod", reader)
        2 ->
            reason = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("reason", "reason", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing keys are checked in turn, so {"reason":"x"} fails on address first.
    return ReplaceCardRequest(
        address = address ?: throw Util.missingProperty("address", "address", reader),
        shippingMethod = shippingMethod ?: throw Util.missingProperty("shippingMethod",
            "shippingMethod", reader),
        reason = reason ?: throw Util.missingProperty("reason", "reason", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReplaceCardRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.name("shippingMethod")
    stringAdapter.toJson(writer, value.shippingMethod)
    writer.name("reason")
    stringAdapter.toJson(writer, value.reason)
    writer.endObject()
  }
}
