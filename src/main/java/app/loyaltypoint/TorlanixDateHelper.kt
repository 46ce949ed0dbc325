/*
 * Treats a date at or past a fixed millisecond threshold as never expiring. Null dates, and dates
 * whose time cannot be read as a number, count as expiring.
 */
package app.loyaltypoint

import com.torlanix.data.model.gson.TorlanixDate

object TorlanixDateHelper {
    /**
     * Check if the date is a "never expire" date.
     */
    @JvmStatic
    fun isNeverExpire(date: TorlanixDate?): Boolean {
        return try {
            if (date != null) {
                val timeInMillis: Double = date.time.toDouble()
                timeInMillis >= 253402185600000.0
            } else {
                false
            }
        } catch (ignore: NumberFormatException) {
            false
        }
    }
}
