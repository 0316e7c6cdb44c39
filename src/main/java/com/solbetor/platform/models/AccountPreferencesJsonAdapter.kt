/*
 * Converts AccountPreferences to and from JSON with Moshi. fromJson reads the five server fields
 * in any order and skips unknown names. It then builds the object through the class's synthetic
 * defaults constructor, passing a bitmask that marks which defaulted parameters were actually
 * read. toJson writes the same five fields and never writes the two transient ones. The reflected
 * constructor is looked up on first use and cached in a volatile field shared by all later calls.
 */
package com.solbetor.platform.models

import com.solbetor.platform.models.network.response.Account
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountPreferencesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountPreferences>() {
    /**
     * selectName returns the index of a matched name here, so this order must match the numbered
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountId",
            "id",
            "minBalanceThreshold",
            "sms",
            "email")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "accountId")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "minBalanceThreshold")
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "sms")

    /**
     * If two threads race, each only repeats the same lookup and stores an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AccountPreferences>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AccountPreferences)"

    override fun fromJson(
        reader: JsonReader
    ): AccountPreferences {
        var accountId: String? = null
        var id: String? = null
        var minBalanceThreshold: Double? = null
        var sms: Boolean? = null
        var email: Boolean? = null
        // All bits set means every defaulted parameter takes its default, and clearing bit n marks
        // parameter n as read. Example: a JSON object with only id clears bit 1, leaving
        // 0xfffffffd.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accountId = nullableStringAdapter.fromJson(reader)
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 makes an explicit JSON null for id stay null instead of
                    // becoming the default empty string.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    minBalanceThreshold = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                // sms and email are non-null Booleans, so a JSON null fails here, while a missing
                // key fails later when the constructor is called.
                3 -> sms = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sms", "sms",
                        reader)
                4 -> email = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<AccountPreferences>? = constructorRef
        val constructor: Constructor<AccountPreferences> = if (localConstructor == null) {
            AccountPreferences::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Double::class.javaObjectType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    String::class.java, Account.Type::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        } else {
            localConstructor
        }
        // accountName and accountType are passed as null, but their mask bits stay set, so the
        // constructor applies their defaults, an empty string and null. The trailing null fills
        // the marker parameter.
        return constructor.newInstance(
                accountId,
                id,
                minBalanceThreshold,
                sms ?: throw Util.missingProperty("sms", "sms", reader),
                email ?: throw Util.missingProperty("email", "email", reader),
                null,
                null,
                mask,
                null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AccountPreferences?
    ) {
        // Null input is rejected rather than written as a JSON null.
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("accountId")
        nullableStringAdapter.toJson(writer, value.accountId)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("minBalanceThreshold")
        nullableDoubleAdapter.toJson(writer, value.minBalanceThreshold)
        writer.name("sms")
        booleanAdapter.toJson(writer, value.sms)
        writer.name("email")
        booleanAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
