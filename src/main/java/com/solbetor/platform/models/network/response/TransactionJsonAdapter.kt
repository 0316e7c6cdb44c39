/*
 * Converts a Transaction to and from a JSON object using Moshi. fromJson reads the object's
 * members one at a time, matches each name against the options table by index, and hands the value
 * to a shared String or BigDecimal adapter. toJson writes all eight members in a fixed order.
 * Every field is nullable, so a member that is missing, or that holds JSON null, leaves its
 * constructor argument null instead of causing an error.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

class TransactionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Transaction>() {
  /**
   * The position of each name here is the index that selectName returns, so reordering this list
   * means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "transactionId",
      "name", "amount", "category", "localCurrencyCode", "localTransactionAmount",
      "reconciliationCurrencyCode")

  /**
   * One adapter instance serves every String member in both directions.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Shared by amount and localTransactionAmount.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  override fun toString(): String = "GeneratedJsonAdapter(Transaction)"

  override fun fromJson(reader: JsonReader): Transaction {
    reader.beginObject()
    var _id: String? = null
    var _transactionId: String? = null
    var _name: String? = null
    var _amount: BigDecimal? = null
    var _category: String? = null
    var _localCurrencyCode: String? = null
    var _localTransactionAmount: BigDecimal? = null
    var _reconciliationCurrencyCode: String? = null
    // If a name appears twice, the later value overwrites the earlier one, because each branch
    // just reassigns its local.
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options.
      when (reader.selectName(options)) {
        0 -> _id = nullableStringAdapter.fromJson(reader)
        1 -> _transactionId = nullableStringAdapter.fromJson(reader)
        2 -> _name = nullableStringAdapter.fromJson(reader)
        3 -> _amount = nullableBigDecimalAdapter.fromJson(reader)
        4 -> _category = nullableStringAdapter.fromJson(reader)
        5 -> _localCurrencyCode = nullableStringAdapter.fromJson(reader)
        6 -> _localTransactionAmount = nullableBigDecimalAdapter.fromJson(reader)
        7 -> _reconciliationCurrencyCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, or the next hasNext/selectName would
          // land on this member's value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are passed by position, so they must stay in the same order as Transaction's
    // constructor parameters.
    return Transaction(
        _id,
        _transactionId,
        _name,
        _amount,
        _category,
        _localCurrencyCode,
        _localTransactionAmount,
        _reconciliationCurrencyCode)
  }

  /**
   * Null is rejected here; callers that need to write null must use the nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value: Transaction?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null properties go through the nullable adapters as JSON null, so whether they appear in the
    // output depends on the writer's serializeNulls setting.
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("transactionId")
    nullableStringAdapter.toJson(writer, value.transactionId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("amount")
    nullableBigDecimalAdapter.toJson(writer, value.amount)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value.category)
    writer.name("localCurrencyCode")
    nullableStringAdapter.toJson(writer, value.localCurrencyCode)
    writer.name("localTransactionAmount")
    nullableBigDecimalAdapter.toJson(writer, value.localTransactionAmount)
    writer.name("reconciliationCurrencyCode")
    nullableStringAdapter.toJson(writer, value.reconciliationCurrencyCode)
    writer.endObject()
  }
}
