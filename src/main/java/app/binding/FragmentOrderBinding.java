/*
 * Inflates the order status panel and looks up its views by id, holding them in fields for code
 * that fills in and toggles the panel. The root is kept as any ViewGroup rather than a specific
 * layout type. inflate adds the root to the parent only when attachToParent is true and a parent
 * is given. The constructor is private, so inflate is the only way to build one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanix.R;

/**
 * View binding of fragment_order, the order status panel: the expanded view and the collapsed bar
 * (its detail container), their texts, the action button and the progress rows.
 */
public final class FragmentOrderBinding implements ViewBinding {
    @NonNull public final ViewGroup rootView;
    @NonNull public final View expandView;
    @NonNull public final View collapseView;
    @NonNull public final View detailContainer;
    @NonNull public final TextView titleText;
    @NonNull public final TextView collapsedTitleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView statusText;
    @NonNull public final TextView messageText;
    @NonNull public final TextView noticeText;
    @NonNull public final TextView actionButton;
    @NonNull public final View progressContainer;
    @NonNull public final ProgressBar processAnimate;
    @NonNull public final TextView firstTimeText;
    @NonNull public final TextView firstStatusText;
    /**
     * progressItemContainer is kept as a ViewGroup, so progress rows can be added to it as
     * children.
     */
    @NonNull public final ViewGroup progressItemContainer;

    private FragmentOrderBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.expandView = rootView.findViewById(R.id.expand_view);
        // collapseView is the detail_container view, and detailContainer points to that same
        // object. For example, setting collapseView to GONE also hides detailContainer.
        this.collapseView = rootView.findViewById(R.id.detail_container);
        this.detailContainer = collapseView;
        this.titleText = rootView.findViewById(R.id.title_text);
        this.collapsedTitleText = rootView.findViewById(R.id.collapsed_title_text);
        this.subtitleText = rootView.findViewById(R.id.subtitle_text);
        this.statusText = rootView.findViewById(R.id.status_text);
        this.messageText = rootView.findViewById(R.id.message_text);
        this.noticeText = rootView.findViewById(R.id.notice_text);
        this.actionButton = rootView.findViewById(R.id.action_button);
        this.progressContainer = rootView.findViewById(R.id.progress_container);
        // processAnimate is a single progress bar, separate from the progress rows that
        // progressItemContainer holds.
        this.processAnimate = rootView.findViewById(R.id.process_animate);
        this.firstTimeText = rootView.findViewById(R.id.first_time_text);
        this.firstStatusText = rootView.findViewById(R.id.first_status_text);
        this.progressItemContainer = rootView.findViewById(R.id.progress_item_container);
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent's layout params apply while adding stays under
        // the check on the next line.
        View root = inflater.inflate(R.layout.fragment_order, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        // The cast needs only a ViewGroup root, so any container type at the root of
        // fragment_order fits.
        return new FragmentOrderBinding((ViewGroup) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
