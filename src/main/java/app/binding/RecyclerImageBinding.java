/*
 * Binds a ConstraintLayout root that holds an ImageView and a RecyclerView. inflate builds the
 * layout, optionally adds it to the parent, then finds both children by id and wraps them, and
 * getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlanix.R;

public final class RecyclerImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerImageBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView imageView,
        @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.recyclerView = recyclerView;
    }

    /** Inflates the side menu's page: its toolbar, its list and the back-to-top button over the list. */
    @NonNull
    public static RecyclerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false still lets the inflater use parent to build the root's
      // layout params. The view is then added by hand only when attachToParent is true and parent
      // is not null.
      View root = inflater.inflate(R.layout.sidebar_page, parent, false);
      if (attachToParent && parent != null) parent.addView(root);
      // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RecyclerImageBinding((ConstraintLayout) root, root.findViewById(R.id.sidebar_go_to_top), root.findViewById(R.id.sidebar_recycler_view));
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

}
