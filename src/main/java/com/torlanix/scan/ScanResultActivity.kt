/*
 * Shows the lookup result for one scanned barcode. The barcode comes from the launching Intent's
 * extras through ScanResultActivityArgs, a ScanViewModel looks it up in a coroutine, and a Compose
 * tree renders the model's loading, result and content states, or a system-busy dialog while its
 * showError state is true.
 */
package com.torlanix.scan

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.viewModelScope
import navargs.ActivityArgsLazy
import com.torlanix.activity.NyBaseActionBarActivity
import com.torlanix.base.router.args.ScanResultActivityArgs
import kotlinx.coroutines.launch
import app.launch.StringIds
import app.scan.ui.ScanResultStability
import app.scan.ui.GetScanResultCoroutine
import app.scan.ui.ScanResultLayout
import app.scan.ui.ScanViewModel
import app.scan.ui.ScanViewModelFactory

class ScanResultActivity : NyBaseActionBarActivity() {
    /**
     * Extras are parsed into ScanResultActivityArgs only when first read, with
     * IntentExtrasProvider supplying the Bundle.
     */
    private val argsLazy = ActivityArgsLazy(
        argsClass = ScanResultActivityArgs::class,
        bundleProvider = IntentExtrasProvider(this),
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm: ScanViewModel = viewModels<ScanViewModel>(
            factoryProducer = ScanResultDepsFactory.instance,
        ).value
        // Reading barcode triggers the parse, so a missing intent or missing extras throws
        // IllegalStateException here, during onCreate.
        val scanResultActivityArgs: ScanResultActivityArgs by this.argsLazy
        val barcode: String = scanResultActivityArgs.barcode
        vm.run {
            // Launched in viewModelScope, the lookup outlives a configuration change; each
            // onCreate still starts another lookup on the same model.
            this.viewModelScope.launch {
                GetScanResultCoroutine(
                    showError = false,
                    state = vm,
                    barcode = barcode,
                    )
            }
            // The content recomposes whenever one of the state values read inside it changes.
            setContent {
                // When showError is set, a native dialog is shown once while it stays true, and
                // it is dismissed when it leaves composition.
                if (this.showError.value) {
                    DisposableEffect(Unit) {
                        val dialog = AlertDialog.Builder(this@ScanResultActivity)
                            .setMessage(getString(StringIds.alert_system_busy))
                            .setPositiveButton(getString(StringIds.ok)) { _, _ -> finish() }
                            .show()
                        onDispose { dialog.dismiss() }
                    }
                } else {
                    ScanResultLayout(
                        showLoading = loading.value,
                        scanResult = scanResult.value,
                        showError = showContent.value,
                        )
                }
            }
        }
    }
    /**
     * A single shared factory; every invoke builds a new ScanViewModelFactory around a new
     * ScanResultStability.
     */
    private class ScanResultDepsFactory private constructor() : () -> ScanViewModelFactory {
        override fun invoke(): ScanViewModelFactory {
            return ScanViewModelFactory(
                ScanResultStability()
            )
        }
        companion object {
            val instance = ScanResultDepsFactory()
        }
    }
    private class IntentExtrasProvider(private val activity: Activity) : () -> Bundle {
        override fun invoke(): Bundle {
            // A null intent and null extras fail with separate messages, so the exception shows
            // which one was missing.
            val extras = activity.intent
                ?.run {
                    extras ?: throw IllegalStateException("Activity $activity has null extras")
                } ?: throw IllegalStateException("Activity $activity has null intent")
            return extras
        }
    }
}
