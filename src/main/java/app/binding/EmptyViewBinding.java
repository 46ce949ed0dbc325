/*
 * Groups a FrameLayout root with the RecyclerView, TorlanixEmptyView and ProgressBar placed beside
 * it, so callers reach each one through a final field set once in the constructor; getRoot returns
 * the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlanix.views.TorlanixEmptyView;

public final class EmptyViewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TorlanixEmptyView emptyView;

    @NonNull
    public final ProgressBar progressBar;

    public EmptyViewBinding(@NonNull FrameLayout rootFrame,
        @NonNull RecyclerView recyclerView,
        @NonNull TorlanixEmptyView emptyView,
        @NonNull ProgressBar progressBar) {
      this.rootFrame = rootFrame;
      this.recyclerView = recyclerView;
      this.emptyView = emptyView;
      this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootFrame;
    }

}
