/*
 * Keyboard action listener for the Done action. It triggers the stored TextView's click handling,
 * not that of the view passed in, and reports the event as consumed. Any other action returns
 * false, so default handling continues.
 */
package app.ralrenia;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class CouponEditorActionListener implements TextView.OnEditorActionListener {

    public final TextView textView;

    public CouponEditorActionListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            textView.callOnClick();
            return true;
        } else {
            return false;
        }
    }
}
