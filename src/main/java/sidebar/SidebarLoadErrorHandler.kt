/*
 * When the stream fails, logs to Logcat and CrashLogger. It then calls onLoadFinished only if
 * sections were applied since the last report, so an error before any section arrives gives no
 * callback.
 */
package sidebar

import android.util.Log
import app.util.CrashLogger

class SidebarLoadErrorHandler(
    private val repository: SidebarRepo,
    private val listener: SidebarRepo.SidebarApisListener,
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Log.e("bff/loadSidebar", "getSidebarData error:  ${error.message}", error)
        CrashLogger.getInstance().log(error)
        with(repository) {
            if (reportedCount < loadedCount) {
                reportedCount = loadedCount
                listener.onLoadFinished()
            }
        }
    }


}
