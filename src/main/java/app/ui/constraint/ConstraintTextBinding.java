/*
 * Holds the views of a layout whose root is a ConstraintLayout containing one TextView, so callers
 * can reach them without findViewById. getRoot returns the ConstraintLayout.
 */
package app.ui.constraint;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final TextView label;

	public ConstraintTextBinding(@NonNull ConstraintLayout rootView,
			@NonNull TextView label) {
		this.root = rootView;
		this.label = label;
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}

}
