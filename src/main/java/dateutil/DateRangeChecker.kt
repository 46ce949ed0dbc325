package dateutil

/** Time source for date-range checks; [defaultValue] is the current time in milliseconds. */
object DateRangeChecker {
    val defaultValue: Long get() = System.currentTimeMillis()
}
