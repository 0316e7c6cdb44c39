/*
 * Converts AddAccountRequest to and from a JSON object with Moshi, sharing one String adapter
 * across all ten text fields beside one adapter for the address and one for the boolean. fromJson
 * reads keys in any order into nullable locals and records in a bit mask which defaulted
 * properties actually appeared. Only after the object closes does it check the required fields and
 * build the instance through Kotlin's synthetic defaults constructor. toJson writes every property
 * in declaration order.
 */
package com.solbetor.platform.models.network.request

import com.solbetor.platform.models.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Gets its delegate adapters from the given Moshi once, at construction; apart from the cached
 * constructor it keeps no state between calls.
 */
class AddAccountRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddAccountRequest>() {

    // Cached defaults-aware constructor, looked up on first use
    @Volatile
    private var constructorRef: Constructor<AddAccountRequest>? = null

    /**
     * selectName returns a name's index in this list, so the order must match the when branches in
     * fromJson (0 is email, 11 is username); reordering only one side swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "confirmemail",
        "address",
        "dateOfBirth",
        "name",
        "lastName",
        "password",
        "phoneNumber",
        "phoneTypeId",
        "type",
        "isMobile",
        "username"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "email"
    )


    private val addressAdapter: JsonAdapter<User.Address> = moshi.adapter(
        User.Address::class.java, emptySet(), "address"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isMobile")


    override fun toString(): String {
        return "GeneratedJsonAdapter(AddAccountRequest)"
    }

    /**
     * An explicit JSON null on any property throws JsonDataException at once, while a missing
     * required key is reported only after the whole object has been read. A key that appears twice
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): AddAccountRequest {
        var email: String? = null
        var confirmemail: String? = null
        var address: User.Address? = null
        var dateOfBirth: String? = null
        var name: String? = null
        var lastName: String? = null
        var password: String? = null
        var phoneNumber: String? = null
        var phoneTypeId: String? = null
        var type: String? = null
        // Placeholder only: if isMobile is absent its mask bit stays set, and the constructor then
        // uses the default true.
        var isMobile = false
        var username: String? = null

        // All bits set means "use the default" for every parameter; bit 9 (type) and bit 10
        // (isMobile) are cleared when those keys appear. Example: JSON with type but no isMobile
        // leaves -1 and 0xfffffdff = 0xfffffdff, so type comes from the JSON and isMobile defaults
        // to true.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                1 -> {
                    confirmemail = stringAdapter.fromJson(reader)
                    if (confirmemail == null) {
                        throw Util.unexpectedNull("confirmemail", "confirmemail", reader)
                    }
                }
                2 -> {
                    address = addressAdapter.fromJson(reader)
                    if (address == null) {
                        throw Util.unexpectedNull("address", "address", reader)
                    }
                }
                3 -> {
                    dateOfBirth = stringAdapter.fromJson(reader)
                    if (dateOfBirth == null) {
                        throw Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
                    }
                }
                4 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                5 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                }
                6 -> {
                    password = stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw Util.unexpectedNull("password", "password", reader)
                    }
                }
                7 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                    }
                }
                8 -> {
                    phoneTypeId = stringAdapter.fromJson(reader)
                    if (phoneTypeId == null) {
                        throw Util.unexpectedNull("phoneTypeId", "phoneTypeId", reader)
                    }
                }
                9 -> {
                    // Property has default value 'sub'
                    type = stringAdapter.fromJson(reader)
                    if (type == null)
                        throw Util.unexpectedNull("type", "type", reader)
                    // Clears bit 9, the index of type among the constructor parameters, so the
                    // parsed value replaces "sub".
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    isMobile =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMobile", "isMobile", reader)
                    // Clears bit 10, isMobile's parameter index.
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    username = stringAdapter.fromJson(reader)
                    if (username == null)
                        throw Util.unexpectedNull("username", "username", reader)
                }
            }
        }
        reader.endObject()

        // Looks up the synthetic constructor taking the twelve properties, an Int mask and a
        // DefaultConstructorMarker, and does so only while constructorRef is still null.
        val localConstructor: Constructor<AddAccountRequest> = this.constructorRef ?: AddAccountRequest::class.java
            .getDeclaredConstructor(
                String::class.java,
                String::class.java,
                User.Address::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }


        // type may still be null here; it is passed anyway because its mask bit stays set whenever
        // it was not read, so the constructor uses "sub". The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            email ?: throw Util.missingProperty("email", "email", reader),
            confirmemail ?: throw Util.missingProperty("confirmemail", "confirmemail", reader),
            address ?: throw Util.missingProperty("address", "address", reader),
            dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "dateOfBirth", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            password ?: throw Util.missingProperty("password", "password", reader),
            phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
            phoneTypeId ?: throw Util.missingProperty("phoneTypeId", "phoneTypeId", reader),
            type,
            isMobile,
            username ?: throw Util.missingProperty("username", "username", reader),
            mask0,
            null
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; nullable values need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: AddAccountRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Defaulted properties are written too, so the output names all twelve keys.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("confirmemail")
        stringAdapter.toJson(writer, value.confirmemail)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.name("dateOfBirth")
        stringAdapter.toJson(writer, value.dateOfBirth)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("phoneTypeId")
        stringAdapter.toJson(writer, value.phoneTypeId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("isMobile")
        booleanAdapter.toJson(writer, value.isMobile)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.endObject()
    }
}
