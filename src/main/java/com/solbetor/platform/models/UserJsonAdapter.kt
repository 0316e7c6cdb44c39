/*
 * Converts between JSON objects and User values in both directions, using one Moshi child adapter
 * per property type. fromJson matches each key against a fixed name table, stores the value in a
 * local variable, and builds the User through Kotlin's default-argument constructor. Two Int
 * bitmasks passed to that constructor tell it which parameters should take their declared
 * defaults. toJson writes every property back in the same order as the name table. The instance
 * keeps one piece of mutable state: the constructor, looked up by reflection on first use and then
 * cached.
 */
package com.solbetor.platform.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Child adapters are requested from the given Moshi once, during construction, and are reused on
 * every call, so building this adapter costs more than using it.
 */
internal class UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<User>() {
    /**
     * The position of each name here is the index that selectName returns, so it must match both
     * the when branches in fromJson and the constructor parameter order; for example,
     * "accountNumber" at index 3 maps to constructor parameter 3 and to bit 3 of mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName",
            "lastName", "accountId", "accountNumber", "routingNumber", "username", "accountType", "familyAccount",
            "accountLocked", "accountClosed", "bankAddress", "cardType", "cardBrand", "cardNetwork", "email",
            "emails", "secondaryEmail", "phoneNumber", "isMobile", "dateOfBirth", "onboardingComplete",
            "emailConfirmed", "address", "features", "messages", "ssnLastFour", "isGrandfatheredAccount",
            "isVirtualCard", "isStarterCard", "membershipNumber", "isOptedIn", "isPhoneVerified",
            "isNegotiationEnabled", "accountIdentifiers", "parentAccountIdentifiers", "accountCreatedDate",
            "atmFinders", "odpEnrollmentStatus", "odpStatusReason", "odpStatusEndDate")

    /**
     * A single String adapter serves every non-null string property; the trailing name only labels
     * error messages, so it reads "firstName" even when lastName or email is being read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Requested for the primitive boolean type, so a JSON null is rejected for the required flags
     * such as familyAccount, onboardingComplete and isOptedIn.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "familyAccount")

    /**
     * The boxed Boolean type accepts a JSON null; it serves accountLocked, accountClosed and
     * isMobile, which may be null in User.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "accountLocked")

    /**
     * The list type is built with Types.newParameterizedType because List<User.Email> cannot be
     * written as a class literal.
     */
    private val nullableListOfEmailAdapter: JsonAdapter<List<User.Email?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, User.Email::class.java), emptySet(), "emails")

    /**
     * This adapter lets null through for secondaryEmail and the three odp fields, whereas
     * stringAdapter results are followed by a null check in fromJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "secondaryEmail")

    /**
     * Date has no built-in Moshi adapter, so this lookup succeeds only if the supplied Moshi has
     * one registered.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "dateOfBirth")

    private val addressAdapter: JsonAdapter<User.Address> = moshi.adapter(User.Address::class.java, emptySet(),
            "address")

    private val featuresAdapter: JsonAdapter<User.Features> = moshi.adapter(User.Features::class.java, emptySet(),
            "features")

    /**
     * Both this adapter and the two below it build parameterized list types so that Moshi can pick
     * the element adapter.
     */
    private val nullableListOfMessageAdapter: JsonAdapter<List<User.Message?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, User.Message::class.java), emptySet(),
                    "messages")

    /**
     * accountIdentifiers and parentAccountIdentifiers share this one instance.
     */
    private val nullableListOfAccountIdentifiersAdapter:
            JsonAdapter<List<User.AccountIdentifiers?>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
                    User.AccountIdentifiers::class.java), emptySet(), "accountIdentifiers")

    private val nullableListOfStringAdapter: JsonAdapter<List<String?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "atmFinders")

    /**
     * Volatile so that a constructor stored by one thread is seen by others; if two threads both
     * find it null, each looks it up and either result is kept, which is harmless because both
     * describe the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<User>? = null

    override fun toString(): String = "GeneratedJsonAdapter(User)"

    /**
     * Reads a single JSON object in one pass and then either returns a User or throws
     * JsonDataException. A JSON null for a required property fails at once inside the loop, while
     * a property that never appears fails only after the loop. When a key repeats, the last value
     * wins.
     */
    override fun fromJson(reader: JsonReader): User {
        // All locals start as null, so after the loop null means either the key was absent or its
        // JSON value was null.
        var firstName: String? = null
        var lastName: String? = null
        var accountId: String? = null
        var accountNumber: String? = null
        var routingNumber: String? = null
        var username: String? = null
        var accountType: String? = null
        var familyAccount: Boolean? = null
        var accountLocked: Boolean? = null
        var accountClosed: Boolean? = null
        var bankAddress: String? = null
        var cardType: String? = null
        var cardBrand: String? = null
        var cardNetwork: String? = null
        var email: String? = null
        var emails: List<User.Email?>? = null
        var secondaryEmail: String? = null
        var phoneNumber: String? = null
        var isMobile: Boolean? = null
        var dateOfBirth: Date? = null
        var onboardingComplete: Boolean? = null
        var emailConfirmed: Boolean? = null
        var address: User.Address? = null
        var features: User.Features? = null
        var messages: List<User.Message?>? = null
        var ssnLastFour: String? = null
        var isGrandfatheredAccount: Boolean? = null
        var isVirtualCard: Boolean? = null
        var isStarterCard: Boolean? = null
        var membershipNumber: String? = null
        var isOptedIn: Boolean? = null
        var isPhoneVerified: Boolean? = null
        var isNegotiationEnabled: Boolean? = null
        var accountIdentifiers: List<User.AccountIdentifiers?>? = null
        var parentAccountIdentifiers: List<User.AccountIdentifiers?>? = null
        var accountCreatedDate: String? = null
        var atmFinders: List<String?>? = null
        var odpEnrollmentStatus: String? = null
        var odpStatusReason: String? = null
        var odpStatusEndDate: String? = null
        // Both masks start with every bit set, which means every parameter with a default will
        // take it; reading a property clears its bit, and bit i of mask0 stands for constructor
        // parameter i, while bit i of mask1 stands for parameter 32 + i.
        var mask0: Int = 0.inv()
        var mask1: Int = 0.inv()
        // Throws if the next token is not the start of an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the key in options, or -1 when the key is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and the whole value are discarded, including any nested object or
                    // array, so the reader stays positioned on the next key.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws unexpectedNull right away, whereas a missing key is
                    // only caught by missingProperty after the loop.
                    firstName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName",
                            reader)
                }
                2 -> {
                    accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId", "accountId",
                            reader)
                }
                3 -> {
                    accountNumber = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("accountNumber", "accountNumber", reader)
                    // 0xfffffff7 is every bit except bit 3 (1 shl 3 = 8), so accountNumber is
                    // passed as read; if the key is absent, the bit stays set and the constructor
                    // uses the default instead of the null local.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    routingNumber = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("routingNumber", "routingNumber", reader)
                    // 0xffffffef clears bit 4 (1 shl 4 = 16), which matches routingNumber at index
                    // 4.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username",
                            reader)
                }
                6 -> {
                    accountType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("accountType", "accountType", reader)
                }
                7 -> {
                    // If the key never appears, familyAccount is left null and missingProperty
                    // throws when the User is built.
                    familyAccount = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("familyAccount", "familyAccount", reader)
                }
                8 -> {
                    // No mask bit is cleared here, so a JSON null and an absent key both end up as
                    // a null constructor argument.
                    accountLocked = nullableBooleanAdapter.fromJson(reader)
                }
                9 -> {
                    accountClosed = nullableBooleanAdapter.fromJson(reader)
                }
                10 -> {
                    bankAddress = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bankAddress", "bankAddress", reader)
                }
                11 -> {
                    cardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardType", "cardType",
                            reader)
                }
                12 -> {
                    cardBrand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardBrand", "cardBrand",
                            reader)
                }
                13 -> {
                    cardNetwork = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cardNetwork", "cardNetwork", reader)
                }
                14 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                }
                15 -> {
                    // A JSON null or an absent key both give a null emails list; the list elements
                    // may also be null.
                    emails = nullableListOfEmailAdapter.fromJson(reader)
                }
                16 -> {
                    secondaryEmail = nullableStringAdapter.fromJson(reader)
                    // 0xfffeffff clears bit 16 (1 shl 16 = 65536); a JSON null still clears the
                    // bit, so an explicit null overrides the default while an absent key keeps it.
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                }
                18 -> {
                    isMobile = nullableBooleanAdapter.fromJson(reader)
                    // 0xfffbffff clears bit 18, which matches isMobile at index 18.
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    // Whether a JSON null reaches the check below depends on the Date adapter
                    // registered with Moshi.
                    dateOfBirth = dateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
                }
                20 -> {
                    onboardingComplete = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("onboardingComplete", "onboardingComplete", reader)
                }
                21 -> {
                    emailConfirmed = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("emailConfirmed", "emailConfirmed", reader)
                }
                22 -> {
                    // A nested object is decoded in full by the child adapter before the loop
                    // moves on to the next key.
                    address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address",
                            reader)
                }
                23 -> {
                    features = featuresAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features", "features",
                            reader)
                }
                24 -> {
                    messages = nullableListOfMessageAdapter.fromJson(reader)
                }
                25 -> {
                    ssnLastFour = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("ssnLastFour", "ssnLastFour", reader)
                    // 0xfdffffff clears bit 25, which matches ssnLastFour at index 25; the value
                    // cannot be null when read, but an absent key leaves the default in place.
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    isGrandfatheredAccount = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isGrandfatheredAccount", "isGrandfatheredAccount", reader)
                }
                27 -> {
                    isVirtualCard = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isVirtualCard", "isVirtualCard", reader)
                }
                28 -> {
                    isStarterCard = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isStarterCard", "isStarterCard", reader)
                }
                29 -> {
                    membershipNumber = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("membershipNumber", "membershipNumber", reader)
                    // 0xdfffffff clears bit 29, which matches membershipNumber at index 29.
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    isOptedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOptedIn", "isOptedIn",
                            reader)
                }
                31 -> {
                    isPhoneVerified = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isPhoneVerified", "isPhoneVerified", reader)
                }
                32 -> {
                    isNegotiationEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isNegotiationEnabled", "isNegotiationEnabled", reader)
                }
                33 -> {
                    // Optional: a JSON null and an absent key both give null, and no mask bit is
                    // involved.
                    accountIdentifiers = nullableListOfAccountIdentifiersAdapter.fromJson(reader)
                }
                34 -> {
                    parentAccountIdentifiers = nullableListOfAccountIdentifiersAdapter.fromJson(reader)
                }
                35 -> {
                    accountCreatedDate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("accountCreatedDate", "accountCreatedDate", reader)
                }
                36 -> {
                    atmFinders = nullableListOfStringAdapter.fromJson(reader)
                }
                37 -> {
                    odpEnrollmentStatus = nullableStringAdapter.fromJson(reader)
                    // Index 37 falls in mask1 as bit 37 - 32 = 5, and 0xffffffdf is every bit
                    // except 1 shl 5 = 32.
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    odpStatusReason = nullableStringAdapter.fromJson(reader)
                }
                39 -> {
                    odpStatusEndDate = nullableStringAdapter.fromJson(reader)
                }
                else -> {
                    // Unknown field, ignore
                }
            }
        }
        // Consumes the closing brace; the required-property checks below run only after this
        // point.
        reader.endObject()
        // The volatile field is read once into a local, so the rest of the method works with a
        // single value.
        var localConstructor: Constructor<User>? = constructorRef
        if (localConstructor == null) {
            // The parameter types must match User's default-argument constructor exactly: the
            // forty properties in options order, then two Int masks, then the marker type.
            // Primitive boolean parameters correspond to non-null Boolean properties, and boxed
            // ones to nullable properties.
            localConstructor = User::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Date::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    User.Address::class.java, User.Features::class.java, List::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, List::class.java, List::class.java, String::class.java,
                    List::class.java, String::class.java, String::class.java, String::class.java,
                    Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caching avoids repeating this reflective lookup on every later fromJson call.
                constructorRef = it
            }
        }
        // Each required local is checked in constructor order, so the first missing one names the
        // error. Optional locals are passed even when null, because a set mask bit makes the
        // constructor ignore them. The trailing null fills the marker parameter.
        return localConstructor!!.newInstance(
                firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
                accountNumber,
                routingNumber,
                username ?: throw Util.missingProperty("username", "username", reader),
                accountType ?: throw Util.missingProperty("accountType", "accountType", reader),
                familyAccount ?: throw Util.missingProperty("familyAccount", "familyAccount", reader),
                accountLocked,
                accountClosed,
                bankAddress ?: throw Util.missingProperty("bankAddress", "bankAddress", reader),
                cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
                cardBrand ?: throw Util.missingProperty("cardBrand", "cardBrand", reader),
                cardNetwork ?: throw Util.missingProperty("cardNetwork", "cardNetwork", reader),
                email ?: throw Util.missingProperty("email", "email", reader),
                emails,
                secondaryEmail,
                phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
                isMobile,
                dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "dateOfBirth", reader),
                onboardingComplete ?: throw Util.missingProperty("onboardingComplete", "onboardingComplete", reader),
                emailConfirmed ?: throw Util.missingProperty("emailConfirmed", "emailConfirmed", reader),
                address ?: throw Util.missingProperty("address", "address", reader),
                features ?: throw Util.missingProperty("features", "features", reader),
                messages,
                ssnLastFour,
                isGrandfatheredAccount
                        ?: throw Util.missingProperty("isGrandfatheredAccount", "isGrandfatheredAccount", reader),
                isVirtualCard ?: throw Util.missingProperty("isVirtualCard", "isVirtualCard", reader),
                isStarterCard ?: throw Util.missingProperty("isStarterCard", "isStarterCard", reader),
                membershipNumber,
                isOptedIn ?: throw Util.missingProperty("isOptedIn", "isOptedIn", reader),
                isPhoneVerified ?: throw Util.missingProperty("isPhoneVerified", "isPhoneVerified", reader),
                isNegotiationEnabled
                        ?: throw Util.missingProperty("isNegotiationEnabled", "isNegotiationEnabled", reader),
                accountIdentifiers,
                parentAccountIdentifiers,
                accountCreatedDate ?: throw Util.missingProperty("accountCreatedDate", "accountCreatedDate", reader),
                atmFinders,
                odpEnrollmentStatus,
                odpStatusReason,
                odpStatusEndDate,
                mask0,
                mask1,
                null
        )
    }

    /**
     * Writes one JSON object with every property, in the same order as options, so round-tripping
     * keeps key order.
     */
    override fun toJson(writer: JsonWriter, value: User?) {
        // Only non-null User values are accepted; nullSafe() wraps this adapter to handle null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is followed immediately by its value; the JsonWriter decides whether a name
        // with a null value is written or dropped, according to its serializeNulls setting.
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("accountId")
        stringAdapter.toJson(writer, value.accountId)
        writer.name("accountNumber")
        stringAdapter.toJson(writer, value.accountNumber)
        writer.name("routingNumber")
        stringAdapter.toJson(writer, value.routingNumber)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("accountType")
        stringAdapter.toJson(writer, value.accountType)
        writer.name("familyAccount")
        booleanAdapter.toJson(writer, value.familyAccount)
        writer.name("accountLocked")
        // The nullable adapters write null without throwing, which is how accountLocked,
        // accountClosed and the optional lists can be absent from the output.
        nullableBooleanAdapter.toJson(writer, value.accountLocked)
        writer.name("accountClosed")
        nullableBooleanAdapter.toJson(writer, value.accountClosed)
        writer.name("bankAddress")
        stringAdapter.toJson(writer, value.bankAddress)
        writer.name("cardType")
        stringAdapter.toJson(writer, value.cardType)
        writer.name("cardBrand")
        stringAdapter.toJson(writer, value.cardBrand)
        writer.name("cardNetwork")
        stringAdapter.toJson(writer, value.cardNetwork)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("emails")
        nullableListOfEmailAdapter.toJson(writer, value.emails)
        writer.name("secondaryEmail")
        nullableStringAdapter.toJson(writer, value.secondaryEmail)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("isMobile")
        nullableBooleanAdapter.toJson(writer, value.isMobile)
        writer.name("dateOfBirth")
        dateAdapter.toJson(writer, value.dateOfBirth)
        writer.name("onboardingComplete")
        booleanAdapter.toJson(writer, value.onboardingComplete)
        writer.name("emailConfirmed")
        booleanAdapter.toJson(writer, value.emailConfirmed)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.name("features")
        featuresAdapter.toJson(writer, value.features)
        writer.name("messages")
        nullableListOfMessageAdapter.toJson(writer, value.messages)
        writer.name("ssnLastFour")
        // ssnLastFour, accountNumber, routingNumber and membershipNumber go through stringAdapter
        // when written, although fromJson lets them fall back to constructor defaults when their
        // keys are absent.
        stringAdapter.toJson(writer, value.ssnLastFour)
        writer.name("isGrandfatheredAccount")
        booleanAdapter.toJson(writer, value.isGrandfatheredAccount)
        writer.name("isVirtualCard")
        booleanAdapter.toJson(writer, value.isVirtualCard)
        writer.name("isStarterCard")
        booleanAdapter.toJson(writer, value.isStarterCard)
        writer.name("membershipNumber")
        stringAdapter.toJson(writer, value.membershipNumber)
        writer.name("isOptedIn")
        booleanAdapter.toJson(writer, value.isOptedIn)
        writer.name("isPhoneVerified")
        booleanAdapter.toJson(writer, value.isPhoneVerified)
        writer.name("isNegotiationEnabled")
        booleanAdapter.toJson(writer, value.isNegotiationEnabled)
        writer.name("accountIdentifiers")
        nullableListOfAccountIdentifiersAdapter.toJson(writer, value.accountIdentifiers)
        writer.name("parentAccountIdentifiers")
        nullableListOfAccountIdentifiersAdapter.toJson(writer, value.parentAccountIdentifiers)
        writer.name("accountCreatedDate")
        stringAdapter.toJson(writer, value.accountCreatedDate)
        writer.name("atmFinders")
        nullableListOfStringAdapter.toJson(writer, value.atmFinders)
        writer.name("odpEnrollmentStatus")
        nullableStringAdapter.toJson(writer, value.odpEnrollmentStatus)
        writer.name("odpStatusReason")
        nullableStringAdapter.toJson(writer, value.odpStatusReason)
        writer.name("odpStatusEndDate")
        nullableStringAdapter.toJson(writer, value.odpStatusEndDate)
        // Closes the object that was opened at the start of toJson; the writer's nesting must be
        // balanced before the caller reuses it.
        writer.endObject()
    }
}
