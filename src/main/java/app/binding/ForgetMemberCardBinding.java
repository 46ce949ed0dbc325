/*
 * Inflates forget_member_card_fragment and exposes only its root and its subtitle_text view. A
 * fragment can use the root as its content view through getRoot.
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
 * View binding of forget_member_card_fragment: its title and the subtitle text that acts as its action button.
 */
public final class ForgetMemberCardBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TextView subtitleText;

    /**
     * The constructor is private, so an instance comes only from inflate, which finds
     * subtitle_text under the inflated root.
     */
    private ForgetMemberCardBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.subtitleText = rootView.findViewById(R.id.subtitle_text);
    }

    @NonNull
    public static ForgetMemberCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added to the parent only when attachToParent is true
        // and a parent exists.
        View root = inflater.inflate(R.layout.forget_member_card_fragment, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new ForgetMemberCardBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
