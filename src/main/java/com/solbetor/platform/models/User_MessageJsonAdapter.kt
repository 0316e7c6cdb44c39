/*
 * Converts User.Message to and from a JSON object with a single message string through Moshi.
 * fromJson reads message if present and records its presence in bit 0 of a mask. It then builds
 * the object through a reflective constructor cached in constructorRef, so a missing key yields
 * the property's default. A JSON null for message throws, and unknown keys are skipped.
 */
package com.solbetor.platform.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class User_MessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<User.Message>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    @Volatile
    private var constructorRef: Constructor<User.Message>? = null

    override fun fromJson(reader: JsonReader): User.Message {
        var message: String? = null
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                    // 4294967294 is 2^32 - 2, which as an Int is -2, all bits set but bit 0, so
                    // the mask goes from -1 to -2 and the constructor keeps the message that was
                    // read.
                    mask = mask and 4294967294L.toInt()
                }
            }
        }
        reader.endObject()
        val cachedConstructor: Constructor<User.Message>? = this.constructorRef
        val localConstructor: Constructor<User.Message> = if (cachedConstructor == null) {
            // Constructor taking message, the Int mask and a marker; while bit 0 is still set, the
            // null passed for message is replaced by the default.
            val localConstructor2: Constructor<User.Message> =
                    User.Message::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            this.constructorRef = localConstructor2
            localConstructor2
        } else {
            cachedConstructor
        }
        // Example: {} leaves the mask at -1 and message null, which gives the default; {"message":
        // "hi"} passes "hi" with mask -2.
        return localConstructor.newInstance(
                message,
                mask,
                null)
    }

    override fun toJson(writer: JsonWriter, value: User.Message?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // message is always written, even when it came from the default.
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(User.Message)"
}
