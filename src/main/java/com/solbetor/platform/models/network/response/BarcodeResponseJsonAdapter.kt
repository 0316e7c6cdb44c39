/*
 * Converts BarcodeResponse objects to and from JSON objects for Moshi. fromJson reads keys in any
 * order and stores each matched value in a local. Once the object ends, it requires all six values
 * before building the response with named arguments. toJson writes the six keys back in a fixed
 * order. One string adapter and one double adapter, resolved at construction, serve every field.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BarcodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BarcodeResponse>() {
  /**
   * Indexes in this list are what selectName returns, so the branch numbers in fromJson depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data",
      "barcode",
      "mimetype",
      "merchantname",
      "feeAmount",
      "expirationDateTime")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "data")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "feeAmount")

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): BarcodeResponse {
    var data: String? = null
    var barcode: String? = null
    var mimetype: String? = null
    var merchantname: String? = null
    var feeAmount: Double? = null
    var expirationDateTime: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped with their values; a repeated known key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        // Every field is non-nullable, so an explicit JSON null fails here immediately and names
        // the field.
        0 -> data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        1 -> barcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcode", "barcode", reader)
        2 -> mimetype = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mimetype", "mimetype", reader)
        3 -> merchantname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantname", "merchantname", reader)
        4 -> feeAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeAmount", "feeAmount", reader)
        5 -> expirationDateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationDateTime", "expirationDateTime", reader)
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()
    // Named arguments make the order independent of the constructor. The checks still run top to
    // bottom, so input lacking both mimetype and feeAmount is reported as missing mimetype.
    return BarcodeResponse(
        data = data ?: throw Util.missingProperty("data", "data", reader),
        barcode = barcode ?: throw Util.missingProperty("barcode", "barcode", reader),
        mimetype = mimetype ?: throw Util.missingProperty("mimetype", "mimetype", reader),
        merchantname = merchantname ?: throw Util.missingProperty("merchantname", "merchantname", reader),
        feeAmount = feeAmount ?: throw Util.missingProperty("feeAmount", "feeAmount", reader),
        expirationDateTime = expirationDateTime ?: throw Util.missingProperty("expirationDateTime", "expirationDateTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BarcodeResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    stringAdapter.toJson(writer, value.data)
    writer.name("barcode")
    stringAdapter.toJson(writer, value.barcode)
    writer.name("mimetype")
    stringAdapter.toJson(writer, value.mimetype)
    writer.name("merchantname")
    stringAdapter.toJson(writer, value.merchantname)
    writer.name("feeAmount")
    doubleAdapter.toJson(writer, value.feeAmount)
    writer.name("expirationDateTime")
    stringAdapter.toJson(writer, value.expirationDateTime)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BarcodeResponse)"
}
