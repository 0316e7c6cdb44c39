/*
 * Reads and writes a ShippingMethod as a JSON object with four required fields. The three strings
 * share one String adapter, and price goes through a separate adapter looked up for the primitive
 * float type. fromJson stores each field in a nullable local as its key appears and skips unknown
 * keys. After the closing brace it builds the object, throwing if any of the four was never set.
 * toJson writes id, name, price and description in that order.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShippingMethodJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShippingMethod>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "price",
      "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "price")

  override fun toString(): String = "GeneratedJsonAdapter(ShippingMethod)"

  override fun fromJson(reader: JsonReader): ShippingMethod {
    var id: String? = null
    var name: String? = null
    // price starts as a boxed null so that an absent price can be told apart from 0.0f.
    var price: Float? = null
    var description: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        // A price of 0 is kept as 0.0f; only a JSON null is rejected here.
        2 -> price = this.floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
            "price", reader)
        3 -> description = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"id":"s1","name":"Std","price":4.5}, the loop ends with description still null, so its
    // missingProperty check throws.
    return ShippingMethod(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ShippingMethod?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("name")
    this.stringAdapter.toJson(writer, value.name)
    writer.name("price")
    this.floatAdapter.toJson(writer, value.price)
    writer.name("description")
    this.stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
