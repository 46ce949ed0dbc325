/*
 * Switches a TorlaNixInputView between its normal and filled looks as focus changes, so the filled
 * look shows only when the field is unfocused and holds text.
 */
package brivanor.listeners;

import android.view.View;

import app.util.TextUtils2;

import com.torlanix.ui.TorlaNixInputView;

public final class InputViewFocusListener implements View.OnFocusChangeListener {
    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // Views other than TorlaNixInputView are ignored, so attaching this elsewhere is harmless.
        if (!(view instanceof TorlaNixInputView)) {
            return;
        }
        TorlaNixInputView torlaNixInputView = (TorlaNixInputView) view;
        if (!hasFocus) {
            // On losing focus, empty text goes back to the normal state and any text shows the
            // filled state.
            if (TextUtils2.isEmpty(torlaNixInputView.getInputView().getText())) {
                torlaNixInputView.showNormalState();
            } else {
                torlaNixInputView.showFilledState();
            }
        } else {
            // Gaining focus always shows the normal state, even when the field already holds text.
            torlaNixInputView.showNormalState();
        }
    }
}
