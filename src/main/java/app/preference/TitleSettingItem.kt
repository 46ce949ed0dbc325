/*
 * Setting item with only a title, which must be assigned before it is first read or the lateinit
 * access throws.
 */
package app.preference

class TitleSettingItem : SettingItem {

    override val type: Int
        get() = 21

    override lateinit var title: String

    override val summary: String get() = ""

    override fun getIconRes(): Int = 0

    override fun setSummary(summary: String) {
    }

    override var isChecked: Boolean
        get() = false
        set(value) {}
}
