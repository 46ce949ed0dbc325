/*
 * Wraps a LinearLayout root together with an IconTextView, a second LinearLayout and a
 * ProgressBar, all passed to the constructor and kept in final fields. getRoot returns the root
 * unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torlanix.base.views.custom.IconTextView;

/**
 * ViewBinding class wrapping the root view of a layout (LinearLayout).
 */
public final class LinearProgressIconBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull public final IconTextView iconText;

    @NonNull public final LinearLayout content;

    @NonNull public final ProgressBar progress;

    /**
     * Stores its four arguments in order without checks; finding or inflating the views is left to
     * the caller.
     */
    public LinearProgressIconBinding(
            @NonNull LinearLayout rootView, @NonNull IconTextView iconText, @NonNull LinearLayout content, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.content = content;
        this.progress = progress;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
