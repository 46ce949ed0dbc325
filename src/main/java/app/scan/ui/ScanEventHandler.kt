/*
 * Routes scanner events. How a barcode is handled depends on the configured store type: it is
 * loaded into the activity's view model, or it opens a result screen. A URL is dispatched as an
 * open-URL action only when both feature checks pass and it parses to a flow type. Unknown events
 * and URLs that fail a check show the cannot-recognize dialog, while barcodes under other store
 * types do nothing.
 */
package app.scan.ui

import app.router.generated.ScanResultActivityInfoWriter
import com.torlanix.base.config.AppConfig2
import app.store.StoreType
import com.torlanix.base.router.args.ScanResultActivityArgs
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router
import com.torlanix.scan.BarcodeScannerActivity
import com.garravio.sdk.wallet.FlowType
import app.wallet.ActionEvent
import app.wallet.ActionReducer
import locale.LocaleConfig
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import event.ScanEvent

class ScanEventHandler(
    private val activity: BarcodeScannerActivity
) : (ScanEvent?) -> Unit {
    override fun invoke(event: ScanEvent?) {
        // A null event matches no branch and falls into else, so it is ignored.
        when (event) {
            is ScanEvent.Barcode -> handleBarcode(event.barcodeValue)
            is ScanEvent.Url -> handleUrl(event.url)
            is ScanEvent.Unknown -> BarcodeScannerActivity.showCannotRecognizeDialog(activity)
            else -> {}
        }
    }

    private fun handleBarcode(barcode: String) {
        when (AppConfig2.getStoreType()) {
            StoreType.Standard -> {
                val viewModel = activity.getViewModel()
                val language = LocaleConfig(activity).getLanguage()
                // Loading runs in the view model's scope, so it continues after this call returns
                // and is cancelled with the view model.
                viewModel.viewModelScope.launch {
                    viewModel.loadData(barcode, language)
                }
            }
            StoreType.Poya -> {
                val args = ScanResultActivityArgs(barcode)
                // The route gets the barcode args and then the shared result route init before it
                // navigates from the scanner activity.
                val meta: RouteMeta = Router.RouteFactory.create("com.torlanix.base.router.args.ScanResultActivity")
                meta.withInfo(ScanResultActivityInfoWriter(args))
                meta.withInfo(ScanResultRouteInit)
                meta.navigate(activity, null)
            }
            else -> {}
        }
    }

    private fun handleUrl(url: String) {
        if (ActionReducer.isEnabled() && AppConfig2.featureSettings().enabled) {
            val flow = FlowType.parse(url)
            if (flow != null) {
                activity.mainActivityHelper.value.dispatch(ActionEvent.OpenUrl(url))
            } else {
                BarcodeScannerActivity.showCannotRecognizeDialog(activity)
            }
            return
        }
        BarcodeScannerActivity.showCannotRecognizeDialog(activity)
    }
}
