/*
 * Converts Transaction.CustomFields to and from JSON with Moshi, using one options table and one
 * shared adapter per value type. splitType is the only required member. A JSON null for it throws
 * unexpectedNull at once, and leaving it out throws missingProperty after the whole object has
 * been read. Every other member may be missing or null. expirationDate is read through the Date
 * adapter registered for the YearMonthDayDate qualifier, so that registration decides its format.
 * settlementDate and moneyAddedOn stay raw strings.
 */
package com.solbetor.platform.models.network.response

import com.solbetor.platform.util.YearMonthDayDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class Transaction_CustomFieldsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Transaction.CustomFields>() {
  /**
   * Holds 19 names, with indices 0 to 18 matching the when branches below. Adding a name means
   * adding both an entry here and a branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("negotiationId", "expirationDate",
      "confirmationCode", "message", "cardLast4", "partnerTransactionId", "deliveryDays",
      "merchantName", "merchantAddress", "merchantCity", "merchantState", "settlementDate",
      "isSplit", "splitTransactionTotal", "splitAmount", "moneyAddedOn", "partnerFeeAmount",
      "checkAmount", "splitType")

  /**
   * Shared by every nullable String member.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "negotiationId")

  // The qualifier on this field is read back by name to build the adapter.
  @field:YearMonthDayDate
  private val nullableDateAtYearMonthDayDateAdapter: JsonAdapter<Date?> =
      moshi.adapter(Date::class.java,
      Types.getFieldJsonQualifierAnnotations(Transaction_CustomFieldsJsonAdapter::class.java,
      "nullableDateAtYearMonthDayDateAdapter"), "expirationDate")

  /**
   * javaObjectType asks for the boxed Integer adapter, which accepts JSON null. The primitive int
   * adapter would reject null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "deliveryDays")

  /**
   * Boxed for the same reason as the Int adapter, so a null isSplit stays null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSplit")

  /**
   * Shared by splitTransactionTotal, splitAmount, partnerFeeAmount and checkAmount.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "splitTransactionTotal")

  /**
   * Non-null type: only splitType uses it, and fromJson turns a null result into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "splitType")

  override fun toString(): String = "GeneratedJsonAdapter(Transaction.CustomFields)"

  override fun fromJson(reader: JsonReader): Transaction.CustomFields {
    reader.beginObject()
    var _negotiationId: String? = null
    var _expirationDate: Date? = null
    var _confirmationCode: String? = null
    var _message: String? = null
    var _cardLast4: String? = null
    var _partnerTransactionId: String? = null
    var _deliveryDays: Int? = null
    var _merchantName: String? = null
    var _merchantAddress: String? = null
    var _merchantCity: String? = null
    var _merchantState: String? = null
    var _settlementDate: String? = null
    var _isSplit: Boolean? = null
    var _splitTransactionTotal: BigDecimal? = null
    var _splitAmount: BigDecimal? = null
    var _moneyAddedOn: String? = null
    var _partnerFeeAmount: BigDecimal? = null
    var _checkAmount: BigDecimal? = null
    var _splitType: String? = null
    // Members can come in any order. A duplicate name overwrites the earlier value.
    while (reader.hasNext()) {
      // Unknown names return -1 and are skipped.
      when (reader.selectName(options)) {
        0 -> _negotiationId = nullableStringAdapter.fromJson(reader)
        1 -> _expirationDate = nullableDateAtYearMonthDayDateAdapter.fromJson(reader)
        2 -> _confirmationCode = nullableStringAdapter.fromJson(reader)
        3 -> _message = nullableStringAdapter.fromJson(reader)
        4 -> _cardLast4 = nullableStringAdapter.fromJson(reader)
        5 -> _partnerTransactionId = nullableStringAdapter.fromJson(reader)
        6 -> _deliveryDays = nullableIntAdapter.fromJson(reader)
        7 -> _merchantName = nullableStringAdapter.fromJson(reader)
        8 -> _merchantAddress = nullableStringAdapter.fromJson(reader)
        9 -> _merchantCity = nullableStringAdapter.fromJson(reader)
        10 -> _merchantState = nullableStringAdapter.fromJson(reader)
        11 -> _settlementDate = nullableStringAdapter.fromJson(reader)
        12 -> _isSplit = nullableBooleanAdapter.fromJson(reader)
        13 -> _splitTransactionTotal = nullableBigDecimalAdapter.fromJson(reader)
        14 -> _splitAmount = nullableBigDecimalAdapter.fromJson(reader)
        15 -> _moneyAddedOn = nullableStringAdapter.fromJson(reader)
        16 -> _partnerFeeAmount = nullableBigDecimalAdapter.fromJson(reader)
        17 -> _checkAmount = nullableBigDecimalAdapter.fromJson(reader)
        // An explicit JSON null for splitType fails here, and the error carries the reader's path.
        18 -> _splitType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("splitType", "splitType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the unknown member's value so the reader stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    // Missing members are checked only after endObject. So {"isSplit":true} parses completely and
    // then fails with a missing splitType.
    reader.endObject()
    // Positional call: the argument order must match the CustomFields constructor.
    return Transaction.CustomFields(
        _negotiationId,
        _expirationDate,
        _confirmationCode,
        _message,
        _cardLast4,
        _partnerTransactionId,
        _deliveryDays,
        _merchantName,
        _merchantAddress,
        _merchantCity,
        _merchantState,
        _settlementDate,
        _isSplit,
        _splitTransactionTotal,
        _splitAmount,
        _moneyAddedOn,
        _partnerFeeAmount,
        _checkAmount,
        _splitType ?: throw Util.missingProperty("splitType", "splitType", reader))
  }

  /**
   * A null object is refused. Null-tolerant writing goes through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Transaction.CustomFields?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 19 names are always written in the options order, even when most values are null.
    writer.beginObject()
    writer.name("negotiationId")
    nullableStringAdapter.toJson(writer, value.negotiationId)
    // Written through the same qualified adapter used for reading, so the date round-trips in one
    // format.
    writer.name("expirationDate")
    nullableDateAtYearMonthDayDateAdapter.toJson(writer, value.expirationDate)
    writer.name("confirmationCode")
    nullableStringAdapter.toJson(writer, value.confirmationCode)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("cardLast4")
    nullableStringAdapter.toJson(writer, value.cardLast4)
    writer.name("partnerTransactionId")
    nullableStringAdapter.toJson(writer, value.partnerTransactionId)
    writer.name("deliveryDays")
    nullableIntAdapter.toJson(writer, value.deliveryDays)
    writer.name("merchantName")
    nullableStringAdapter.toJson(writer, value.merchantName)
    writer.name("merchantAddress")
    nullableStringAdapter.toJson(writer, value.merchantAddress)
    writer.name("merchantCity")
    nullableStringAdapter.toJson(writer, value.merchantCity)
    writer.name("merchantState")
    nullableStringAdapter.toJson(writer, value.merchantState)
    writer.name("settlementDate")
    nullableStringAdapter.toJson(writer, value.settlementDate)
    writer.name("isSplit")
    nullableBooleanAdapter.toJson(writer, value.isSplit)
    writer.name("splitTransactionTotal")
    nullableBigDecimalAdapter.toJson(writer, value.splitTransactionTotal)
    writer.name("splitAmount")
    nullableBigDecimalAdapter.toJson(writer, value.splitAmount)
    writer.name("moneyAddedOn")
    nullableStringAdapter.toJson(writer, value.moneyAddedOn)
    writer.name("partnerFeeAmount")
    nullableBigDecimalAdapter.toJson(writer, value.partnerFeeAmount)
    writer.name("checkAmount")
    nullableBigDecimalAdapter.toJson(writer, value.checkAmount)
    writer.name("splitType")
    // value.splitType is non-null here because the type requires it, which matches the check in
    // fromJson.
    stringAdapter.toJson(writer, value.splitType)
    writer.endObject()
  }
}
