/*
 * Dialog confirm handler that reads the stored announcement through its version checker and then
 * opens the app navigator with the checker's activity.
 */
package app.version;

import android.content.DialogInterface;

import navigation.AppNavigator;

public final class ConfirmClickListener
        implements DialogInterface.OnClickListener {

    public final AppVersionChecker owner;

    public ConfirmClickListener(AppVersionChecker checker) {
        owner = checker;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppVersionChecker checker = owner;
        checker.announcementStore.getAnnouncement();
        // Navigation uses the checker's activity, so that activity must be set before the dialog
        // is clicked.
        AppNavigator.getInstance().open(checker.activity);
    }
}
