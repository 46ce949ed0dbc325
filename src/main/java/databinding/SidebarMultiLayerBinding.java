/*
 * Inflates the multi-layer sidebar layout, whose root must be a FrameLayout, and keeps its
 * frequently used row and the ComposeView that hosts the menu. The views are found once in the
 * private constructor, so callers can get a binding only through inflate, and getRoot hands back
 * that same FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.torlanix.R;

import sidebar.FrequentlyUsedView;

/** View binding of sidebar_multi_layer: the toolbar, the frequently used row and the two-column menu drawn by Compose. */
public final class SidebarMultiLayerBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final FrequentlyUsedView sidebarFrequentlyUsedItem;
    @NonNull public final ComposeView sidebarComposeView;

    private SidebarMultiLayerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.sidebarFrequentlyUsedItem = rootView.findViewById(R.id.sidebar_frequently_used_item);
        this.sidebarComposeView = rootView.findViewById(R.id.sidebar_compose_view);
    }

    @NonNull
    public static SidebarMultiLayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller adds the root to its own
        // container.
        return new SidebarMultiLayerBinding((FrameLayout) inflater.inflate(R.layout.sidebar_multi_layer, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
