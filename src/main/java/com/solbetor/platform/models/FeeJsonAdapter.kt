/*
 * Converts Fee to and from a JSON object through Moshi. fromJson accepts names in any order, maps
 * each one to an index through options, and hands the value to a nullable String adapter or a
 * shared BigDecimal adapter. Unknown names are skipped. Values collect in local variables, and Fee
 * is built only after endObject, so a missing amount is reported only once the whole object has
 * been read. toJson writes the three names in a fixed order and refuses a null Fee.
 */
package com.solbetor.platform.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

class FeeJsonAdapter(moshi: Moshi) : JsonAdapter<Fee>() {
  /**
   * The order of these names gives the indices 0, 1 and 2 that the branches in fromJson rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statementPeriodEndDate",
      "statementPeriodFeeAmount", "statementYearToDateFeeAmount")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(),
      "statementPeriodEndDate")

  /**
   * Both amount fields share this one adapter.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(),
      "statementPeriodFeeAmount")

  public override fun toString(): String = buildString(24) {
      append("GeneratedJsonAdapter(").append("Fee").append(')')
  }

  public override fun fromJson(reader: JsonReader): Fee {
    var statementPeriodEndDate: String? = null
    var statementPeriodFeeAmount: BigDecimal? = null
    var statementYearToDateFeeAmount: BigDecimal? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statementPeriodEndDate = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for an amount throws here instead of being stored.
        1 -> statementPeriodFeeAmount = bigDecimalAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("statementPeriodFeeAmount", "statementPeriodFeeAmount", reader)
        2 -> statementYearToDateFeeAmount = bigDecimalAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("statementYearToDateFeeAmount", "statementYearToDateFeeAmount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects included, so the loop resumes at
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Fee(
        statementPeriodEndDate = statementPeriodEndDate,
        statementPeriodFeeAmount = statementPeriodFeeAmount ?: throw Util.missingProperty("statementPeriodFeeAmount",
            "statementPeriodFeeAmount", reader),
        statementYearToDateFeeAmount = statementYearToDateFeeAmount ?:
            throw Util.missingProperty("statementYearToDateFeeAmount", "statementYearToDateFeeAmount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Fee?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statementPeriodEndDate")
    nullableStringAdapter.toJson(writer, value.statementPeriodEndDate)
    writer.name("statementPeriodFeeAmount")
    bigDecimalAdapter.toJson(writer, value.statementPeriodFeeAmount)
    writer.name("statementYearToDateFeeAmount")
    bigDecimalAdapter.toJson(writer, value.statementYearToDateFeeAmount)
    writer.endObject()
  }
}
