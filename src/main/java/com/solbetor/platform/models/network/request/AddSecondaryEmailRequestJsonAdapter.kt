/*
 * Converts AddSecondaryEmailRequest to and from JSON with Moshi, sharing one boolean adapter for
 * both flags. fromJson matches keys by their index in options, notes which flags appeared in a bit
 * mask, then builds the object through the data class's synthetic defaults constructor so that
 * absent flags take their declared defaults. That constructor is looked up once and cached for
 * later calls, and toJson always writes all three keys in a fixed order.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddSecondaryEmailRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddSecondaryEmailRequest>() {
    /**
     * The order of keys sets the indexes that selectName returns, so reordering them means
     * renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "isSecondary",
        "makePrimary")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isSecondary")

    /**
     * Set on the first fromJson; volatile so other threads see the cached constructor once it is
     * stored.
     */
    @Volatile
    private var constructorRef: Constructor<AddSecondaryEmailRequest>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AddSecondaryEmailRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AddSecondaryEmailRequest {
        var isSecondary: Boolean? = false
        reader.beginObject()
        var makePrimary: Boolean? = isSecondary
        // All bits set means every parameter uses its default; bit 1 is cleared for isSecondary
        // and bit 2 for makePrimary, while email's bit 0 stays set because email has no default.
        // Example: only isSecondary present gives -1 and ~2 = -3.
        var mask0 = -1
        var email: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once instead of counting as a missing
                    // key.
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                        reader)
                }
                1 -> {
                    isSecondary = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSecondary", "isSecondary", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    makePrimary = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "makePrimary", "makePrimary", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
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
        val localConstructor: Constructor<AddSecondaryEmailRequest> =
            this.constructorRef ?: AddSecondaryEmailRequest::class.java.getDeclaredConstructor(
                String::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, and a missing email key is reported only
        // after the whole object has been read.
        return localConstructor.newInstance(
            email ?: throw Util.missingProperty("email", "email", reader),
            isSecondary,
            makePrimary,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: AddSecondaryEmailRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("isSecondary")
        booleanAdapter.toJson(writer, value.isSecondary)
        writer.name("makePrimary")
        booleanAdapter.toJson(writer, value.makePrimary)
        writer.endObject()
    }
}
