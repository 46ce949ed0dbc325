package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the order status panel: the expanded and collapsed views, their texts, the
 * action button and the progress rows.
 */
public final class FragmentOrderBinding implements ViewBinding {
    @NonNull public final ViewGroup rootView;
    @NonNull public final View expandView;
    @NonNull public final View collapseView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView collapsedTitleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView statusText;
    @NonNull public final TextView messageText;
    @NonNull public final TextView noticeText;
    @NonNull public final TextView actionButton;
    @NonNull public final View progressContainer;
    @NonNull public final ViewGroup progressItemContainer;

    public FragmentOrderBinding(@NonNull ViewGroup rootView, @NonNull View expandView, @NonNull View collapseView,
            @NonNull TextView titleText, @NonNull TextView collapsedTitleText, @NonNull TextView subtitleText,
            @NonNull TextView statusText, @NonNull TextView messageText, @NonNull TextView noticeText,
            @NonNull TextView actionButton, @NonNull View progressContainer, @NonNull ViewGroup progressItemContainer) {
        this.rootView = rootView;
        this.expandView = expandView;
        this.collapseView = collapseView;
        this.titleText = titleText;
        this.collapsedTitleText = collapsedTitleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.messageText = messageText;
        this.noticeText = noticeText;
        this.actionButton = actionButton;
        this.progressContainer = progressContainer;
        this.progressItemContainer = progressItemContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
