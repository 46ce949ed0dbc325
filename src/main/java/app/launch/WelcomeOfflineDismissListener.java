/*
 * Dialog button listener that hides the welcome page's offline view by setting its root view to
 * GONE, which also frees the space it took in the layout.
 */
package app.launch;

import android.content.DialogInterface;
import android.view.View;

import com.torlanix.WelcomePageActivity;

public final class WelcomeOfflineDismissListener implements DialogInterface.OnClickListener {

    public final WelcomePageActivity activity;

    public WelcomeOfflineDismissListener(WelcomePageActivity welcomePageActivity) {
        this.activity = welcomePageActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // offlineView may be null, and in that case the click does nothing.
        if (this.activity.offlineView != null) {
            this.activity.offlineView.rootView.setVisibility(View.GONE);
        }
    }
}
