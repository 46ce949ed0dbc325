/*
 * Keeps a flag saying whether Jooii recommendations are active in a private SharedPreferences
 * file, with false as the default. Every instance opens the same file, so all instances see the
 * same value.
 */
package app.cms

import android.content.Context
import preference.PreferenceProperty

class RecommendSettings(context: Context) {
    companion object {
        private const val RECOMMENDATION_SETTINGS = "com.torlanix.cms.RecommendationSettingSharedPrefs"
        private const val RECOMMENDATION_IS_JOOII_ACTIVE = "com.torlanix.cms.RecommendationSettingSharedPrefs.isJooiiActive"
    }
    private val prefs by lazy { context.getSharedPreferences(RECOMMENDATION_SETTINGS, android.content.Context.MODE_PRIVATE) }
    var isJooiiActive by PreferenceProperty(prefs, RECOMMENDATION_IS_JOOII_ACTIVE, false)
}
