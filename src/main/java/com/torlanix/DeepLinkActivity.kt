/*
 * Turns an incoming deep-link intent into flags and strings for WelcomePageActivity, starts that
 * activity, and always finishes itself.
 */
package com.torlanix

import android.app.Activity
import android.content.Intent
import android.os.BadParcelableException
import android.os.Bundle
import com.torlanix.base.config.AppConfig2
import com.torlanix.utils.LinePayTarget
import app.launch.BoCPayChecker
import app.launch.ICashPayChecker
import app.launch.JKOPayChecker
import app.launch.LinePayChecker
import app.launch.PayChannelReturnChecker
import app.launch.ThirdPartyPayFilter
import na.AppStrings

class DeepLinkActivity : Activity() {
    /**
     * Applies the predicate to the host of the data URI; a missing URI or host gives false.
     */
    fun checkHost(function: String.() -> Boolean): Boolean =
        intent.data?.host?.function() ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extra = Bundle()
        extra.putBoolean(
            "com.torlanix.welcomepageactivity.from.ref",
            AppConfig2.matchesScheme(intent.scheme) || intent.scheme == getString(AppStrings.ref_scheme)
        )
        extra.putBoolean(
            "com.torlanix.welcomepageactivity.from.pushscheme",
            intent.scheme == getString(AppStrings.push_scheme)
        )
        // Set to true when any of the six checkers matches the host; the || chain stops at the
        // first match.
        extra.putBoolean(
            "com.torlanix.welcomepageactivity.from.thirdpartypay",
            checkHost(LinePayChecker.instance) || checkHost(JKOPayChecker.instance) || checkHost(
                PayChannelReturnChecker.instance
            )
                    || checkHost(ICashPayChecker.instance) || checkHost(ThirdPartyPayFilter) || checkHost(
                BoCPayChecker.instance
            )
        )
        // The widget action is read from an extra whose key is the simple class name of
        // LinePayTarget.
        extra.putString(
            "com.torlanix.welcomepageactivity.widget.action",
            intent.getStringExtra(LinePayTarget::class.simpleName)
        )
        extra.putString("com.torlanix.welcomepageactivity.url", intent.data?.toString())
        val welcomePageIntent = Intent(this, WelcomePageActivity::class.java).apply {
            putExtras(extra)
        }
        try {
            startActivity(welcomePageIntent)
        } catch (e: Exception) {
            // For BadParcelableException or ClassNotFoundException, clear is called on
            // intent.extras and the same start is retried once; any other exception is rethrown.
            if (e is BadParcelableException || e is ClassNotFoundException) {
                intent.extras?.clear()
                startActivity(welcomePageIntent)
            } else
                throw e
        } finally {
            // Because this is in finally, the activity finishes whether the start succeeds, is
            // retried, or throws.
            finish()
        }
    }
}
