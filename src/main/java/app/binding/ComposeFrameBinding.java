/*
 * Wraps a FrameLayout as the root of a view binding, and getRoot hands that same frame back to the
 * code that inflates or attaches the layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ComposeFrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    public ComposeFrameBinding(@NonNull FrameLayout rootFrame, @NonNull ComposeView composeView) {
      this.rootFrame = rootFrame;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootFrame;
    }

}
