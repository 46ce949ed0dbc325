/*
 * Keeps an ad tracking id in the activity's shared preferences, with an expiry time one day after
 * it is saved; isTrackingActive is true only while an id is stored and that expiry is still in the
 * future.
 */
package ads.tracking;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import dates.DateRangeChecker;
import prefs.SharedPreferencesProvider;

public final class AdTrackingStore {

    public SharedPreferences preferences;

    public AdTrackingStore(FragmentActivity fragmentActivity) {
        this.preferences = SharedPreferencesProvider.get(fragmentActivity);
    }

    /**
     * Example: an id saved at time 1000 ms stores 86401000 as its time key. A check at 86400999
     * returns true, and one at 86401000 or later returns false. A missing time key reads as -1,
     * which also gives false.
     */
    public final boolean isTrackingActive() {
        boolean contains = this.preferences.contains("AdTrackingHelper.adtrackid");
        boolean z = false;
        if (!contains) {
            return false;
        }
        long j = this.preferences.getLong("AdTrackingHelper.timekey", -1);
        if (!(j == -1 || j <= System.currentTimeMillis())) {
            z = true;
        }
        return z;
    }

    public final void saveTrackingId(String str) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString("AdTrackingHelper.adtrackid", str);
        long currentTimeMillis = System.currentTimeMillis();
        int oneDay = DateRangeChecker.oneDay;
        // the saved id expires one day from now
        edit.putLong("AdTrackingHelper.timekey", currentTimeMillis + 86400000L);
        // commit writes both keys synchronously before returning, so a check made right after sees
        // the new values.
        edit.commit();
    }

    public AdTrackingStore() {}
}
