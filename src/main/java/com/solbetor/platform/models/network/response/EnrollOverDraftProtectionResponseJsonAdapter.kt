/*
 * Converts EnrollOverDraftProtectionResponse to and from JSON with a required decision and an
 * optional reasonDescription. Because reasonDescription has a Kotlin default, fromJson tracks
 * which parameters were supplied in a bitmask. It then calls the synthetic defaults constructor,
 * found through reflection, which fills in the default for every parameter whose bit is still set.
 * The looked-up constructor is cached in constructorRef for later calls.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnrollOverDraftProtectionResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EnrollOverDraftProtectionResponse>() {
    /**
     * Volatile makes a constructor cached by one thread visible to others; threads that race on
     * the first parse each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EnrollOverDraftProtectionResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("decision",
            "reasonDescription")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "decision")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "reasonDescription")

    override fun toString(): String = "GeneratedJsonAdapter(EnrollOverDraftProtectionResponse)"

    override fun fromJson(reader: JsonReader): EnrollOverDraftProtectionResponse {
        var decision: String? = null
        var reasonDescription: String? = null
        // A value of -1 sets every bit, meaning all parameters with defaults take their default;
        // bit 1 belongs to reasonDescription.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> decision =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("decision",
                                "decision", reader)
                1 -> {
                    // A present JSON null stays null and still clears the bit, so an explicit null
                    // differs from an absent key.
                    reasonDescription = nullableStringAdapter.fromJson(reader)
                    // Clear bit 1 so the constructor keeps the given reasonDescription
                    mask0 = mask0 and 4294967293L.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked example: for {"decision":"X"}, mask0 stays -1 and reasonDescription becomes "";
        // adding "reasonDescription":null gives mask0 -3 and a null value.
        val localDecision = decision
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<EnrollOverDraftProtectionResponse> =
                this.constructorRef ?:
        EnrollOverDraftProtectionResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // A missing decision throws before the constructor runs; the trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(
                localDecision ?: throw Util.missingProperty("decision", "decision", reader),
                reasonDescription,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: EnrollOverDraftProtectionResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("decision")
        stringAdapter.toJson(writer, value.decision)
        writer.name("reasonDescription")
        // A null reasonDescription goes through the nullable adapter, and the writer's
        // serializeNulls setting decides whether it appears as a JSON null or the key is dropped.
        nullableStringAdapter.toJson(writer, value.reasonDescription)
        writer.endObject()
    }
}
