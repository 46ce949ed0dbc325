package logging

import android.util.Log
import app.util.CrashLogger

/** Reports caught errors to the log and the crash reporter. */
object ErrorLogger {
    @JvmStatic
    fun log(throwable: Throwable?) {
        if (throwable == null) return
        Log.w("ErrorLogger", throwable)
        CrashLogger.getInstance().log2(throwable.toString())
    }

    @JvmStatic
    fun logError(throwable: Throwable?) = log(throwable)

    @JvmStatic
    fun show(throwable: Throwable?) = log(throwable)
}
