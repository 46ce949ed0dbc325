/*
 * Keeps a ConstraintLayout root together with a LinearLayout container, a JalbeVik view, an
 * ImageView and a ProgressBar as final fields. The caller supplies all of them through the
 * constructor, and no lookup by id happens here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torlanix.jalbevik.view.JalbeVik;

/**
 * ViewBinding class wrapping the root view of a layout (ConstraintLayout).
 */
public final class JalbeVikBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull public final LinearLayout container;

    @NonNull public final JalbeVik toolbox;

    @NonNull public final ImageView topButton;

    @NonNull public final ProgressBar loadingView;

    /**
     * Parameter names differ from the fields: content goes to container, overlay to topButton and
     * progress to loadingView.
     */
    public JalbeVikBinding(
            @NonNull ConstraintLayout rootView, @NonNull LinearLayout content, @NonNull JalbeVik toolbox, @NonNull ImageView overlay, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.container = content;
        this.toolbox = toolbox;
        this.topButton = overlay;
        this.loadingView = progress;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
