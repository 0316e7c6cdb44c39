/*
 * Turns amounts held as strings, doubles or BigDecimal into US-dollar text whatever the device
 * locale. String and double inputs become a DECIMAL64 BigDecimal and go on to
 * getCurrencySignWithSymbol, which does all of the currency formatting. Other helpers split off
 * the cents, format plain numbers, or test strings for a sign or a range. The only field shared
 * across calls is the ".00" formatter used for cents.
 */
package com.solbetor.platform.util

import java.math.BigDecimal
import java.math.MathContext
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.abs

object CurrencyUtils {

    /**
    String v BigDecimal Operations Methods
     */
    private val onlyDecimalFormat: NumberFormat = DecimalFormat(".00")

    /**
     * Fixing Locale.US gives "$" and "1,234.50" grouping even on devices set to other locales.
     */
    private val APP_FORCED_CURRENCY_LOCALE = Locale.US

    /**
     * Keeps digits, minus and dot. For example, "$-4.20 USD" becomes "-4.20".
     */
    private fun cleanNumbers(inputAmount: String): String =
        inputAmount.replace("[^0-9-.]+".toRegex(), "")

    /**
     * After cleaning, "$-4.20 USD" parses as -4.20. Text left empty, such as from "abc", or text
     * with two dots makes the BigDecimal constructor throw NumberFormatException.
     */
    @JvmOverloads
    fun getCurrencyDisplay(inputAmount: String, hideDecimal: Boolean = false) =
        getCurrencyDisplay(
            BigDecimal(cleanNumbers(inputAmount), MathContext.DECIMAL64),
            hideDecimal
        )


    @Suppress("DEPRECATION")
    @JvmOverloads
    fun getCurrencySignWithSymbol(inputAmount: BigDecimal?, hideDecimal: Boolean = false): String {
        inputAmount ?: return ""
        val format = NumberFormat.getCurrencyInstance(APP_FORCED_CURRENCY_LOCALE)
        val decimalFormat = format as DecimalFormat
        /**
         * Negative amounts get a leading minus sign before the currency symbol.
         */
        decimalFormat.negativePrefix = "-" + decimalFormat.currency.symbol
        decimalFormat.negativeSuffix = ""
        if (hideDecimal) {
            // DecimalFormat rounds HALF_EVEN by default, so 2.5 shows as "$2" and 3.5 as "$4".
            decimalFormat.maximumFractionDigits = 0
        }
        /**
         * Must be formatted using the decimalFormat
         */
        return decimalFormat.format(inputAmount)
    }

    fun getCurrencyDisplay(value: Double): String {
        // BigDecimal(double) takes the exact binary value, cut to 16 digits here, so 0.1 becomes
        // 0.1000000000000000 and prints as "$0.10".
        val bigDecimal = BigDecimal(value, MathContext.DECIMAL64)
        return getCurrencySignWithSymbol(bigDecimal)
    }

    @JvmOverloads
    fun getCurrencyDisplay(value: BigDecimal?, hideDecimal: Boolean = false): String {
        return if (value != null) {
            getCurrencySignWithSymbol(value, hideDecimal)
        } else {
            ""
        }
    }

    /**
     * The minus sign is also removed, so "-$1,234.50" gives a positive 1234.50.
     */
    fun getBigDecimalFromString(amount: String) =
            BigDecimal(amount.replace("[^\\d.]".toRegex(), "").trim(), MathContext.DECIMAL64)

    fun getCurrencySymbol(): String = Currency.getInstance(APP_FORCED_CURRENCY_LOCALE).symbol

    /**
    BigDecimal Helper Methods
     */
    fun getDecimalValueAsString(inputAmount: BigDecimal?): String {
        inputAmount ?: return ""
        // Cents are found with double arithmetic. For 12.34: 12.34 - 12 ≈ 0.34, formatted ".34",
        // giving "34". For -5.07 the integer part is -5, abs gives 0.07, giving "07". For 3.00 the
        // result is "00".
        val decimalVal = inputAmount.toDouble()
        val integerVal = inputAmount.toBigInteger().toDouble()
        val cents = abs(decimalVal.minus(integerVal))
        return onlyDecimalFormat.format(abs(cents)).replace(".", "")
    }

    /**
     * Uses grouping and at most three fraction digits, so 1234.5678 becomes "1,234.568".
     */
    fun getNumberDisplay(inputAmount: BigDecimal?): String =
        NumberFormat.getNumberInstance(APP_FORCED_CURRENCY_LOCALE).format(inputAmount)

    fun getNumberDisplayNoDecimal(inputAmount: BigDecimal?): String =
        if (inputAmount == null) {
            ""
        } else {
            // Negatives lose their sign and the fraction is cut off, so -12.7 becomes "12" and
            // 12.7 also becomes "12".
            if (inputAmount < BigDecimal.ZERO) {
                StringBuilder().append(
                    BigDecimal(inputAmount.toDouble() * -1).toBigInteger()
                ).toString()
            } else {
                inputAmount.toBigInteger().toString()
            }
        }
    //String workers

    fun isValueNegative(inputValue: String) =
        inputValue.contains("-")

    //String workers

    fun isValuePositive(inputValue: String) =
        inputValue.contains("+")

    /**
     * Both ends are inclusive, so an amount equal to minAmount or maxAmount passes.
     */
    fun validateRange(enteredAmount: Double, minAmount: Double, maxAmount: Double) =
        enteredAmount in minAmount..maxAmount
}
