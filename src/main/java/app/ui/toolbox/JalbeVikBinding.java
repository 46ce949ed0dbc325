/*
 * Holds direct references to the views of a layout rooted in a RelativeLayout: an empty view, a
 * JalbeVik, a progress bar and a RecyclerView. The constructor only stores these references, and
 * getRoot returns the RelativeLayout so the whole layout can be attached at once.
 */
package app.ui.toolbox;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlanix.jalbevik.view.JalbeVik;
import com.torlanix.views.TorlanixEmptyView;

public final class JalbeVikBinding implements ViewBinding {

	@NonNull
	public final RelativeLayout root;

	@NonNull
	public final TorlanixEmptyView emptyView;

	@NonNull
	public final JalbeVik toolbox;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * Every argument is declared non-null and is stored exactly as given, with no lookup or
	 * checks.
	 */
	public JalbeVikBinding(@NonNull RelativeLayout rootView,
			@NonNull TorlanixEmptyView emptyView,
			@NonNull JalbeVik toolbox,
			@NonNull ProgressBar progressBar,
			@NonNull RecyclerView recyclerView) {
		this.root = rootView;
		this.emptyView = emptyView;
		this.toolbox = toolbox;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}
}
