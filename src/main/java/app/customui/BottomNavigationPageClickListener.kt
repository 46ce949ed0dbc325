/*
 * Wraps an ActionListener and forwards each event only when its AppConfig feature flag is on;
 * otherwise it shows an alert on the navigation view's context and drops the event.
 */
package app.customui

import alert.AlertDialogHelper
import app.launch.StringIds
import app.wallet.ActionEvent
import app.wallet.ActionListener
import com.torlanix.base.config.AppConfig
import com.torlanix.views.NyBottomNavigationView

/*
 * 依頁面檢查 AppConfig 中對應的設定，設定沒有開啟時就顯示提示，不轉交給原本的 ActionListener
 */
class BottomNavigationPageClickListener(
    private val listener: ActionListener,
    private val view: NyBottomNavigationView,
) : ActionListener {
    override fun onAction(page: ActionEvent) {
        // Wallet events check walletEnabled; every other ActionEvent subtype checks
        // walletAvailable, so one flag gates all remaining pages.
        val available = when (page) {
            is ActionEvent.Wallet -> AppConfig.AppConfigInstance.featureConfig().walletEnabled
            else -> AppConfig.AppConfigInstance.featureConfig().walletAvailable
        }

        if (available) {
            listener.onAction(page)
        } else {
            AlertDialogHelper.show(
                view.context,
                view.context.getString(StringIds.wallet_current_unavailable),
                RegisterStatusAction()
            )
        }
    }
}
