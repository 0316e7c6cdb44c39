/*
 * Converts Account to and from a JSON object with 21 properties, handing each value to a per-type
 * Moshi adapter looked up once in the constructor. fromJson collects the values into locals and
 * skips names outside the option table. After endObject it builds the Account through Kotlin's
 * synthetic default-argument constructor, which it finds by reflection on first use and caches. A
 * bit mask tells that constructor which parameters were absent. toJson writes every property in a
 * fixed order, using the same adapters that fromJson reads with.
 */
package com.solbetor.platform.models.network.response

import com.solbetor.platform.util.YearMonthDayDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.util.Date

@Suppress("unused")
class AccountJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Account>() {
  /**
   * The position of each name is the index selectName returns and the when in fromJson branches
   * on, so reordering or inserting names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name",
      "type",
      "balance",
      "availableBalance",
      "accountNumber",
      "routingNumber",
      "lastFourDigitsOfCardNumber",
      "cardFrozen",
      "isCardNotReceivedEligible",
      "locked",
      "holder",
      "goal",
      "goalStartDate",
      "goalDueDate",
      "hasRecurringTransfer",
      "recurringFrequency",
      "recurringAmount",
      "recurringTransferStartDate",
      "recurringTransferEndDate",
      "externalAccounts")

  /**
   * One non-null String adapter serves both id and name; the last argument is only the property
   * name used when reporting a failed lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val typeAdapter: JsonAdapter<Account.Type> = moshi.adapter(Account.Type::class.java, emptySet(), "type")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "balance")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "availableBalance")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accountNumber")

  /**
   * The boxed Boolean type is requested so that JSON null reads as null for the four optional
   * flags.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "cardFrozen")

  @field:YearMonthDayDate private val nullableDateAtYearMonthDayDateAdapter: JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, Types.getFieldJsonQualifierAnnotations(AccountJsonAdapter::class.java,
      "nullableDateAtYearMonthDayDateAdapter"),
      "goalStartDate")

  private val nullableFrequencyAdapter: JsonAdapter<Frequency?> = moshi.adapter(Frequency::class.java, emptySet(), "recurringFrequency")

  /**
   * The element type allows null entries as well as a null list.
   */
  private val nullableListOfNullableExternalAccountsAdapter: JsonAdapter<List<Account.ExternalAccounts?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Account.ExternalAccounts::class.java), emptySet(), "externalAccounts")

  @Volatile
  private var constructorRef: Constructor<Account>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Account)"

  override fun fromJson(reader: JsonReader): Account {
    var id: String? = null
    var name: String? = null
    var type: Account.Type? = null
    var balance: BigDecimal? = null
    var availableBalance: BigDecimal? = null
    var accountNumber: String? = null
    var routingNumber: String? = null
    var lastFourDigitsOfCardNumber: String? = null
    var cardFrozen: Boolean? = null
    var isCardNotReceivedEligible: Boolean? = null
    var locked: Boolean? = null
    var holder: String? = null
    var goal: BigDecimal? = null
    var goalStartDate: Date? = null
    var goalDueDate: Date? = null
    var hasRecurringTransfer: Boolean? = null
    var recurringFrequency: Frequency? = null
    var recurringAmount: BigDecimal? = null
    var recurringTransferStartDate: Date? = null
    var recurringTransferEndDate: Date? = null
    var externalAccounts: List<Account.ExternalAccounts?>? = null
    // Starts with every bit set, meaning use the default for each parameter. A branch clears bit i
    // when parameter i is present. Reading cardFrozen (8) and externalAccounts (20) gives
    // 0xfffffeff and 0xffefffff, which is 0xffeffeff.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, because every branch assigns
      // unconditionally.
      when (reader.selectName(options)) {
        // A required field throws on explicit null here; if it is absent, that shows only when the
        // constructor arguments are built.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        3 -> balance = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance", "balance", reader)
        // An optional field stays null both for JSON null and for an absent name.
        4 -> availableBalance = nullableBigDecimalAdapter.fromJson(reader)
        5 -> accountNumber = nullableStringAdapter.fromJson(reader)
        6 -> routingNumber = nullableStringAdapter.fromJson(reader)
        7 -> {
          lastFourDigitsOfCardNumber = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          cardFrozen = nullableBooleanAdapter.fromJson(reader)
          // Clears bit 8 (256), the position of cardFrozen, so the value read replaces any
          // default, even when that value is null.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> isCardNotReceivedEligible = nullableBooleanAdapter.fromJson(reader)
        10 -> locked = nullableBooleanAdapter.fromJson(reader)
        11 -> holder = nullableStringAdapter.fromJson(reader)
        12 -> goal = nullableBigDecimalAdapter.fromJson(reader)
        13 -> goalStartDate = nullableDateAtYearMonthDayDateAdapter.fromJson(reader)
        14 -> goalDueDate = nullableDateAtYearMonthDayDateAdapter.fromJson(reader)
        15 -> hasRecurringTransfer = nullableBooleanAdapter.fromJson(reader)
        16 -> recurringFrequency = nullableFrequencyAdapter.fromJson(reader)
        17 -> recurringAmount = nullableBigDecimalAdapter.fromJson(reader)
        18 -> recurringTransferStartDate = nullableDateAtYearMonthDayDateAdapter.fromJson(reader)
        19 -> recurringTransferEndDate = nullableDateAtYearMonthDayDateAdapter.fromJson(reader)
        20 -> {
          externalAccounts = nullableListOfNullableExternalAccountsAdapter.fromJson(reader)
          // Clears bit 20 (1048576), the position of externalAccounts, so a present key, even one
          // set to null, overrides the default.
          mask0 = mask0 and 0xffefffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // Types must match Account's constructor parameters in order, followed by the Int mask and
      // marker that Kotlin appends; a change to Account needs the same change here, or the lookup
      // throws NoSuchMethodException.
      localConstructor = Account::class.java.getDeclaredConstructor(String::class.java,
          String::class.java,
          Account.Type::class.java,
          BigDecimal::class.java,
          BigDecimal::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          String::class.java,
          BigDecimal::class.java,
          Date::class.java,
          Date::class.java,
          Boolean::class.javaObjectType,
          Frequency::class.java,
          BigDecimal::class.java,
          Date::class.java,
          Date::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    // Required properties are checked in argument order, so if both id and type are missing the
    // error names id. The trailing null fills the marker parameter.
    return localConstructor!!.newInstance(
      id ?: throw Util.missingProperty("id", "id", reader),
      name ?: throw Util.missingProperty("name", "name", reader),
      type ?: throw Util.missingProperty("type", "type", reader),
      balance ?: throw Util.missingProperty("balance", "balance", reader),
      availableBalance,
      accountNumber,
      routingNumber,
      lastFourDigitsOfCardNumber,
      cardFrozen,
      isCardNotReceivedEligible,
      locked,
      holder,
      goal,
      goalStartDate,
      goalDueDate,
      hasRecurringTransfer,
      recurringFrequency,
      recurringAmount,
      recurringTransferStartDate,
      recurringTransferEndDate,
      externalAccounts,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: Account?) {
    // A bare null cannot be written; callers that need it must use nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Properties are written in option-table order, and null values pass through the nullable
    // adapters as JSON null.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("balance")
    bigDecimalAdapter.toJson(writer, value.balance)
    writer.name("availableBalance")
    nullableBigDecimalAdapter.toJson(writer, value.availableBalance)
    writer.name("accountNumber")
    nullableStringAdapter.toJson(writer, value.accountNumber)
    writer.name("routingNumber")
    nullableStringAdapter.toJson(writer, value.routingNumber)
    writer.name("lastFourDigitsOfCardNumber")
    nullableStringAdapter.toJson(writer, value.lastFourDigitsOfCardNumber)
    writer.name("cardFrozen")
    nullableBooleanAdapter.toJson(writer, value.cardFrozen)
    writer.name("isCardNotReceivedEligible")
    nullableBooleanAdapter.toJson(writer, value.isCardNotReceivedEligible)
    writer.name("locked")
    nullableBooleanAdapter.toJson(writer, value.locked)
    writer.name("holder")
    nullableStringAdapter.toJson(writer, value.holder)
    writer.name("goal")
    nullableBigDecimalAdapter.toJson(writer, value.goal)
    writer.name("goalStartDate")
    nullableDateAtYearMonthDayDateAdapter.toJson(writer, value.goalStartDate)
    writer.name("goalDueDate")
    nullableDateAtYearMonthDayDateAdapter.toJson(writer, value.goalDueDate)
    writer.name("hasRecurringTransfer")
    nullableBooleanAdapter.toJson(writer, value.hasRecurringTransfer)
    writer.name("recurringFrequency")
    nullableFrequencyAdapter.toJson(writer, value.recurringFrequency)
    writer.name("recurringAmount")
    nullableBigDecimalAdapter.toJson(writer, value.recurringAmount)
    writer.name("recurringTransferStartDate")
    nullableDateAtYearMonthDayDateAdapter.toJson(writer, value.recurringTransferStartDate)
    writer.name("recurringTransferEndDate")
    nullableDateAtYearMonthDayDateAdapter.toJson(writer, value.recurringTransferEndDate)
    writer.name("externalAccounts")
    nullableListOfNullableExternalAccountsAdapter.toJson(writer, value.externalAccounts)
    writer.endObject()
  }
}
