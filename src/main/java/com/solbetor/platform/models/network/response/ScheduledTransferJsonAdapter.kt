/*
 * Converts ScheduledTransfer to and from a JSON object with "amount", "frequency", "startDate" and
 * "endDate". fromJson matches each name against the options table and skips unknown names. It
 * parses values with adapters that Moshi supplied when this adapter was created, then builds the
 * transfer, throwing if any member is null or absent. Both dates share one Date adapter, looked up
 * with the YearMonthDayDate qualifier, so reading and writing use whatever adapter Moshi has
 * registered for that qualifier. toJson writes the four members in that fixed order.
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

class ScheduledTransferJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScheduledTransfer>() {
  /**
   * Each name's position here is the branch number in fromJson, so a change to this order must be
   * matched in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "frequency",
      "startDate", "endDate")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  private val frequencyAdapter: JsonAdapter<Frequency> = moshi.adapter(Frequency::class.java,
      emptySet(), "frequency")

  // The qualifier annotation is read back from this field by name.
  @field:YearMonthDayDate
  private val dateAtYearMonthDayDateAdapter: JsonAdapter<Date> =
      moshi.adapter(Date::class.java,
      Types.getFieldJsonQualifierAnnotations(ScheduledTransferJsonAdapter::class.java,
      "dateAtYearMonthDayDateAdapter"), "startDate")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ScheduledTransfer").append(')') }

  override fun fromJson(reader: JsonReader): ScheduledTransfer {
    var amount: BigDecimal? = null
    var frequency: Frequency? = null
    var startDate: Date? = null
    var endDate: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that appears twice overwrites its earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        1 -> frequency = frequencyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("frequency", "frequency", reader)
        // Both dates go through the same qualified adapter, so startDate and endDate are always
        // parsed in one format.
        2 -> startDate = dateAtYearMonthDayDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startDate", "startDate", reader)
        3 -> endDate = dateAtYearMonthDayDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("endDate", "endDate", reader)
      }
    }
    reader.endObject()
    // The checks run in declaration order after the object ends, so when several members are
    // missing the error names the first one, starting with amount.
    return ScheduledTransfer(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        frequency = frequency ?: throw Util.missingProperty("frequency", "frequency", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader)
    )
  }

  /**
   * Null is rejected rather than written as JSON null; a caller that needs nulls wraps the adapter
   * with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: ScheduledTransfer?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value.amount)
    writer.name("frequency")
    frequencyAdapter.toJson(writer, value.frequency)
    writer.name("startDate")
    dateAtYearMonthDayDateAdapter.toJson(writer, value.startDate)
    writer.name("endDate")
    dateAtYearMonthDayDateAdapter.toJson(writer, value.endDate)
    writer.endObject()
  }
}
