/*
 * Converts EnrollQuickBalanceRequest to and from a JSON object with the keys tokenType and
 * consumerKey. fromJson collects each field into a nullable local while scanning the object and
 * builds the request only after endObject, so key order does not matter. Both fields share one
 * String adapter taken from the Moshi instance at construction.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnrollQuickBalanceRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnrollQuickBalanceRequest>() {
    /**
     * The index in this list is what selectName returns, so the when branches 0 and 1 must follow
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tokenType", "consumerKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tokenType")

    override fun toString(): String = "GeneratedJsonAdapter(EnrollQuickBalanceRequest)"

    override fun fromJson(reader: JsonReader): EnrollQuickBalanceRequest {
        reader.beginObject()
        var tokenType: String? = null
        var consumerKey: String? = null
        // A repeated key overwrites the earlier value. An explicit JSON null throws at once, while
        // an absent key throws only after the loop.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tokenType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tokenType", "tokenType", reader)
                1 -> consumerKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("consumerKey", "consumerKey", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EnrollQuickBalanceRequest(
            tokenType = (tokenType ?: throw Util.missingProperty("tokenType", "tokenType", reader)),
            consumerKey = (consumerKey ?: throw Util.missingProperty("consumerKey", "consumerKey", reader))
        )
    }

    override fun toJson(writer: JsonWriter, value: EnrollQuickBalanceRequest?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("tokenType")
        stringAdapter.toJson(writer, value.tokenType)
        writer.name("consumerKey")
        stringAdapter.toJson(writer, value.consumerKey)
        writer.endObject()
    }


}
