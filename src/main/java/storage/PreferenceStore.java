package storage;

import android.content.Context;
import android.content.SharedPreferences;

import preferences.PreferencesProvider;

/** The app's shared preferences, under the name the coupon stores read them by. */
public final class PreferenceStore {
    private PreferenceStore() { }

    public static SharedPreferences getPreferences(Context context) {
        return PreferencesProvider.get(context);
    }
}
