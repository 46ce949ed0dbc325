package navigation

import android.content.Context
import com.torlanix.base.config.AppConfig2
import model.NavigationEvent

/** The multi-layer side menu's own entries, as the shop's settings enable them. */
class NavigationRepository(private val context: Context) {
    fun menuEntries(): List<NavigationEvent> = buildList {
        if (AppConfig2.isBarcodeFeatureEnabled() && AppConfig2.isMemberCardEnabled()) add(NavigationEvent.SelriNor)
        if (AppConfig2.isEInvoiceEnabled() && AppConfig2.eInvoiceCarrierFlag.value) add(NavigationEvent.EInvoiceBarCode)
        add(NavigationEvent.ShareApp)
        add(NavigationEvent.ShareAppWithQRCode)
    }
}
