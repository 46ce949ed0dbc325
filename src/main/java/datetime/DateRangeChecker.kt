package datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date checks and formatting for expiry times (epoch millis). */
object DateRangeChecker {
    private const val ONE_DAY = 24L * 60 * 60 * 1000

    /** True when [endTime] has not passed and is at most [days] days away. */
    @JvmStatic
    fun isWithinDays(days: Int, endTime: Long): Boolean {
        val left = endTime - System.currentTimeMillis()
        return left >= 0 && left <= days * ONE_DAY
    }

    /** True when now lies from [startTime] to [endTime]. */
    @JvmStatic
    fun isInRange(startTime: Long, endTime: Long): Boolean = System.currentTimeMillis() in startTime..endTime

    @JvmStatic
    fun formatDate(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}
