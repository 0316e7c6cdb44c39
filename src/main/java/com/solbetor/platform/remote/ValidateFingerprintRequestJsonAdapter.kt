/*
 * Converts ValidateFingerprintRequest to and from JSON. Reading walks the object's keys once,
 * keeps each known value in a local, and records in a bit mask which optional keys appeared. It
 * then calls the data class's default-filling constructor, found once by reflection and cached, so
 * absent fields get their declared defaults. Both token fields are required: a JSON null for
 * either fails at once, and a missing one fails after the object ends. Writing emits all seven
 * keys in a fixed order, passing null optional fields to the nullable adapter.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidateFingerprintRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateFingerprintRequest>() {
    /**
     * Key order here fixes the indices that selectName returns and that the when branches below
     * rely on, so changing one without the other would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fingerprintToken", "deviceToken",
            "deviceProfileId", "deviceId", "deviceModel", "geoLocation", "deviceFingerprint")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "fingerprintToken")

    /**
     * Shared by all five optional fields; unlike stringAdapter, it passes a JSON null through
     * instead of rejecting it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "deviceProfileId")

    /**
     * Set on the first fromJson call and reused afterwards; concurrent first calls may each do the
     * lookup, and the volatile write makes the cached result visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ValidateFingerprintRequest>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ValidateFingerprintRequest").append(')') }

    override fun fromJson(reader: JsonReader): ValidateFingerprintRequest {
        var fingerprintToken: String? = null
        var deviceToken: String? = null
        var deviceProfileId: String? = null
        var deviceId: String? = null
        var deviceModel: String? = null
        var geoLocation: String? = null
        var deviceFingerprint: String? = null
        // Every bit starts set, meaning use the default; a field's bit is cleared when its key is
        // read, and the bit number equals the constructor parameter position, so deviceProfileId
        // is bit 2 and deviceFingerprint is bit 6.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here at once; an absent key is caught later by
                    // missingProperty.
                    fingerprintToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerprintToken", "fingerprintToken", reader)
                }
                1 -> {
                    deviceToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceToken", "deviceToken", reader)
                }
                2 -> {
                    deviceProfileId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    deviceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // kept; with the key absent, the bit stays set and the constructor supplies
                    // the empty-string default.
                    deviceModel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    geoLocation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    deviceFingerprint = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // The synthetic constructor takes the seven fields, then the mask and a marker argument
        // that keeps its signature apart from the normal constructor.
        val localConstructorRef = this.constructorRef ?:
                ValidateFingerprintRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // Example: a body with only the two tokens and deviceModel leaves mask at 0xffffffef, so
        // deviceProfileId and deviceId become null while geoLocation and deviceFingerprint become
        // empty strings; the trailing null fills the marker slot.
        return localConstructorRef.newInstance(
            fingerprintToken ?: throw Util.missingProperty("fingerprintToken", "fingerprintToken", reader),
            deviceToken ?: throw Util.missingProperty("deviceToken", "deviceToken", reader),
            deviceProfileId,
            deviceId,
            deviceModel,
            geoLocation,
            deviceFingerprint,
            mask0,
            null
            )
    }

    /**
     * A null value is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ValidateFingerprintRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fingerprintToken")
        stringAdapter.toJson(writer, value.fingerprintToken)
        writer.name("deviceToken")
        stringAdapter.toJson(writer, value.deviceToken)
        writer.name("deviceProfileId")
        nullableStringAdapter.toJson(writer, value.deviceProfileId)
        writer.name("deviceId")
        nullableStringAdapter.toJson(writer, value.deviceId)
        writer.name("deviceModel")
        nullableStringAdapter.toJson(writer, value.deviceModel)
        writer.name("geoLocation")
        nullableStringAdapter.toJson(writer, value.geoLocation)
        writer.name("deviceFingerprint")
        nullableStringAdapter.toJson(writer, value.deviceFingerprint)
        writer.endObject()
    }
}
