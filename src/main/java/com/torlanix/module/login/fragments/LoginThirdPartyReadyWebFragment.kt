/*
 * Shows a third-party login page in a web view and pulls an access token out of the OAuth success
 * URL. onCreate takes the page URL from the route arguments and the user agent from
 * LoginFormHolder. onActivityCreated hides the toolbar. When the web view client sees a success
 * URL carrying a token, it stores the token in LoginFormHolder, finishes the activity and posts a
 * sticky ThirdPartyLoginEvent. LoginMainFragment receives that event once it registers with
 * EventBus.
 */
package com.torlanix.module.login.fragments

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torlanix.activity.NyBaseDrawerActivity
import com.torlanix.module.login.models.ThirdPartyLoginEvent
import com.torlanix.nineyirouter.routeargs.argsgen.LoginThirdPartyReadyWebFragmentArgs
import com.torlanix.web.WebViewContentActivity
import com.torlanix.web.WebViewWithControlsFragment
import ae.LoginFormHolder
import app.dialog.ActivityCallback
import app.launch.ActivityLayoutHelper
import de.greenrobot.event.EventBus
import navargs.ActivityArgsLazy

class LoginThirdPartyReadyWebFragment : WebViewWithControlsFragment() {
    /**
     * Arguments are parsed into LoginThirdPartyReadyWebFragmentArgs on first access. If no
     * arguments were set, an empty Bundle is parsed instead.
     */
    private val argsProvider by ActivityArgsLazy(LoginThirdPartyReadyWebFragmentArgs::class) {
        arguments ?: Bundle()
    }

    override fun createWebViewClient(): WebViewClient {
        return OAuthSuccessWebViewClient()
    }

    override fun onBackPressed(): Boolean {
        val webView = getWebView()

        // Back is swallowed once the OAuth success page is shown
        if (webView != null && webView.url?.contains("/v2/Login/ThirdpartyOAuthSuccess") == true) {
            return true
        } else {
            return super.onBackPressed()
        }
    }

    inner class OAuthSuccessWebViewClient : WebViewWithControlsFragment.BaseWebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            // Example: for ...ThirdpartyOAuthSuccess?a=1&access_token=xyz, splitting on & gives
            // two parts, and the second splits on = into [access_token, xyz], so the token is xyz.
            // If the matching part holds more than one = (three pieces), the token is empty and
            // nothing below runs.
            if (url.contains("/v2/Login/ThirdpartyOAuthSuccess") && url.contains("access_token")) {
                val token = url.split("&")
                    .firstOrNull { it.contains("access_token") }
                    ?.split("=")
                    ?.let {
                        if (it.size == 2) {
                            it[1]
                        } else {
                            "" // Default value
                        }
                    }
                    ?: ""
                // The token is already in LoginFormHolder before the activity finishes and the
                // sticky event is posted.
                if (token.isNotEmpty()) {
                    LoginFormHolder.getInstance().accessToken = token
                    activity!!.finish()
                    EventBus.getDefault().postSticky(ThirdPartyLoginEvent())
                }
            }

            // Even when a token was found, the base client still decides whether this load goes
            // ahead.
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityLayoutHelper.setToolbarVisible(activity, false)

        val w = getActivity()
        if (w is WebViewContentActivity) {
            val drawerActivity = w as NyBaseDrawerActivity
            drawerActivity.setNavigationAction(ActivityCallback(drawerActivity, 2))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        url = argsProvider.url
        // existLogin is true only when the route supplied a non-blank URL.
        existLogin = !url.isNullOrBlank()
        userAgent = LoginFormHolder.getInstance().previewCode
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared before finishing, so each time it is set causes one finish.
        if (shouldFinishOnResume) {
            shouldFinishOnResume = false
            val activity = activity
            activity?.finish()
        }
    }

}
