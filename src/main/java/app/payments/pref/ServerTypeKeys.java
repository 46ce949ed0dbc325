/*
 * Holds the preferences key under which the server type name is stored.
 */
package app.payments.pref;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class ServerTypeKeys {

    public static final Preferences.Key<String> SERVER_TYPE_KEY = PreferencesKeys.stringKey("server_type");
}
