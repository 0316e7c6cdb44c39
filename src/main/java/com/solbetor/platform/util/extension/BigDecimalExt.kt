/*
 * Formats BigDecimal amounts as currency text in AppContext.locale, either in full, with a sign,
 * abbreviated with thousand, million or billion suffixes, or split into separately styled parts.
 * The attributed formatter builds on toCurrencyString and looks up the same locale's currency
 * symbol and decimal separator to find the parts it styles. The currency formats go through
 * Double, so digits beyond double precision are rounded first. The plain string helpers split
 * toString's dot-separated form.
 */
package com.solbetor.platform.util.extension

import android.content.Context
import android.text.Spannable
import com.solbetor.platform.R
import com.solbetor.platform.util.AppContext
import com.solbetor.platform.util.AttributedReplacement
import com.solbetor.platform.util.TextAttributeSet
import com.solbetor.platform.util.TextAttributeString
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlin.math.log10
import kotlin.math.pow

/**
 * compareTo ignores scale, so 0.00 counts as zero, whereas equals(BigDecimal.ZERO) would return
 * false.
 */
fun BigDecimal.isZero(): Boolean = this.compareTo(BigDecimal.ZERO) == 0

fun BigDecimal.toAbs(): BigDecimal {
    var bigDecimal = this
    if (bigDecimal < BigDecimal.valueOf(0)) {
        // Multiplying by -1 keeps the scale, e.g. -3.50 becomes 3.50.
        bigDecimal *= BigDecimal.valueOf(-1 )
    }
    return bigDecimal
}

fun BigDecimal.toCurrencyAttributedString(
    context: Context,
    smallTextAttributes: TextAttributeSet,
    largeTextAttributes: TextAttributeSet
): Spannable {
    val rawValue = this.toCurrencyString()
    val money = TextAttributeString(context, rawValue)
    val numberFormat = NumberFormat.getCurrencyInstance(AppContext.locale)
    val currencySymbol = numberFormat.currency.symbol

    var currencyIndex = rawValue.indexOf(currencySymbol)
    if (currencyIndex >= 0) {
        // Only the single character at the symbol's position gets the small style.
        var currencyText = rawValue.substring(currencyIndex, currencyIndex + 1)
        money.replace(AttributedReplacement(currencyText, smallTextAttributes))
    }

    if (numberFormat is DecimalFormat) {
        val decimalFormatSymbols = numberFormat.decimalFormatSymbols
        val decimalSymbol = decimalFormatSymbols.decimalSeparator
        val decimalIndex = rawValue.indexOf(decimalSymbol)

        // The whole part is the text after the symbol's first character up to the separator, e.g.
        // "$1,234.56" gives "1,234" large and ".56" small.
        if (currencyIndex >= 0 && decimalIndex >= 0) {
            val fractionText = rawValue.substring(decimalIndex)
            currencyIndex++
            val mainText = rawValue.substring(currencyIndex, decimalIndex)

            money.replace(AttributedReplacement(mainText, largeTextAttributes))
            money.replace(AttributedReplacement(fractionText, smallTextAttributes))
        }
    } else {
        if (currencyIndex >= 0) {
            // Without DecimalFormat, everything after the symbol is styled large as one piece.
            currencyIndex++
            val mainText = rawValue.substring(currencyIndex)

            money.replace(AttributedReplacement(mainText, largeTextAttributes))
        }
    }
    return money.toSpannable()
}

fun BigDecimal.toCurrencyString(minimumFractionDigits: Int = 2, maximumFractionDigits: Int = 2, signPrefix: Boolean = false): String {
    val context = AppContext

    val numberFormat = NumberFormat.getCurrencyInstance(context.locale)
    numberFormat.minimumFractionDigits = minimumFractionDigits
    numberFormat.maximumFractionDigits = maximumFractionDigits

    // Both prefixes are replaced so that positives show "+" before the symbol, e.g. 5 gives
    // "+$5.00" in a US locale.
    if (signPrefix && numberFormat is DecimalFormat) {
        val currencySymbol = numberFormat.currency.getSymbol(context.locale)
        numberFormat.positivePrefix = "+$currencySymbol"
        numberFormat.negativePrefix = "-$currencySymbol"
    }

    return numberFormat.format(this.toDouble())
}

fun BigDecimal.toFractionString(): String {
    // Keeps two digits after the dot without rounding, e.g. 12.345 gives ".34"; values without a
    // dot return their whole toString.
    return if (this.toString().contains(".")) "." + this.toString().split(".")[1].subSequence(
        0,
        2
    ) else this.toString()
}

fun BigDecimal.toShortCurrencyString(context: Context): String {
    val format = NumberFormat.getCurrencyInstance(AppContext.locale)
    // UP rounds away from zero, so 999.2 shows as 1,000 with no fraction digits.
    format.roundingMode = RoundingMode.UP
    val result: String

    val millionsCutoff = BigDecimal.valueOf(1_000)
    if (this < millionsCutoff) {
        format.maximumFractionDigits = 0
        format.minimumFractionDigits = 0
        result = format.format(this.toDouble())
    } else {
        format.minimumFractionDigits = 0
        format.maximumFractionDigits = 2

        val value = this.toDouble()

        // The power counts the groups of three digits above the units, e.g. 1,500,000 gives log10
        // 6.18, divided by 3 is 2.06, so power is 2.
        val log1000 = log10(value) / 3
        val power: Int = log1000.toInt()

        val scaleModifier = 10
        // Rounds to one decimal in suffix units: 1,500,000 × 10 / 1000² = 15, and rint then /10
        // gives 1.5.
        val valueMod = value * scaleModifier / 1000.0.pow(power)
        val scaledValue = Math.rint(valueMod) / scaleModifier

        val thousandSuffix = context.getString(R.string.currency_suffix_thousand)
        val millionSuffix = context.getString(R.string.currency_suffix_million)
        val billionSuffix = context.getString(R.string.currency_suffix_billion)

        val scale = listOf(thousandSuffix, millionSuffix, billionSuffix)

        // A power from 1 to 3 picks the thousand, million or billion suffix; a larger power falls
        // back to the full amount.
        result = if (power >= 1 && power - 1 < scale.size) {
            "${format.format(scaledValue)}${scale[power - 1]}"
        } else {
            format.format(this.toDouble())
        }
    }

    return result
}

fun BigDecimal.toWholeString(): String {
    // Cuts at the dot without rounding, e.g. -7.9 gives "-7".
    return if (this.toString().contains(".")) this.toString().split(".")[0] else this.toString()
}

/**
 * Uses the default locale, not AppContext.locale; e.g. 3.456 gives "3.46".
 */
fun BigDecimal.toShortString() = String.format("%.2f", this)
