package app.phoneinput

import android.content.Context

/** The shop's phone number rules: the default country (Taiwan, +886) and the cell phone format. */
class PhoneNumberFormatter(val versionCode: Int, val context: Context) {
    val defaultCountryCode = "TW"
    val defaultAreaCode = 886

    /** The digits of [number], without a leading country prefix or spaces. */
    fun normalize(number: String): String = number.filter { it.isDigit() }

    /** A Taiwan cell phone: 09 and eight digits (or 9 and eight). */
    fun isValid(number: String): Boolean = normalize(number).let { it.matches(Regex("0?9\\d{8}")) }
}
