/*
 * Reads and writes ForgotCredentialsRequest as a JSON object while keeping the data class defaults
 * for its three optional fields. fromJson gathers values into nullable locals and a bit mask, then
 * calls the Kotlin synthetic defaults constructor, which fills in each parameter whose mask bit is
 * still set. That constructor is looked up by reflection once and cached in constructorRef. toJson
 * always writes all seven keys, so defaulted fields appear as empty strings.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ForgotCredentialsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ForgotCredentialsRequest>() {

    /**
     * Positions here match the when branches in fromJson and the parameter order of the
     * constructor; reordering one without the others mismatches fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "actionName",
        "cardNumber",
        "securityCode",
        "deviceProfileId",
        "captchaV3Answer",
        "captchaV2Answer",
        "deviceFingerprint"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "actionName")

    /**
     * Volatile so a constructor found on one thread is visible to others. If two threads race,
     * each just does the lookup and stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ForgotCredentialsRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ForgotCredentialsRequest)"

    override fun fromJson(reader: JsonReader): ForgotCredentialsRequest {
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()

        var actionName: String? = null
        var cardNumber: String? = null
        var securityCode: String? = null
        var deviceProfileId: String? = null
        var captchaV3Answer: String? = null
        var captchaV2Answer: String? = null
        var deviceFingerprint: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> actionName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("actionName", "actionName", reader)
                1 -> cardNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cardNumber", "cardNumber", reader)
                2 -> securityCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("securityCode", "securityCode", reader)
                3 -> deviceProfileId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceProfileId", "deviceProfileId", reader)
                4 -> {
                    captchaV3Answer = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("captchaV3Answer", "captchaV3Answer", reader)
                    // Clears bit 4 (value 16), the position of captchaV3Answer in the constructor,
                    // so the parsed value is used instead of the default.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    captchaV2Answer = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("captchaV2Answer", "captchaV2Answer", reader)
                    // Clears bit 5 (32). For example, if only this optional key arrives, mask0
                    // ends as 0xffffffdf. Bits 4 and 6 stay set, so captchaV3Answer and
                    // deviceFingerprint get their empty-string defaults even though nulls are
                    // passed for them.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    deviceFingerprint = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceFingerprint", "deviceFingerprint", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic constructor takes the seven declared parameters plus an int mask and a
        // DefaultConstructorMarker, which is passed here as null.
        val localConstructor: Constructor<ForgotCredentialsRequest> = this.constructorRef
            ?: ForgotCredentialsRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Required fields are checked only after the whole object is read; a missing one throws
        // here, naming the property.
        return localConstructor.newInstance(
            actionName ?: throw Util.missingProperty("actionName", "actionName", reader),
            cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
            securityCode ?: throw Util.missingProperty("securityCode", "securityCode", reader),
            deviceProfileId ?: throw Util.missingProperty("deviceProfileId", "deviceProfileId", reader),
            captchaV3Answer,
            captchaV2Answer,
            deviceFingerprint,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ForgotCredentialsRequest?) {
        // A null value is rejected rather than written as JSON null, following the message's hint
        // to wrap with nullSafe.
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("actionName")
        stringAdapter.toJson(writer, value.actionName)
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value.cardNumber)
        writer.name("securityCode")
        stringAdapter.toJson(writer, value.securityCode)
        writer.name("deviceProfileId")
        stringAdapter.toJson(writer, value.deviceProfileId)
        writer.name("captchaV3Answer")
        stringAdapter.toJson(writer, value.captchaV3Answer)
        writer.name("captchaV2Answer")
        stringAdapter.toJson(writer, value.captchaV2Answer)
        writer.name("deviceFingerprint")
        stringAdapter.toJson(writer, value.deviceFingerprint)
        writer.endObject()
    }

}
