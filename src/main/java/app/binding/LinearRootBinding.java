/*
 * Wraps a LinearLayout that has no bound children. bind only casts the given view and throws
 * ClassCastException if it is another type.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LinearRootBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LinearRootBinding bind(@NonNull View rootView) {
        return new LinearRootBinding((LinearLayout) rootView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
