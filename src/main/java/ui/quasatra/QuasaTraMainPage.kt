package ui.quasatra

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.wallet.ActionListener
import app.wallet.ActionReducer
import com.quasatra.app.androiduicore.QuasaTra
import com.quasatra.app.androiduicore.presentation.DCAppViewModel
import com.quasatra.app.androiduicore.ui.scaffold.ScaffoldUIProvider
import com.torlanix.base.router.args.QuasaTraActivityArgs
import com.torlanix.nineyirouter.Router
import com.torlanix.views.NyBottomNavigationView
import routes.DesignCloudArgsInfo

/**
 * The main screen as the shop's Design Cloud home: its pages above the app's bottom navigation bar,
 * whose wallet items go to [actionReducer]. A link to a page outside the Design Cloud app opens on
 * the Design Cloud web page screen.
 */
@Composable
fun QuasaTraMainPage(actionReducer: ActionReducer, dCAppViewModel: DCAppViewModel) {
    val context = LocalContext.current
    val scaffold = remember(actionReducer) {
        ScaffoldUIProvider(bottomBar = {
            {
                AndroidView(
                    factory = { NyBottomNavigationView(it, null).apply { setOnWalletPageClickListener(ActionListener(actionReducer::dispatch)) } },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        })
    }
    QuasaTra(dCAppViewModel, scaffoldContent = scaffold) { info ->
        Router.build("com.torlanix.base.router.args.QuasaTraActivity").apply { withInfo(DesignCloudArgsInfo(QuasaTraActivityArgs(info.url))) }.navigate(context, null)
    }
}
