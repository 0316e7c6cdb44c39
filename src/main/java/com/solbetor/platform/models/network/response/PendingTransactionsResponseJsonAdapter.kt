/*
 * Reads and writes PendingTransactionsResponse as a JSON object with "balance" and "transactions".
 * fromJson walks the names, matches each against the options table by index and skips unknown
 * ones. It hands each value to an adapter that Moshi supplied when this adapter was built. Both
 * members are required: a JSON null throws while the member is read, and a missing member throws
 * once the object ends. toJson writes both names in a fixed order and rejects a null value.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PendingTransactionsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PendingTransactionsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("balance", "transactions")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "balance")

  /**
   * A parameterized type makes Moshi resolve an adapter for List<Transaction> rather than for a
   * raw List.
   */
  private val listOfTransactionAdapter: JsonAdapter<List<Transaction>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Transaction::class.java),
      emptySet(), "transactions")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("PendingTransactionsResponse").append(')') }

  override fun fromJson(reader: JsonReader): PendingTransactionsResponse {
    var balance: BigDecimal? = null
    var transactions: List<Transaction>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the name's index in options or -1, so the order in options must match
      // these branches; a repeated name overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> balance = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
            "balance", reader)
        1 -> transactions = listOfTransactionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("transactions", "transactions", reader)
      }
    }
    reader.endObject()
    // Missing members are checked only after the whole object is consumed, and balance is checked
    // first, so it is reported when both are absent.
    return PendingTransactionsResponse(
        balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
        transactions = transactions ?: throw Util.missingProperty("transactions", "transactions",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PendingTransactionsResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("balance")
    bigDecimalAdapter.toJson(writer, value.balance)
    writer.name("transactions")
    listOfTransactionAdapter.toJson(writer, value.transactions)
    writer.endObject()
  }
}
