/*
 * Describes an amount moved at a given frequency between a start date and an end date, both marked
 * with the YearMonthDayDate qualifier. Equality and hashing treat amounts by numeric value, so 1.0
 * and 1.00 match.
 */
package com.solbetor.platform.models.network.response

import com.solbetor.platform.util.YearMonthDayDate
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class ScheduledTransfer(
  val amount: BigDecimal,
  val frequency: Frequency,
  @YearMonthDayDate
  val startDate: Date,
  @YearMonthDayDate
  val endDate: Date
) {
  /**
   * Replaces the data-class equality, which would treat 1.0 and 1.00 as different amounts; the
   * other fields use their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ScheduledTransfer

    // Amounts are compared by value, ignoring scale.
    if (amount.compareTo(other.amount) != 0) return false
    if (frequency != other.frequency) return false
    if (startDate != other.startDate) return false
    if (endDate != other.endDate) return false

    return true
  }

  override fun hashCode(): Int {
    // Hashes the amount by value so that it agrees with equals.
    var result = if (amount.signum() == 0) 0 else amount.stripTrailingZeros().hashCode()
    result = 31 * result + frequency.hashCode()
    result = 31 * result + startDate.hashCode()
    result = 31 * result + endDate.hashCode()
    return result
  }
}
