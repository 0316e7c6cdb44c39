/*
 * Converts DeleteEmailRequest to and from JSON, keeping the class default for isSecondary when the
 * key is absent. Reading fills locals and records in a bitmask which defaulted fields were
 * supplied. It then calls Kotlin's defaults constructor by reflection, so any field that was not
 * supplied takes its declared default. The constructor handle is looked up once and reused by
 * later reads. Writing always emits both fields.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see DeleteEmailRequest
 */
class DeleteEmailRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeleteEmailRequest>() {
    private val options = JsonReader.Options.of("email", "isSecondary")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "email")
    private val booleanAdapter =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isSecondary")

    /**
     * Filled on the first read; if threads race, each one only repeats the lookup, which yields an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DeleteEmailRequest>? = null

    override fun toString() =
        "GeneratedJsonAdapter(DeleteEmailRequest)"

    override fun fromJson(reader: JsonReader): DeleteEmailRequest {
        var email: String? = null
        // false is only a placeholder: when the key is absent, the set mask bit makes the
        // constructor use the default true instead.
        var isSecondary: Boolean? = false
        // All bits start set, so every parameter takes its default unless its bit is cleared;
        // email has no default, so only bit 1 matters.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    email =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("email", "email", reader)

                1 -> {
                    isSecondary =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isSecondary", "isSecondary", reader)
                    mask0 = mask0 and 0xfffffffd.toInt() // clear bit 1: isSecondary was given, skip its default
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor = constructorRef
            ?: DeleteEmailRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Example: {"email":"a@b"} leaves mask0 at -1 and yields isSecondary = true, while adding
        // "isSecondary":false gives mask0 = -3 and keeps false. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            email ?: throw Util.missingProperty("email", "email", reader),
            isSecondary,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DeleteEmailRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("isSecondary")
        booleanAdapter.toJson(writer, value.isSecondary)
        writer.endObject()
    }
}
