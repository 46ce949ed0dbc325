/*
 * Reads a stored announcement from the activity's shared preferences as a JSON string. It decodes
 * the string with the shared Gson instance, or returns an empty Announcement when nothing is
 * stored.
 */
package app.version;

import android.content.SharedPreferences;

import com.torlanix.MainActivity;
import com.torlanix.data.model.appmain.Announcement;

import app.api.WebUrlBuilder;
import preferences.PreferencesProvider;

public final class AnnouncementStore {
    public SharedPreferences preferences;

    public AnnouncementStore(MainActivity mainActivity) {
        preferences = PreferencesProvider.get(mainActivity);
    }

    public final Announcement getAnnouncement() {
        SharedPreferences prefs = preferences;
        // Checking for the key first means an absent entry returns a new Announcement instead of
        // parsing the empty default string.
        if (prefs.contains("com.announcementsharepreferences.actions")) {
            return WebUrlBuilder.gson.fromJson(prefs.getString("com.announcementsharepreferences.actions", ""), Announcement.class);
        }
        return new Announcement();
    }

    /**
     * This constructor leaves preferences null, so getAnnouncement would throw
     * NullPointerException; use the activity constructor before reading.
     */
    public AnnouncementStore() {}
}
