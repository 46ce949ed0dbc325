/*
 * Dialog button listener whose click finishes the activity held by a shared ActivityHolder.
 */
package app.launch;

import android.content.DialogInterface;

public final class ActivityFinishListener2 implements DialogInterface.OnClickListener {

    public final ActivityHolder holder;

    public ActivityFinishListener2(ActivityHolder activityHolder) {
        this.holder = activityHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any button index gives the same result, because i is never read.
        this.holder.activity.finish();
    }
}
