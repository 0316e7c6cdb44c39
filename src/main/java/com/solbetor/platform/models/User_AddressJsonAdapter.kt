/*
 * Converts User.Address to and from a JSON object with five string fields through Moshi. fromJson
 * reads keys in any order into locals and records in a bit mask which of the three defaulted
 * fields appeared. It then builds the object through a reflective constructor, cached in
 * constructorRef after the first use. toJson writes all five fields in a fixed order. On read,
 * addressLine1 and zipCode must be present, and no field may be an explicit JSON null.
 */
package com.solbetor.platform.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class User_AddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<User.Address>() {
    /**
     * The index of each name here is the number selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("addressLine1", "addressLine2", "city", "state", "zipCode")

    /**
     * One String adapter serves all five fields; it returns null for a JSON null, which fromJson
     * turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "addressLine1")

    @Volatile
    private var constructorRef: Constructor<User.Address>? = null

    override fun fromJson(reader: JsonReader): User.Address {
        var addressLine1: String? = null
        var addressLine2: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Required field with no default: a JSON null fails here, and a missing key
                    // fails later at construction.
                    addressLine1 =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLine1",
                                    "addressLine1", reader)
                }

                1 -> {
                    addressLine2 =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLine2",
                                    "addressLine2", reader)
                    // 4294967293 is 2^32 - 3, which as an Int is -3, all bits set but bit 1, so
                    // this clears bit 1 for addressLine2; city and state below clear bits 2 and 3
                    // the same way. A repeated key is read again, the last value wins, and the bit
                    // stays cleared.
                    mask = mask and 4294967293L.toInt()
                }

                2 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
                            reader)
                    mask = mask and 4294967291L.toInt()
                }

                3 -> {
                    state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                            "state", reader)
                    mask = mask and 4294967287L.toInt()
                }

                4 -> {
                    zipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipCode",
                            "zipCode", reader)
                }
            }
        }
        reader.endObject()
        // Reads the volatile field once into a local so the check and the use see the same value.
        val cachedConstructor: Constructor<User.Address>? = this.constructorRef
        val localConstructor: Constructor<User.Address> = if (cachedConstructor == null) {
            // Looks up the constructor that takes the five fields, an Int mask and a marker; under
            // Kotlin's default-argument scheme, a set mask bit makes it use the property's default
            // instead of the value passed.
            val localConstructor2: Constructor<User.Address> =
                    User.Address::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            this.constructorRef = localConstructor2
            localConstructor2
        } else {
            cachedConstructor
        }
        // Example: input with only addressLine1 and zipCode leaves the mask at -1, so the nulls
        // passed for the other three are replaced by their defaults. Input that also has city
        // gives -1 and -5 = -5, so the city that was read is kept. The trailing null fills the
        // marker slot.
        return localConstructor.newInstance(
                addressLine1 ?: throw Util.missingProperty("addressLine1", "addressLine1", reader),
                addressLine2,
                city,
                state,
                zipCode ?: throw Util.missingProperty("zipCode", "zipCode", reader),
                mask,
                null)
    }

    override fun toJson(writer: JsonWriter, value: User.Address?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, defaulted ones included, so the output always has all five keys.
        writer.beginObject()
        writer.name("addressLine1")
        stringAdapter.toJson(writer, value.addressLine1)
        writer.name("addressLine2")
        stringAdapter.toJson(writer, value.addressLine2)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("zipCode")
        stringAdapter.toJson(writer, value.zipCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(User.Address)"
}
