/*
 * Hosts the wallet flow. The locale is loaded synchronously and applied before resources are used,
 * and the session is either restored from saved state or loaded fresh. Observed view-model streams
 * then drive the screen. The paymentState stream picks a fragment or dialog from the user status
 * and the startup flow type. The other streams drive error dialogs, the progress bar, screen
 * brightness and status bar colours, while onStart re-registers the back handler each time.
 */
package com.garravio.sdk.wallet

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewModelScope
import com.facebook.share.widget.BundleHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Locale
import locale.LocaleLoader
import services.ActivityServices
import app.wallet.ui.NavigationMode
import walletui.R
import walletui.RegisterResultType
import app.wallet.ui.WalletViewModelFactory2
import walletui.buildMessage
import walletui.navigate
import walletui.showDialog
import walletui.showErrorDialog

class WalletActivity : AppCompatActivity() {
    companion object {
        /**
         * Keys for the token and user JSON: onSaveInstanceState writes them and onCreate reads
         * them back, and both must be present or a system error is shown.
         */
        private const val SAVED_TOKEN = "savedAccessIdentifier"
        private const val SAVED_USER = "savedUserIdentifier"
    }

    /**
     * Kept so onStart can remove the previous callback before adding a new one; it is null until
     * the first start.
     */
    private var backCallback: OnBackPressedCallback? = null

    /**
     * Created lazily on first access, which happens in onCreate, so the launch intent is available
     * to startupFrom.
     */
    private val viewModel: WalletActivityViewModel by viewModels {
        WalletViewModelFactory2(startupFrom(intent), walletDependencies(this), ActivityServices(this))
    }

    /**
     * Builds the system error text from the given error. Confirming the dialog runs showDialog
     * with the action, so the action decides what follows the dismissal.
     */
    fun showError(action: NavigationAction, error: ErrorInfo?) {
        showErrorDialog(
            message = getString(R.string.error_dialog_system_description).buildMessage(error),
            onConfirm = { showDialog(action) },
        )
    }

    /**
     * Blocks the calling thread until LocaleLoader.load finishes, because the locale has to be on
     * the configuration before super applies it; a null config gets no locale.
     */
    override fun applyOverrideConfiguration(newConfig: Configuration?) {
        val loader = LocaleLoader(this)
        val localeInfo = runBlocking { loader.load() }
        newConfig?.setLocale(Locale(localeInfo.languageCode, localeInfo.countryCode))
        super.applyOverrideConfiguration(newConfig)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Copies the base configuration so setting the locale does not change the resources' own
        // object; if any part is null, null is passed on.
        val config = newBase?.resources?.configuration?.let { Configuration(it) }
        applyOverrideConfiguration(config)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation, the token and user are put back from the saved strings instead of
        // being reloaded; if either is missing, a system error is shown.
        if (savedInstanceState != null) {
            val token = savedInstanceState.getString(SAVED_TOKEN)
            val userJson = savedInstanceState.getString(SAVED_USER)
            if (token!=null && userJson!=null) {
                viewModel.token = token
                viewModel.user = viewModel.gson().fromJson(userJson)
            } else {
                showError(NavigationAction.SystemError, null)
            }
        } else {
            // A fresh start reads isFirstRun once and loads the initial state in viewModelScope,
            // so the load survives configuration changes of this activity.
            val isFirstRun = viewModel.startup.isFirstRun
            viewModel.viewModelScope.launch {
                viewModel.loadInitialState(isFirstRun)
            }
        }

        // Needed so the window draws the system bar backgrounds, which lets the statusBarColor set
        // below take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        setContentView(R.layout.activity_wallet)
        val progressbar = findViewById<ProgressBar>(R.id.progressbar)

        // Nothing happens while the state or its user status is null.
        viewModel.paymentState.observe(this) { ws ->
            if (ws != null) {
                val us = ws.userStatus
                if (us!=null) {
                    // The palette hex string is parsed with Color.parseColor, so "#FF0000" gives
                    // opaque red. If the theme, palette or hex is null, black_800 is used, and an
                    // unparseable string makes parseColor throw.
                    val theme = ws.theme?.palette?.hex?.let { color ->
                        Color.parseColor(color)
                    } ?: ContextCompat.getColor(this, R.color.black_800)
                    when (us) {
                        PaymentState.Active -> {
                            // In the Active state the startup flow picks the fragment; Check
                            // yields null, so neither navigation nor background tinting happens.
                            val fragment = when (viewModel.startup.flow) {
                                FlowType.PayOffline ->
                                    PayOfflineFragment().apply {
                                        arguments = Bundle().apply {
                                            putString("passcode.destination", "PayOffline")
                                        }
                                    }
                                FlowType.StoredValue ->
                                    PayOfflineFragment().apply {
                                        // Either extra may be null; both go as they are into a
                                        // nested bundle under the destination bundle key.
                                        val sv = intent.extras?.getString("storedValueId")
                                        val b = BundleHelper.of(
                                            "stored.value.stored.value.id", sv,
                                            "stored.value.stored.value.id.type", intent.extras
                                                ?.getString("storedValueIdType")
                                        )
                                        arguments = Bundle().apply {
                                            putString("passcode.destination", "StoredValue")
                                            putBundle("passcode.destination.bundle", b)
                                        }
                                    }
                                FlowType.Manage -> ManageFragment()
                                FlowType.Check -> null
                                FlowType.Settings -> SettingsFragment2()
                                FlowType.ConfirmToPay -> ConfirmToPayFragment()
                            }
                            if (fragment!=null) {
                                // Passes the fragment's own arguments, or an empty bundle when it
                                // has none.
                                val b = fragment.arguments ?: Bundle()
                                navigate(fragment, b, NavigationMode.PopStackAndAdd)
                                // The content container gets the theme colour after navigation; if
                                // the view is missing, the safe call skips it.
                                findViewById<View>(R.id.content_fragment)?.apply {
                                    background = ColorDrawable(theme)
                                }
                            }
                        }
                        // A verified startup goes to login, and any other startup goes to the
                        // biometric screen.
                        PaymentState.ActivationRequired -> {
                            navigate(
                                if (viewModel.startup.isVerified) LoginFragment() else BiometricFragment(),
                                mode = NavigationMode.PopStackAndAdd
                            )
                            findViewById<View>(R.id.content_fragment)?.apply {
                                background = ColorDrawable(theme)
                            }
                        }
                        // A verified startup goes straight to login with the themed background.
                        // Otherwise a verify dialog reports to RegisterResultHandler, and the
                        // background stays unchanged.
                        PaymentState.VerificationRequired ->
                            if (viewModel.startup.isVerified) {
                                navigate(LoginFragment(), mode = NavigationMode.PopStackAndAdd)
                                findViewById<View>(R.id.content_fragment)?.apply {
                                    background = ColorDrawable(theme)
                                }
                            } else {
                                VerifyDialogFragment().apply {
                                    setListener(RegisterResultHandler(this@WalletActivity))
                                    show(this@WalletActivity)
                                }
                            }
                        PaymentState.Restricted -> {
                            navigate(WalletVerifyFragment(), mode = NavigationMode.PopStackAndAdd)
                            findViewById<View>(R.id.content_fragment)?.apply {
                                background = ColorDrawable(theme)
                            }
                        }
                        else -> {
                            // Any other user status is treated as an illegal user.
                            showError(NavigationAction.IllegalUser, null)
                        }
                    }
                }
            }
        }
        // Only login verification and system error results react; every other register result is
        // ignored.
        viewModel.registerError.observe(this) { result ->
            when (result.data) {
                RegisterResultType.LoginVerificationRequired -> {
                    LoginVerifyDialogFragment().apply {
                        setListener(LoginVerifyResultHandler(this@WalletActivity))
                        show(this@WalletActivity)
                    }
                }
                RegisterResultType.SystemError -> showError(NavigationAction.SystemError, result.error)
                else -> {}
            }
        }
        viewModel.systemError.observe(this) { result ->
            if (result!=null) {
                // The action comes from the name of the error's data passed to
                // NavigationAction.from, so the dialog depends on that name.
                val action = NavigationAction.from(result.data.name)
                showError(action, result.error)
            }
        }
        viewModel.navigation.observe(this) { action ->
            if (action!=null) {
                showDialog(action)
            }
        }
        viewModel.paymentProgress.observe(this) { visible ->
            if (visible!=null)
                // A null value leaves the progress bar as it is; GONE also removes it from layout.
                progressbar?.visibility = if (visible) View.VISIBLE else View.GONE
        }
        viewModel.brightness.observe(this) { brightness ->
            if (brightness!=null) {
                // The edited LayoutParams must be assigned back to window.attributes for the
                // brightness to be applied.
                window?.attributes?.let { lp ->
                    lp.screenBrightness = brightness
                    window.attributes = lp
                }
            }
        }
        viewModel.statusBarTheme.observe(this) { theme ->
            if (theme!=null) {
                // Light status bars switch the bar icons to dark so they stay visible on a light
                // colour.
                window.statusBarColor = theme.colorInt
                WindowCompat.getInsetsController(window, window.decorView)
                    .isAppearanceLightStatusBars = theme.isLight
            }
        }
    }

    /**
     * Stores the token and the user serialized with Gson under the keys onCreate reads, before
     * super saves the rest.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(SAVED_TOKEN, viewModel.accessIdentifier())
        val json = viewModel.gson().toJson(viewModel.currentUser())
        outState.putString(SAVED_USER, json)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Added in every onStart; the callback from the previous start is removed first.
        backCallback?.remove()
        backCallback = onBackPressedDispatcher.addCallback {
            // With at most one back stack entry, back asks for cancel confirmation instead of
            // leaving. Otherwise the callback disables itself so the press reaches the
            // dispatcher's other handlers, then re-enables itself for the next press.
            if (supportFragmentManager.backStackEntryCount <= 1) {
                showDialog(NavigationAction.Cancel)
            } else {
                this.isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                this.isEnabled = true
            }
        }
    }

}
