package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torlanix.scan.ScannerOverlayView;

/**
 * View binding for the scanner with a camera preview, overlay and progress bar.
 */
public final class ScannerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final ScannerOverlayView scannerOverlay;

    @NonNull
    public final ProgressBar progressBar;

    public ScannerBinding(@NonNull ConstraintLayout rootView,
        @NonNull PreviewView previewView,
        @NonNull ScannerOverlayView scannerOverlay,
        @NonNull ProgressBar progressBar) {
      this.rootView = rootView;
      this.previewView = previewView;
      this.scannerOverlay = scannerOverlay;
      this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

}
