package sleepnotice

/** How many days the sleep notice waits after the member's last visit; the debug menu shortens it for testing. */
object SleepNoticeDebugSettings {
    const val DEFAULT_DELAY_DAYS = 60
    const val TEST_DELAY_DAYS = 1

    var delayDays = DEFAULT_DELAY_DAYS
    var lastNoticeTime = 0L
}
