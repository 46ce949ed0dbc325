package sleepnotice

import android.content.Context

/** The debug menu's sleep notice switch. */
class SleepNoticeDebugHelper {
    /** Clears the last notice time and toggles the delay between the test's one day and the normal sixty. */
    fun toggleNoticeDelay(context: Context) {
        SleepNoticeDebugSettings.lastNoticeTime = 0L
        SleepNoticeDebugSettings.delayDays =
            if (SleepNoticeDebugSettings.delayDays == SleepNoticeDebugSettings.TEST_DELAY_DAYS) SleepNoticeDebugSettings.DEFAULT_DELAY_DAYS
            else SleepNoticeDebugSettings.TEST_DELAY_DAYS
    }
}
