/*
 * Inflates the popup layout, then finds its title, message and two buttons by id and keeps them as
 * fields for a dialog to fill in. inflate never attaches the view during inflation and adds the
 * root itself only when asked. The root must be a LinearLayout, or the cast fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanix.R;

/**
 * View binding of briva_nor_normal_custom_popup: title, message and two buttons.
 */
public final class BrivaNorNormalCustomPopupBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TextView title;
    @NonNull public final TextView message;
    @NonNull public final Button negativeBtn;
    @NonNull public final Button positiveBtn;

    /**
     * findViewById returns null for an id the layout lacks, so the NonNull fields depend on the
     * layout having all four ids.
     */
    private BrivaNorNormalCustomPopupBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(R.id.title);
        this.message = rootView.findViewById(R.id.message);
        this.negativeBtn = rootView.findViewById(R.id.negative_btn);
        this.positiveBtn = rootView.findViewById(R.id.positive_btn);
    }

    @NonNull
    public static BrivaNorNormalCustomPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.briva_nor_normal_custom_popup, parent, false);
        // Attaching needs a parent. With attachToParent true and no parent, the view is left
        // unattached.
        if (attachToParent && parent != null) parent.addView(root);
        return new BrivaNorNormalCustomPopupBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
