/*
 * Holds the scanner screen's views under one ViewBinding: the root layout, camera preview, overlay
 * and progress bar.
 */
package app.binding

import android.widget.ProgressBar
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.torlanix.scan.ScannerOverlayView

class ScannerBinding(
    root: ConstraintLayout,
    val previewView: PreviewView,
    val scannerOverlay: ScannerOverlayView,
    scannerProgressBar: ProgressBar,
) : ViewBinding {
    private val rootView = root
    val progressBar: ProgressBar = scannerProgressBar

    /**
     * Returns the root layout passed to the constructor, typed as ConstraintLayout rather than
     * plain View.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
