/*
 * Converts a VirtualCard to and from JSON with Moshi. accountNumber and expirationDate are
 * required: an explicit null throws unexpectedNull during the loop, and a missing member throws
 * missingProperty after endObject. securityCode may be missing or null. expirationDate uses the
 * Date adapter registered for the MonthYearDate qualifier.
 */
package com.solbetor.platform.models.network.response

import com.solbetor.platform.util.MonthYearDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class VirtualCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VirtualCard>() {
  /**
   * Indices 0 to 2 here match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountNumber",
      "expirationDate", "securityCode")

  /**
   * Non-null adapter, used only for accountNumber.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountNumber")

  // The qualifier on this field is read back by name to build the adapter.
  @field:MonthYearDate
  private val dateAtMonthYearDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
      Types.getFieldJsonQualifierAnnotations(VirtualCardJsonAdapter::class.java,
      "dateAtMonthYearDateAdapter"), "expirationDate")

  /**
   * A separate nullable adapter, so securityCode may be JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "securityCode")

  override fun toString(): String = "GeneratedJsonAdapter(VirtualCard)"

  override fun fromJson(reader: JsonReader): VirtualCard {
    reader.beginObject()
    var _accountNumber: String? = null
    var _expirationDate: Date? = null
    var _securityCode: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for accountNumber fails immediately, with the reader's path in the error.
        0 -> _accountNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("accountNumber", "accountNumber", reader)
        // The qualified Date adapter decides the accepted month-year format. A null result is
        // rejected.
        1 -> _expirationDate = dateAtMonthYearDateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("expirationDate", "expirationDate", reader)
        // An absent or null securityCode leaves the local null.
        2 -> _securityCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required members are checked here, after the whole object is consumed.
    // {"securityCode":"1"} fails on accountNumber first.
    return VirtualCard(
        _accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber", reader),
        _expirationDate ?: throw Util.missingProperty("expirationDate", "expirationDate", reader),
        _securityCode)
  }

  /**
   * Null input is refused. Wrap in nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value: VirtualCard?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountNumber")
    stringAdapter.toJson(writer, value.accountNumber)
    writer.name("expirationDate")
    // Serialized through the same qualified adapter used for reading, so the format round-trips.
    dateAtMonthYearDateAdapter.toJson(writer, value.expirationDate)
    writer.name("securityCode")
    nullableStringAdapter.toJson(writer, value.securityCode)
    writer.endObject()
  }
}
