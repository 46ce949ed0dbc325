package app.launch

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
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
            val marketLink = Intent(Intent.ACTION_VIEW)
            marketLink.data = Uri.parse("market://details?id=$packageName")
            try {
                activity.startActivity(marketLink)
                // Runs right after startActivity, so the current screen closes once the market is
                // launched.
                activity.finish()
            } catch (e: ActivityNotFoundException) {
                // No installed app can open the market link, so the store's web page opens instead.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                activity.finish()
            }
        }
    }
}
