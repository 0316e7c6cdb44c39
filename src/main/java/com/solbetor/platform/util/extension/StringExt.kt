package com.solbetor.platform.util.extension

import android.content.Context
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.util.Patterns
import java.text.NumberFormat

fun String.containsLowercase() = this.matches(".*[a-z]+.*".toRegex())

fun String.containsNumber() = this.matches(".*[0-9]+.*".toRegex())

fun String.containsSpaces() = contains(" ")

fun String.containsUppercase() = this.matches(".*[A-Z]+.*".toRegex())

fun String.formatHtml(context: Context): String {
    val cssFileName = "html_styles.css"
    // The stylesheet is read from assets on every call, and a missing file throws IOException.
    val css = context.assets.open(cssFileName).bufferedReader().use { it.readText() }

    return "<html lang=\"en\"><head><style> html { font-size: 16px } $css</style></head><body class='content'>$this</body>"
}

val String.date: String
    get() {
        if (isEmpty()) return ""

        val length = this.length
        // One or two characters get a trailing slash, so "1" becomes "1/".
        return if (length in 1..2) {
            "${this}/"
        } else {
            // Splits after the first two digits, so "1225" becomes "12/25". Input that already
            // holds a slash does not match and is returned unchanged.
            replace("(\\d{2})(\\d+)".toRegex(), "$1/$2")
        }
    }

val String.phoneNumber: String
    get() {
        if (isEmpty()) return ""

        val length = this.length
        return if (length in 1..3) {
            "($this)"
        } else {
            if (this.length <= 6)
                // Up to six characters, "5551" becomes "(555) 1". Longer input like "5551234567"
                // becomes "(555) 123-4567".
                this.replace("(\\d{3})(\\d+)".toRegex(), "($1) $2")
            else
                this.replace("(\\d{3})(\\d{3})(\\d+)".toRegex(), "($1) $2-$3")
        }
    }

/**
 * Only characters from "a-z" and "A-Z" are allowed _AND_ digits from 0 to 9 are allowed
 */
fun String.isAlphanumeric() = this.matches("^[a-zA-Z0-9]+$".toRegex())

fun String.isValidCardNumber(): Boolean {
    // Only the length is checked, not whether the characters are digits.
    return (!TextUtils.isEmpty(this) && this.length in 15..19)
}

fun String.isValidCvv(): Boolean {
    return (!TextUtils.isEmpty(this) && this.length in 3..4)
}

fun String.isValidEmail(): Boolean {
    return (!TextUtils.isEmpty(this)
            && this.length in 3 until 320
            && Patterns.EMAIL_ADDRESS.matcher(this).matches())
}

fun String.isValidEmailAddress() =
    this.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}".toRegex())

/**
 * Pattern: MM/YYYY
 */
fun String.isValidExpirationDate(): Boolean {
    // The slash is optional, so "012025" also passes.
    return (this.matches("^(0[1-9]|1[0-2])/?([0-9]{4})$".toRegex()))
}

fun String.isValidFirstLastName(): Boolean {
    return (this.matches("^([a-zA-Z ]){2,}(([a-zA-Z]|(-(?!-)))+([a-zA-Z ]){2,})?\$".toRegex()))
}

/**
 * Only characters from "a-z" and "A-Z" are allowed
 * Allowed separators between letters: whitespace, - and '
 */
fun String.isValidName() = this.matches("^[a-zA-Z]+(?:[-'\\s]+[a-zA-Z]+)*\$".toRegex())

fun String.isValidOTP(): Boolean {
    return (!TextUtils.isEmpty(this) && this.length == 6)
}

/**
 * Password must contain at least one digit [0-9].
 * Password must contain at least one lowercase Latin character [a-z].
 * Password must contain at least one uppercase Latin character [A-Z].
 * Password must contain a length of at least 8 characters and a maximum of 32 characters.
 * Password must not contain any white space.
 */
fun String.isValidPassword() = this.matches("^[0-9a-zA-Z]*(?=.{8,32})(?=.*\\d)(?=.*[A-Z])(?=.*[a-z])[0-9a-zA-Z]*$".toRegex())

/**
 * Valid when the normalized number has exactly 10 digits.
 */
fun String.isValidPhone() = PhoneNumberUtils.normalizeNumber(this).length == 10

/**
 * Username should
 * contain 5-20 characters
 * Use only letters (a-z, A-Z), numbers (0-9)
 */
fun String.isValidUsername() = this.matches("^[0-9a-zA-Z]*(?=.{5,20})(?=.*[a-zA-Z])[0-9a-zA-Z]*$".toRegex())

/**
 * String extension to removes $ sign and commas from passed string.
 */
fun String.removeDollarSign(): CharSequence {
    val currencyInstance = NumberFormat.getCurrencyInstance()
    // Parsing uses the default locale's currency format and throws ParseException if the text
    // doesn't fit it. Under a US locale "$1,234.50" yields "1234.5".
    return if (isNotEmpty() && startsWith("\$"))
        currencyInstance.parse(this).toString()
    else this
}
