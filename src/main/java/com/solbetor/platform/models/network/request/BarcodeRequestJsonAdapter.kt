/*
 * Converts BarcodeRequest to and from JSON with Moshi, sharing one string adapter across the three
 * string fields, plus a primitive double adapter and a nullable Int adapter. fromJson matches keys
 * by index in options, records which defaulted fields appeared in a bit mask, and builds the
 * result through the synthetic defaults constructor, which is cached after first use. toJson
 * writes all five keys in a fixed order.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BarcodeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BarcodeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("merchantid", "merchantName",
        "feeAmount", "amount", "upcSelector")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "merchantid")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "feeAmount")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "amount")

    @Volatile
    private var constructorRef: Constructor<BarcodeRequest>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BarcodeRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): BarcodeRequest {
        var merchantid: String? = null
        var merchantName: String? = null
        // Nullable locals let the final step tell a missing required key apart from one that was
        // read.
        var feeAmount: Double? = null
        var amount: Int? = null
        var upcSelector: String? = null
        // Bits 3 and 4 belong to amount and upcSelector, the fourth and fifth parameters, and the
        // three required fields never clear theirs. Example: with only merchantid, merchantName
        // and feeAmount present, mask0 stays -1, so amount becomes null and upcSelector becomes
        // the empty-string default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    merchantid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantid",
                        "merchantid", reader)
                }
                1 -> {
                    merchantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "merchantName", "merchantName", reader)
                }
                2 -> {
                    // The primitive double adapter rejects null, so an explicit null fee throws
                    // rather than being treated as absent.
                    feeAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeAmount",
                        "feeAmount", reader)
                }
                3 -> {
                    // A JSON null is accepted here and kept as null, and the bit is still cleared
                    // because the key was present.
                    amount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // Unlike amount, an explicit null upcSelector throws instead of falling back
                    // to the default.
                    upcSelector = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "upcSelector", "upcSelector", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<BarcodeRequest> =
            this.constructorRef ?: BarcodeRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Double::class.javaPrimitiveType,
                Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Required keys are checked only after the whole object has been consumed. A null
        // upcSelector reaches the constructor only while its mask bit is still set, so the default
        // replaces it.
        return localConstructor.newInstance(
            merchantid ?: throw Util.missingProperty("merchantid", "merchantid", reader),
            merchantName ?: throw Util.missingProperty("merchantName", "merchantName", reader),
            feeAmount ?: throw Util.missingProperty("feeAmount", "feeAmount", reader),
            amount,
            upcSelector,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: BarcodeRequest?) {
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
        writer.name("amount")
        nullableIntAdapter.toJson(writer, value.amount)
        writer.name("upcSelector")
        stringAdapter.toJson(writer, value.upcSelector)
        writer.endObject()
    }
}
