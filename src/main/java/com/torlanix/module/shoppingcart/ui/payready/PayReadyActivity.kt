/*
 * Hosts the checkout pay step in a fragment and handles that page's callbacks. createFragment
 * builds the fragment's arguments from the launching intent, and a config flag picks which
 * fragment to show. onRetry and onMessage both close this screen and reopen the shopping cart, and
 * onMessage can pass a preview type along.
 */
package com.torlanix.module.shoppingcart.ui.payready

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.callback.PageCallback
import app.routing.ShoppingCartRouter
import app.view.helper.ShoppingCartCountHelper
import bundle.ParamBundle
import com.torlanix.activity.NyBaseContentFragmentActivity
import com.torlanix.base.config.AppConfig
import com.torlanix.module.shoppingcart.ui.globalpayready.GlobalPayReadyFragment
import preference.PreviewSettings
import java.util.Locale

class PayReadyActivity : NyBaseContentFragmentActivity(), PageCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Refreshes the cart badge count as soon as the screen starts, so the count does not show
        // stale items from before checkout.
        ShoppingCartCountHelper.refreshItemCount(null)
    }

    override fun onRetry() {
        // The activity is finished first and the cart reopened after, so the retry leaves only one
        // cart screen on the back stack instead of stacking the failed pay page under it.
        finish()
        ShoppingCartRouter(this).openShoppingCart()
    }

    override fun onClose() {
    }

    override fun onMessage(url: String) {
        // The whole URL is lowercased, so the parameter below is read by its lowercase name
        // "previewtype"; the contains check ignores case.
        val mUri = Uri.parse(url.lowercase(Locale.getDefault()))
        val query = mUri.query ?: ""
        var type: String? = null
        if (PreviewSettings.getInstance(this).isPreview) {
            if (query.contains("previewType", true)) {
                type = mUri.getQueryParameter("previewtype")
            }
        }
        ShoppingCartRouter(this).openShoppingCartActivity(type)
        finish()
    }

    override fun createFragment(): Fragment {
        // Missing extras become an empty Bundle, so the URL read below is null rather than
        // throwing.
        val bundle = ParamBundle(intent.extras ?: Bundle())
        val args = Bundle().apply {
            putString(
                "com.torlanix.extra.url",
                bundle.extras.getString("com.torlanix.base.utils.navigator.argument.provider.ShoppingCartPayReadyArgumentProvider.Url")
            )
            // Passing false makes PayReadyFragment.onCreate skip its cookie reset and trace-fr
            // setup, which only run when this flag is absent or true.
            putBoolean("reinit.cookie.with.adtrack.id", false)
        }
        // Flag on gives GlobalPayReadyFragment, off gives TaiwanPayReadyFragment; both receive the
        // same arguments.
        val fragment = if (AppConfig.AppConfigInstance.isShoppingCartWebViewEnabled.value) {
            GlobalPayReadyFragment()
        } else {
            TaiwanPayReadyFragment()
        }
        fragment.arguments = args
        return fragment
    }
}
