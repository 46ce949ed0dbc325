/*
 * Shows an announcement dialog whose buttons and title depend on the action's numeric code. Codes
 * 201 and 105 show the message at once. Codes 101 and 103 first fetch app info for the buyer id,
 * and the observer then receives the prepared builder and a DownloadController. Any other code
 * shows nothing, although the builder and controller are still created.
 */
package app.launch

import android.app.AlertDialog
import app.util.DownloadController
import com.torlanix.MainActivity
import com.torlanix.base.config.AppConfig2

class AnnouncementDialogFunction(private val activity: MainActivity) : Function1<ShowAnnouncementAction, Unit> {

    override fun invoke(action: ShowAnnouncementAction) {
        val announcementCode = action.code

        val builder = AlertDialog.Builder(activity)
            .setMessage(action.message)
        val downloadController = DownloadController(activity)
        when (announcementCode) {
            201 -> {
                builder
                    .setPositiveButton(
                        StringIds.ok,
                        AnnouncementOkListener(0)
                    )
                    .setTitle(StringIds.announcement_announce)
                    .show()
            }
            101 -> {
                val buyerId = AppConfig2.getBuyerId()

                // The subscription is handed to activity.addDisposable, which ties it to the
                // activity. Codes 101 and 103 differ only in which observer class receives the
                // result.
                AnnouncementRepository.getAppInfo(buyerId).subscribeWith(
                    AppInfoObserverWithConfig(activity, builder, downloadController)
                ).let { activity.addDisposable(it) }
            }
            103 -> {
                val buyerId = AppConfig2.getBuyerId()

                AnnouncementRepository.getAppInfo(buyerId).subscribeWith(
                    AppInfoObserver(activity, builder, downloadController)
                ).let { activity.addDisposable(it) }
            }
            // Cancelling this dialog goes to FinishOnCancelListener2, while the OK button goes to
            // ActionDialogClickHandler with 0.
            105 -> {
                builder
                    .setPositiveButton(
                        StringIds.ok,
                        ActionDialogClickHandler(activity, 0)
                    )
                    .setOnCancelListener(FinishOnCancelListener2(activity))
                    .setTitle(StringIds.announcement_closeapp)
                    .show()
            }
        }
    }
}
