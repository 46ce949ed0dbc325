/*
 * Receives the update info from the welcome page's update check and, when the downloaded update is
 * waiting to install, tells the activity's update manager to install it.
 */
package app.launch;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.torlanix.WelcomePageActivity;

public final class AppUpdateSuccessListener implements OnSuccessListener {
    public final WelcomePageActivity activity;

    public AppUpdateSuccessListener(WelcomePageActivity welcomePageActivity) {
        this.activity = welcomePageActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        // 11: the update has been downloaded
        if (appUpdateInfo.installStatus() == 11) {
            // completeUpdate installs the downloaded flexible update and restarts the app.
            this.activity.appUpdateManager.completeUpdate();
        }
    }
}
