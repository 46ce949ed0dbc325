/*
 * Wraps one progress-step row inflated from telri_nex_progress_item and exposes its time, status,
 * message and arrow text views as fields. inflate creates the row and hands its LinearLayout root
 * to the private constructor, which finds each child by id once. getRoot returns that root, held
 * here in a field named root rather than rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanix.R;

/**
 * View binding of telri_nex_progress_item: one step of an order's progress, its time, status and
 * message, and the arrow to the next step.
 */
public final class TelriNexProgressItemBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final TextView time;
    @NonNull public final TextView status;
    @NonNull public final TextView message;
    @NonNull public final TextView arrow;

    private TelriNexProgressItemBinding(@NonNull LinearLayout root) {
        this.root = root;
        this.time = root.findViewById(R.id.time);
        this.status = root.findViewById(R.id.status);
        this.message = root.findViewById(R.id.message);
        this.arrow = root.findViewById(R.id.arrow);
    }

    @NonNull
    public static TelriNexProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With parent null, layout parameters declared on the layout's root element are dropped,
        // since the inflater has no parent to build them for.
        View root = inflater.inflate(R.layout.telri_nex_progress_item, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new TelriNexProgressItemBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
