package app.launch

import android.content.DialogInterface
import app.util.DownloadController
import com.torlanix.MainActivity

/**
 * Like AppUpdateClickListener without the in-app path, but it finishes the activity after opening
 * the market.
 */
class MarketRedirectClickListener(
    val downloadDirectly: Boolean,
    val downloadController: DownloadController,
    val packageName: String,
    val activity: MainActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (downloadDirectly) {
            downloadController.startDownload()
        } else {
            downloadController.openStorePage(packageName)
            // Runs right after the store page is opened, so the current screen closes once the
            // market is launched.
            activity.finish()
        }
    }
}
