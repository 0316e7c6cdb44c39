/*
 * Converts ActivateCardRequest to and from a JSON object with the keys cardNumber and
 * securityCode, using one shared String adapter for both fields. fromJson reads names in any order
 * and keeps the last value seen for each key. It builds the object only after the whole JSON
 * object is consumed. toJson writes both keys in a fixed order.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivateCardRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivateCardRequest>() {

    /**
     * The index of each name here picks the when branch in fromJson: 0 is cardNumber and 1 is
     * securityCode, so reordering the names means changing both places.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cardNumber", "securityCode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cardNumber")

    override fun toString(): String = "GeneratedJsonAdapter(ActivateCardRequest)"

    override fun fromJson(reader: JsonReader): ActivateCardRequest {

        var cardNumber: String? = null
        var securityCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name outside options, so extra keys are tolerated and
            // do not fail parsing.
            when (reader.selectName(options)) {
                0 ->
                    cardNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cardNumber", "cardNumber", reader)
                1 ->
                    securityCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("securityCode", "securityCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the input fails here with missingProperty, while an explicit JSON
        // null already failed in the loop with unexpectedNull.
        return ActivateCardRequest(
            cardNumber = cardNumber
                ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
            securityCode = securityCode
                ?: throw Util.missingProperty("securityCode", "securityCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ActivateCardRequest?) {
        val nonNullValue =
            value ?: throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        writer.beginObject()
        writer.name("cardNumber")
        stringAdapter.toJson(writer, nonNullValue.cardNumber)
        writer.name("securityCode")
        stringAdapter.toJson(writer, nonNullValue.securityCode)
        writer.endObject()
    }
}
