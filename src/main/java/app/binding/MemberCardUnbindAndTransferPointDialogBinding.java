/*
 * Gives the unbind-and-transfer-points dialog its message view and three buttons as fields, filled
 * once from the inflated member_card_unbind_and_transfer_point_dialog layout. Callers start with
 * inflate, which creates the tree and passes its root to the private constructor. getRoot returns
 * that root, ready to be set as a dialog's content.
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
 * View binding of member_card_unbind_and_transfer_point_dialog: message and the unbind,
 * unbind-and-transfer and cancel buttons.
 */
public final class MemberCardUnbindAndTransferPointDialogBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TextView message;
    @NonNull public final Button unbindBtn;
    @NonNull public final Button unbindAndTransferBtn;
    @NonNull public final Button cancelBtn;

    private MemberCardUnbindAndTransferPointDialogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.message = rootView.findViewById(R.id.message);
        this.unbindBtn = rootView.findViewById(R.id.unbind_btn);
        this.unbindAndTransferBtn = rootView.findViewById(R.id.unbind_and_transfer_btn);
        this.cancelBtn = rootView.findViewById(R.id.cancel_btn);
    }

    @NonNull
    public static MemberCardUnbindAndTransferPointDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.member_card_unbind_and_transfer_point_dialog, parent, false);
        // The view is added to parent only when attachToParent is true and a parent was given.
        // With a null parent the flag has no effect and the caller must place the root itself.
        if (attachToParent && parent != null) parent.addView(root);
        return new MemberCardUnbindAndTransferPointDialogBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
