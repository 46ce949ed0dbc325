/*
 * Exposes the views of the verify_code_fragment layout as fields. These are the phone number
 * label, the code input and its error, countdown and resend views, the SMS-or-voice choices, and
 * the next-step button. inflate builds the tree from the layout and passes its LinearLayout root
 * to the private constructor, which resolves all twelve children by id once. getRoot returns that
 * root. Code using this binding sets texts, visibility and listeners directly on these fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanix.R;

/**
 * View binding of verify_code_fragment: the phone the code went to, the code field with its
 * countdown and resend line, the choice of SMS or voice, and the next-step button.
 */
public final class VerifyCodeFragmentBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TextView cellphone;
    @NonNull public final LinearLayout verifyCodeInputLayout;
    @NonNull public final EditText verifyCodeEditText;
    @NonNull public final TextView invalidCodeView;
    @NonNull public final TextView countdownText;
    @NonNull public final LinearLayout resendView;
    @NonNull public final TextView smsNotReceiveBtn;
    @NonNull public final LinearLayout verifyWayLayout;
    @NonNull public final TextView resendVerifyCodeBtn;
    @NonNull public final TextView verifyCodeByVoiceBtn;
    @NonNull public final TextView verifyCodeCountdownTimer;
    @NonNull public final TextView nextStepBtn;

    /**
     * findViewById searches the whole subtree under the root, so children are found at any depth
     * in the layout.
     */
    private VerifyCodeFragmentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.cellphone = rootView.findViewById(R.id.cellphone);
        this.verifyCodeInputLayout = rootView.findViewById(R.id.verify_code_input_layout);
        this.verifyCodeEditText = rootView.findViewById(R.id.verify_code_edit_text);
        this.invalidCodeView = rootView.findViewById(R.id.invalid_code_view);
        this.countdownText = rootView.findViewById(R.id.countdown_text);
        this.resendView = rootView.findViewById(R.id.resend_view);
        this.smsNotReceiveBtn = rootView.findViewById(R.id.sms_not_receive_btn);
        this.verifyWayLayout = rootView.findViewById(R.id.verify_way_layout);
        this.resendVerifyCodeBtn = rootView.findViewById(R.id.resend_verify_code_btn);
        this.verifyCodeByVoiceBtn = rootView.findViewById(R.id.verify_code_by_voice_btn);
        this.verifyCodeCountdownTimer = rootView.findViewById(R.id.verify_code_countdown_timer);
        this.nextStepBtn = rootView.findViewById(R.id.next_step_btn);
    }

    @NonNull
    public static VerifyCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterward still gives the root
        // parent-sized layout parameters, while attachment stays under this method's control.
        View root = inflater.inflate(R.layout.verify_code_fragment, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        // The layout's top element has to be a LinearLayout for this cast to succeed.
        return new VerifyCodeFragmentBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
