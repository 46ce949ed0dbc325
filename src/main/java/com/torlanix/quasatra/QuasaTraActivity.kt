package com.torlanix.quasatra

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.quasatra.ui.AppBarContent
import app.quasatra.ui.BottomBarContent
import app.wallet.ActionReducer
import app.wallet.ActivityLifecycleDelegate
import com.torlanix.activity.NyBaseActionBarActivity
import com.torlanix.base.router.args.QuasaTraActivityArgs

/** The Design Cloud page screen: the page at the route's url between the top bar
 * (its menu button opens the side menu) and the bottom navigation bar. */
class QuasaTraActivity : NyBaseActionBarActivity() {
    lateinit var actionReducer: ActionReducer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionReducer = ActivityLifecycleDelegate(this).provideReducer()
        val url = QuasaTraActivityArgs.fromBundle(intent.extras ?: Bundle()).url
        setContent {
            Scaffold(topBar = { AppBarContent(this) }, bottomBar = { BottomBarContent(this) }) { padding ->
                AndroidView({ WebView(it).apply { loadUrl(url) } }, Modifier.padding(padding))
            }
        }
    }
}
