/*
 * Wraps one Activity in a final field so that listeners can share a reference to it.
 */
package app.launch;

import android.app.Activity;

public final class ActivityHolder {

    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
