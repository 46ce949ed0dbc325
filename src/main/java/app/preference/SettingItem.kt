package app.preference

/**
 * One row of the settings list; [type] tells the adapter which row layout to use.
 */
interface SettingItem {
    val type: Int
    val title: String
    val summary: String
    var isChecked: Boolean

    fun getIconRes(): Int

    fun setSummary(summary: String)
}
