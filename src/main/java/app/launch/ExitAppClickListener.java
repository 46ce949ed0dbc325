/*
 * Dialog button listener that ends the app. It notifies an exit handler when AppFlags is enabled,
 * finishes the welcome activity and then stops the process.
 */
package app.launch;

import android.content.DialogInterface;

import com.torlanix.WelcomePageActivity;

import service.ServiceLocator;
import state.AppFlags;

public final class ExitAppClickListener implements DialogInterface.OnClickListener {
    public final WelcomePageActivity activity;

    public ExitAppClickListener(WelcomePageActivity welcomePageActivity) {
        this.activity = welcomePageActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (AppFlags.isEnabled()) {
            // This call comes before System.exit, because code placed after exit never runs.
            ServiceLocator.getInstance().getAppExitHandler().onAppExit();
        }
        this.activity.finish();
        System.exit(0);
    }
}
