package app.version

import androidx.core.content.edit
import com.torlanix.MainActivity
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.appmain.ForceLogoutVersion

/**
 * Forces a logged-in member to log in again once the installed app reaches a version on the shop's
 * forced-logout list: the newest listed version not above the installed one applies, once.
 */
class AppVersionChecker(@JvmField val activity: MainActivity) {
    @JvmField
    val announcementStore = AnnouncementStore(activity)

    /** The listed version that now forces a logout (its message is [VersionInfo.displayName]), or null. */
    fun findForceLogoutVersion(versions: List<ForceLogoutVersion>, installedVersion: String): VersionInfo? {
        if (!AppConfig2.isLoggedIn()) return null
        val installed = toVersionInfo(installedVersion, null)
        val comparator = VersionComparator(this)
        val target = versions.filter { !it.Version.isNullOrEmpty() }
            .map { toVersionInfo(it.Version!!, it.Message) }
            .sortedWith(comparator)
            .firstOrNull { comparator.compare(it, installed) >= 0 }
            ?: return null
        val prefs = announcementStore.preferences
        if (prefs.getString(KEY_DONE_VERSION, null) == target.name) return null
        prefs.edit { putString(KEY_DONE_VERSION, target.name) }
        return target
    }

    private fun toVersionInfo(version: String, message: String?) = VersionInfo().apply {
        name = version
        displayName = message
        versionParts = ArrayList(version.split('.').map { it.trim().toIntOrNull() ?: 0 })
    }

    companion object {
        const val KEY_DONE_VERSION = "com.torlanix.force.logout.done.version"

        @JvmStatic
        fun hasIndex(index: Int, list: List<*>) = index in list.indices
    }
}
