/*
 * Holds a balance and its transactions; Moshi generates the JSON adapter from the annotation.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PendingTransactionsResponse(
  val balance: BigDecimal,
  val transactions: List<Transaction>
)
