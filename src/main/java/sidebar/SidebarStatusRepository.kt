/*
 * Contract for a sidebar enabled flag plus clearing. The factory reads multiLayerCategoryEnabled
 * on each call and returns SidebarStatusStore when it is true and AlertOkAction when it is false.
 */
package sidebar

import com.torlanix.base.config.AppConfig2

interface SidebarStatusRepository {
    fun isEnabled(): Boolean
    fun clear()
    fun setEnabled(enabled: Boolean)

    object SidebarStatusFactory {
        @JvmStatic
        fun provide(): SidebarStatusRepository {
            return when (AppConfig2.getAppSettingConfig().multiLayerCategoryEnabled) {
                true -> SidebarStatusStore
                false -> AlertOkAction
            }
        }
    }
}
