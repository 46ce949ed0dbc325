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

    /**
     * The outermost view. getRoot returns it to whoever attaches the layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull public final LinearLayout content;

    @NonNull public final JalbeVik toolbox;

    @NonNull public final ProgressBar progress;

    /**
     * The overlay parameter is taken in but not stored. The content, toolbox and progress views
     * are kept as fields.
     */
    public JalbeVikBinding(
            @NonNull ConstraintLayout rootView, @NonNull LinearLayout content, @NonNull JalbeVik toolbox, @NonNull ImageView overlay, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.content = content;
        this.toolbox = toolbox;
        this.progress = progress;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
