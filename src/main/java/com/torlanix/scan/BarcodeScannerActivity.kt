/*
 * Runs a camera barcode scanner screen. It builds its view binding by hand and wires a camera
 * controller whose callback turns each detected code into a ScanEvent. That event is posted to the
 * view model's result LiveData, which ScanEventHandler observes. The camera starts only after
 * camera permission is held and ProcessCameraProvider has resolved; otherwise the controller's
 * permission launcher is used, after a rationale dialog when the system asks for one. onResume
 * restarts a camera that already has a provider, onDestroy shuts down the controller's camera
 * executor, and three lifecycle-scoped coroutines start at the end of onCreate.
 */
package com.torlanix.scan

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.mlkit.vision.barcode.common.Barcode
import com.torlanix.activity.NyBaseActionBarActivity
import com.torlanix.base.config.AppConfig2
import config.AppType
import app.binding.ScannerBinding
import app.wallet.ActivityLifecycleDelegate
import dialog.AlertDialogHelper2
import event.ScanEvent
import kotlinx.coroutines.launch
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import app.launch.StringIds
import app.scan.ui.BarcodeScannerController
import scanner.BarcodeScannerDepsFactoryResult
import app.scan.ui.BarcodeScannerRepository
import app.scan.ui.BarcodeScannerSetupJob
import scanner.BarcodeScannerViewModel
import scanner.CartTarget
import scanner.LinePayFailureTarget
import app.scan.ui.ScanEventHandler

class BarcodeScannerActivity : NyBaseActionBarActivity() {

    /**
     * The viewModels delegate creates the model with ScannerDepsFactory on first access and
     * returns the same instance on later calls, including after a configuration change.
     */
    fun getViewModel(): BarcodeScannerViewModel {
        return viewModelLazy.value
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 9999 with RESULT_OK closes the scanner; any other code, or a cancelled
        // result, leaves it open.
        if (requestCode == 9999 && resultCode == RESULT_OK) {
            finish()
        }
    }

    lateinit var binding: ScannerBinding
    /**
     * Assigned in onCreate before the permission branch, and read again by onResume and onDestroy.
     */
    lateinit var barcodeScannerExecutor: BarcodeScannerController

    private val viewModelLazy = viewModels<BarcodeScannerViewModel>(
        factoryProducer = ScannerDepsFactory.instance,
    )

    private val activityHelper = ActivityLifecycleDelegate(this)
    /**
     * The reducer is requested from activityHelper only on first access, which happens at the
     * start of onCreate.
     */
    val mainActivityHelper = lazy { activityHelper.provideReducer() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivityHelper.value.observeState(this)
        // Inflated with no parent and set as the content view below; the root must be a
        // ConstraintLayout because ScannerBinding casts it to one.
        val rootView = layoutInflater.inflate(
            ContentLayoutIds.barcode_scanner_activity_layout,
            null,
            false
        )
        val findViewById = ViewBindings.findChildViewById<PreviewView>(rootView, ResourceIds.camera_preview)
        // Each required child is looked up in turn, and a missing one fails at once with a
        // NullPointerException naming the resource, so the binding never holds a null view.
        if (findViewById == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        ResourceIds.camera_preview
                    )
                )
            )
        }
        val previewView: PreviewView = findViewById

        val findViewById2 = ViewBindings.findChildViewById<ScannerOverlayView>(rootView, ResourceIds.overlay_view)
        if (findViewById2 == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        ResourceIds.overlay_view
                    )
                )
            )
        }
        val findViewById3 = ViewBindings.findChildViewById<ProgressBar>(rootView, ResourceIds.scanner_progress_bar)
        if (findViewById3 == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        ResourceIds.scanner_progress_bar
                    )
                )
            )
        }
        binding = ScannerBinding(
            root = rootView as ConstraintLayout,
            previewView = previewView,
            scannerOverlay = findViewById2,
            scannerProgressBar = findViewById3,
        )
        setContentView(binding.root)

        // CameraX setup
        barcodeScannerExecutor = BarcodeScannerController(
            lifecycleOwner = this,
            previewView = binding.previewView,
            barcodeProcessor = BarcodeProcessor(getViewModel()),
        )

        // The controller is built before this check because both the granted path and the
        // permission launcher belong to it.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // getInstance returns a future; its listener runs on the main thread, stores the
            // provider and starts the camera, and the stored provider is what lets onResume
            // restart it later.
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

            cameraProviderFuture.addListener({
                barcodeScannerExecutor.cameraProvider = cameraProviderFuture.get()
                barcodeScannerExecutor.start()
            }, ContextCompat.getMainExecutor(this))
        } else {
            // The rationale flag is true after an earlier denial, so a dialog explains first;
            // tapping its negative button does nothing and leaves the camera off.
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA
            )
            if (shouldShowRationale) {
                AlertDialogHelper2.show(
                    context = this,
                    title = getString(StringIds.camera_permission_allow_dialog_title),
                    message = getString(StringIds.camera_permission_allow_dialog_message),
                    onPositiveClick = {
                        barcodeScannerExecutor.requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                    },
                    positiveButtonText = getString(StringIds.camera_permission_allow_dialog_btn),
                    onNegativeClick = {},
                )
            } else {
                barcodeScannerExecutor.requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }

        binding.scannerOverlay.setCloseBtnClickListener { finish() }
        // ScanEventHandler receives every ScanEvent delivered to result while this activity's
        // lifecycle is at least started.
        getViewModel().result.observe(this, ScanEventHandler(this))
        // Each of these three coroutines is launched in lifecycleScope, so it is cancelled when
        // the activity is destroyed.
        lifecycleScope.launch {
            BarcodeScannerSetupJob(this@BarcodeScannerActivity).run()
        }
        lifecycleScope.launch {
            CartTarget(this@BarcodeScannerActivity)
        }
        lifecycleScope.launch {
            LinePayFailureTarget(this@BarcodeScannerActivity)
        }
    }

    /**
     * Maps one detected Barcode to a ScanEvent and posts it to the view model; a code with no raw
     * value posts ScanEvent.Unknown.
     */
    private class BarcodeProcessor(private val receiver: BarcodeScannerViewModel) : (Barcode) -> Unit {
        override fun invoke(barcode: Barcode) {
            val r = barcode.rawValue
                ?.let { rawValue ->
                    when (barcode.valueType) {
                        // Example: a UPC-A raw value of "012345678905" is sent as "0012345678905";
                        // other product formats pass through unchanged.
                        Barcode.TYPE_PRODUCT -> ScanEvent.Barcode(
                            barcodeValue = if (barcode.format == Barcode.FORMAT_UPC_A) {
                                // Prepend "0" when barcode is UPC-A
                                "0$rawValue"
                            } else {
                                rawValue
                            }
                        )
                        Barcode.TYPE_URL -> ScanEvent.Url(url = rawValue)
                        // Plain text is treated as a barcode value only for AppType.Standard;
                        // AppType.Poya reports it as Unknown.
                        Barcode.TYPE_TEXT -> when (AppConfig2.appType.value) {
                            AppType.Standard -> ScanEvent.Barcode(barcodeValue = rawValue)
                            AppType.Poya -> ScanEvent.Unknown
                        }
                        else -> ScanEvent.Unknown
                    }
                }
                ?.also {
                    // postValue can be called from the camera thread and delivers on the main
                    // thread; if several values are posted before delivery, only the last one
                    // reaches the observer.
                    receiver.result.postValue(it)
                } ?: run {
                    receiver.result.postValue(ScanEvent.Unknown)
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        barcodeScannerExecutor.cameraExecutor.shutdown()
    }

    override fun onResume() {
        super.onResume()
        // The provider stays null until the listener in onCreate stores it, so the first start
        // comes from that listener and later resumes restart from here; without permission nothing
        // starts here.
        if (barcodeScannerExecutor.cameraProvider != null) {
            barcodeScannerExecutor.start()
        }
    }

    /**
     * A single shared factory; every invoke builds a new BarcodeScannerRepository for the view
     * model being created.
     */
    private class ScannerDepsFactory private constructor() : () -> BarcodeScannerDepsFactoryResult {
        companion object {
            val instance = ScannerDepsFactory()
        }

        override fun invoke(): BarcodeScannerDepsFactoryResult {
            return BarcodeScannerDepsFactoryResult(
                BarcodeScannerRepository()
            )
        }
    }

    companion object {
        /**
         * Tapping OK closes the scanner activity as well as the dialog.
         */
        fun showCannotRecognizeDialog(activity: BarcodeScannerActivity) {
            AlertDialog.Builder(activity)
                .setMessage(activity.getString(StringIds.barcode_scanner_cannot_recognize))
                .setPositiveButton(activity.getString(StringIds.ok)) { _, _ -> activity.finish() }
                .show()
        }
    }
}
