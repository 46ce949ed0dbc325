/*
 * Holds the preferences key under which the publishable key string is stored.
 */
package app.payments.pref;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class PublishableKeys {

    public static final Preferences.Key<String> PUBLISHABLE_KEY = PreferencesKeys.stringKey("publishable_key");
}
