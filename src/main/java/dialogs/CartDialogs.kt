package dialogs

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

/**
 * The web cart's file dialog: offers [items] for a file the page hands over; picking the first one
 * downloads it, then [doAfterDownloadEvent] runs, or [doAfterFailEvent] with the error.
 */
class CartDialogs(
    private val activity: FragmentActivity,
    private val items: List<String>,
    private val doAfterDownloadEvent: () -> Unit,
    private val doAfterFailEvent: (Throwable) -> Unit,
) {
    fun show(url: String) {
        AlertDialog.Builder(activity)
            .setItems(items.toTypedArray()) { _, which -> if (which == 0) download(url) }
            .show()
    }

    fun download(url: String) {
        runCatching {
            val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            manager.enqueue(
                DownloadManager.Request(Uri.parse(url))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            )
        }.onSuccess { doAfterDownloadEvent() }.onFailure(doAfterFailEvent)
    }
}
