/*
 * Binds a ConstraintLayout root with a divider view and a MemberCardView; bind finds the two
 * children by id and builds the binding, and getRoot returns the root for attaching.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torlanix.ui.MemberCardView;

public final class MemberCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final MemberCardView memberCardView;

    public MemberCardBinding(@NonNull ConstraintLayout rootView,
        @NonNull View divider,
        @NonNull MemberCardView memberCardView) {
      this.rootView = rootView;
      this.divider = divider;
      this.memberCardView = memberCardView;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }


    /**
     * Passing a view that is not a ConstraintLayout throws ClassCastException; an absent id leaves
     * the matching field null, since nothing is checked.
     */
    @NonNull
    public static MemberCardBinding bind(@NonNull View rootView) {
        return new MemberCardBinding((ConstraintLayout) rootView, rootView.findViewById(com.torlanix.R.id.divider),
                rootView.findViewById(com.torlanix.R.id.member_zone_member_card));
    }
}
