package app.scan.ui

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the camera for the scanner (CameraX): the preview in [previewView] and, on [cameraExecutor],
 * the analysis that hands each barcode found to [barcodeProcessor]. [lifecycleOwner] is the
 * scanner's activity; it asks for the camera permission through [requestPermissionLauncher], so the
 * controller is made while the activity is created.
 */
class BarcodeScannerController(
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    val barcodeProcessor: (Barcode) -> Unit,
) {
    var cameraProvider: ProcessCameraProvider? = null
    var camera: Camera? = null
        private set
    val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    val requestPermissionLauncher: ActivityResultLauncher<String> =
        (lifecycleOwner as ActivityResultCaller).registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                val future = ProcessCameraProvider.getInstance(previewView.context)
                future.addListener({
                    cameraProvider = future.get()
                    start()
                }, ContextCompat.getMainExecutor(previewView.context))
            }
        }

    /** Binds the preview and the barcode analysis to the activity's lifecycle. */
    fun start() {
        val provider = cameraProvider ?: return
        val preview = Preview.Builder().build().also { it.surfaceProvider = previewView.surfaceProvider }
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also { it.setAnalyzer(cameraExecutor, BarcodeAnalyzer(barcodeProcessor)) }
        provider.unbindAll()
        camera = provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
    }

    /** Lets the camera go. */
    fun stop() {
        cameraProvider?.unbindAll()
        camera = null
    }
}
