package timeutil

/** The clock the display periods are checked against. */
object DateRangeChecker {
    @JvmStatic
    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()
}
