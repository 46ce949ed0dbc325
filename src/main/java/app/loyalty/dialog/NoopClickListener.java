/*
 * Click listener whose onClick ignores every click and does nothing.
 */
package app.loyalty.dialog;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {
    public NoopClickListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
