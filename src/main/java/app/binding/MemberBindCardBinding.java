/*
 * Keeps the views of the member_bind_card_fragment layout as fields, so a screen reads them
 * directly instead of searching by id each time. inflate builds the view tree and may add it to a
 * parent, then passes the root to the private constructor, which resolves each child once. getRoot
 * hands back that same root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanix.R;

/**
 * View binding of member_bind_card_fragment: the card code field, its error line, the bind button and the forgotten-card link.
 */
public final class MemberBindCardBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final EditText cardCodeInput;
    @NonNull public final TextView cardCodeError;
    @NonNull public final Button bindCard;
    @NonNull public final TextView forgetMemberCard;

    /**
     * Reached only through inflate. Each field is looked up by id once, anywhere under the root.
     */
    private MemberBindCardBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.cardCodeInput = rootView.findViewById(R.id.card_code_input);
        this.cardCodeError = rootView.findViewById(R.id.card_code_error);
        this.bindCard = rootView.findViewById(R.id.bind_card);
        this.forgetMemberCard = rootView.findViewById(R.id.forget_member_card);
    }

    @NonNull
    public static MemberBindCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the root take layout parameters sized for that parent
        // without being attached yet.
        View root = inflater.inflate(R.layout.member_bind_card_fragment, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        // The layout's top element must be a LinearLayout, or this cast throws ClassCastException.
        return new MemberBindCardBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
