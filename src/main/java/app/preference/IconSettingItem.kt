/*
 * Setting item carrying only an icon resource and a title, with every other member fixed.
 */
package app.preference

import androidx.annotation.DrawableRes

class IconSettingItem(
    @DrawableRes private val iconRes: Int,
    override val title: String,
) : SettingItem {

    override val summary: String get() = ""

    override fun getIconRes(): Int = iconRes

    override fun setSummary(summary: String) {
    }

    /**
     * Assignments are dropped, so this always reads false.
     */
    override var isChecked: Boolean
        get() = false
        set(value) {}

    override val type: Int
        get() = 22
}
