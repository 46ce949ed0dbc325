package app.scan.ui

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * 實現 CameraX 的 ImageAnalysis.Analyzer 介面, 用來即時分析攝影機畫面中的條碼
 */
class BarcodeAnalyzer(
    private val onBarcodeDetected: (Barcode) -> Unit
) : ImageAnalysis.Analyzer {
    /**
     * ML Kit 條碼掃描的設定
     *
     * 這邊設定要辨識的條碼的格式
     */
    private val scannerOptions = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(
            Barcode.FORMAT_QR_CODE,
            Barcode.FORMAT_CODE_128,
            Barcode.FORMAT_CODE_39,
            Barcode.FORMAT_EAN_13,
            Barcode.FORMAT_EAN_8,
            Barcode.FORMAT_UPC_A,
            Barcode.TYPE_TEXT
        )
        .build()

    // 建立 ML Kit 的掃碼器物件
    private val scanner = BarcodeScanning.getClient(scannerOptions)

    /** imageProxy.image 屬於需要 opt-in 的實驗性 API. */
    @SuppressLint("UnsafeOptInUsageError")
    /**
     * 每次 CameraX 取得一張影像時就會呼叫此方法
     * 呼叫後系統會等待本方法被呼叫 imageProxy.close() 後在呼叫下一張影像
     */
    override fun analyze(imageProxy: ImageProxy) {
        // A frame with no backing media image is skipped before any scanning happens.
        val mediaImage = imageProxy.image ?: run {
            imageProxy.close()
            return
        }
        // 將 CameraX 的 ImageProxy 轉換為 ML Kit 所支援的 InputImage 格式, 轉換時需要影像旋轉角度 (確保正向辨識)
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

        // this is async task that will take some time;
        // until the previous task completes the imageProxy will remain open so no new images will be passed through the analyze
        scanner.process(image)
            .addOnSuccessListener(
                SuccessCallback { barcodes ->
                    val selected = barcodes.firstOrNull {
                        // Only the first barcode with a non-empty raw value is used, and any
                        // others in the frame are ignored.
                        !it.rawValue.isNullOrEmpty()
                    }
                    // The callback is skipped when nothing qualifies. Because this runs on every
                    // frame, the same code can be reported more than once.
                    selected?.also(onBarcodeDetected)
                }
            )
            .addOnFailureListener { }
            .addOnCompleteListener(CloseImageListener(imageProxy))
    }

}
