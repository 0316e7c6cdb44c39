/*
 * Account data decoded from JSON by Moshi and passed between Android components as a Parcelable.
 * The nested Type enum maps wire strings to constants and is shared by Account and
 * ExternalAccounts, which carries per-type balances and messages.
 */
package com.solbetor.platform.models.network.response

import android.os.Parcelable
import com.solbetor.platform.models.Message
import com.solbetor.platform.util.YearMonthDayDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * The generated adapter fails parsing when a non-null field without a default, such as id or
 * balance, is missing.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Account(
    val id: String,
    var name: String,
    val type: Type,
    val balance: BigDecimal,
    val availableBalance: BigDecimal?,
    val accountNumber: String?,
    val routingNumber: String?,
    val lastFourDigitsOfCardNumber: String?,
    var cardFrozen: Boolean? = false,
    val isCardNotReceivedEligible: Boolean?,
    val locked: Boolean?,
    val holder: String?,
    var goal: BigDecimal?,
    @YearMonthDayDate var goalStartDate: Date?,
    @YearMonthDayDate var goalDueDate: Date?,
    var hasRecurringTransfer: Boolean?,
    var recurringFrequency: Frequency?,
    var recurringAmount: BigDecimal?,
    @YearMonthDayDate var recurringTransferStartDate: Date?,
    @YearMonthDayDate var recurringTransferEndDate: Date?,
    val externalAccounts: List<ExternalAccounts>? = null
) : Parcelable {
    /**
     * The built-in enum adapter honors the Json names, and an unrecognized string fails parsing.
     */
    @JsonClass(generateAdapter = false)
    enum class Type {
        @Json(name = "main")
        MAIN,
        @Json(name = "sub")
        SUB,
        @Json(name = "reserved")
        RESERVED,
        /**
         * Wire spelling differs from the constant: "cashBack" decodes to CASHBACK.
         */
        @Json(name = "cashBack")
        CASHBACK,
        @Json(name = "wagRewards")
        WAGREWARDS;

        /**
         * Yields the constant name, for example CASHBACK, never the JSON value cashBack.
         */
        override fun toString(): String = name
    }

    /**
     * Missing balance keys default to zero, but an explicit JSON null stays null.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class ExternalAccounts(
        val type: Type,
        var name: String,
        val availableBalance: BigDecimal? = BigDecimal.valueOf(0),
        val earnings: BigDecimal? = BigDecimal.valueOf(0),
        val messages: List<Message>? = null
    ) : Parcelable
}
