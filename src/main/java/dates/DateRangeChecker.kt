package dates

/** Time spans used by date range checks. */
object DateRangeChecker {
    @JvmField
    val oneDay: Int = 24 * 60 * 60 * 1000
}
