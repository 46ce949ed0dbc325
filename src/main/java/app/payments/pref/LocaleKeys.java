/*
 * Holds the preferences key under which a locale is stored as a string.
 */
package app.payments.pref;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class LocaleKeys {

    public static final Preferences.Key<String> LOCALE_KEY = PreferencesKeys.stringKey("locale");
}
