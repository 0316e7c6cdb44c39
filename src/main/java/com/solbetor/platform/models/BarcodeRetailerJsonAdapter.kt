/*
 * Converts a BarcodeRetailer to and from a JSON object with Moshi, passing each field to an
 * adapter for its type. fromJson reads keys in any order into locals, skips unknown names, and
 * records in a bitmask which optional keys appeared. It then calls the Kotlin default-arguments
 * constructor, found by reflection once and cached, so that absent fields take their declared
 * defaults. toJson writes all five fields in a fixed order.
 */
package com.solbetor.platform.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BarcodeRetailerJsonAdapter(moshi: Moshi) : JsonAdapter<BarcodeRetailer>() {

  /**
   * selectName returns a key's position in this list, so this order must match the when branches
   * in fromJson: 0 is merchantid and 4 is denominations.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("merchantid", "merchantName",
      "feeAmount", "upcSelector", "denominations")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "merchantid")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "feeAmount")

  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "denominations")

  /**
   * Cached reflective constructor. Volatile makes a lookup done on one thread visible to the
   * others, and at worst concurrent first calls each repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BarcodeRetailer>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BarcodeRetailer)"

  override fun fromJson(reader: JsonReader): BarcodeRetailer {
    var merchantid: String? = null
    var merchantName: String? = null
    var feeAmount: Double? = null
    var upcSelector: String? = null
    var denominations: List<Int>? = null
    // With all bits set, every parameter that has a default uses that default until its key is
    // read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          merchantid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantid", "merchantid", reader)
        }
        1 -> {
          merchantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantName", "merchantName",
              reader)
        }
        2 -> {
          feeAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeAmount", "feeAmount", reader)
        }
        3 -> {
          upcSelector = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upcSelector", "upcSelector",
              reader)
          // Clearing bit 3 (value 8) turns -1 into -9, which tells the constructor to use the
          // parsed upcSelector instead of its default.
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // A JSON null is accepted here and still clears bit 4, so an explicit null replaces the
          // default while an absent key keeps it.
          denominations = nullableListOfIntAdapter.fromJson(reader)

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
    val localConstructor: Constructor<BarcodeRetailer> = this.constructorRef ?:
    BarcodeRetailer::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Double::class.javaPrimitiveType, String::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Required fields missing from the object throw here. The mask and a null marker fill the
    // constructor's last two parameters.
    return localConstructor.newInstance(
        merchantid ?: throw Util.missingProperty("merchantid", "merchantid", reader),
        merchantName ?: throw Util.missingProperty("merchantName", "merchantName", reader),
        feeAmount ?: throw Util.missingProperty("feeAmount", "feeAmount", reader),
        upcSelector,
        denominations,
        mask,
        /* DefaultConstructorMarker */ null)
  }

  override fun toJson(writer: JsonWriter, value: BarcodeRetailer?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("merchantid")
    stringAdapter.toJson(writer, value.merchantid)
    writer.name("merchantName")
    stringAdapter.toJson(writer, value.merchantName)
    writer.name("feeAmount")
    doubleAdapter.toJson(writer, value.feeAmount)
    writer.name("upcSelector")
    stringAdapter.toJson(writer, value.upcSelector)
    writer.name("denominations")
    nullableListOfIntAdapter.toJson(writer, value.denominations)
    writer.endObject()
  }
}
