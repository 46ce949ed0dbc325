/*
 * A full-width, 48dp-tall radio button for filter choices that carries the filter it stands for,
 * set and read through setData and getData. Its indicator shows the theme color only when checked
 * and is transparent otherwise, and TintUtils then tints the button with the theme color and a
 * regular black-40 color.
 */
package ixrorix.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.graphics.drawable.DrawableCompat
import boardfilter.IxroRixFilter
import res.ColorRes
import app.launch.AppContextHolder
import app.launch.DrawableIds
import theme.ColorType
import app.view.util.StringChecks
import app.view.util.ThemeManager
import tint.TintUtils
import display.DimensionUtils

@SuppressLint("ViewConstructor")
internal class IxroRixFilterRadioButton @JvmOverloads constructor(
    context: Context,
    defStyle: Int = android.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, null, defStyle) {

    private var data: IxroRixFilter? = null

    init {
        // Height comes from converting 48dp to pixels with the app context rather than this view's
        // context.
        val height = DimensionUtils.dpToPx(AppContextHolder.context, 48f)
        layoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, height)
        gravity = Gravity.CENTER_VERTICAL

        val drawable = context.resources.getDrawable(DrawableIds.salepage_order_radio_btn)
        val themeColor: Int = ThemeManager.getInstance().getThemeColor(
            StringChecks.getInstance()
        )
        // Wraps and mutates the drawable so the tint applies to this button's copy instead of the
        // shared drawable.
        val tintList = DrawableCompat.wrap(drawable).mutate()
        // State lists match in order: checked gets the theme color, while unchecked and the empty
        // fallback state get transparent.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf()
            ),
            intArrayOf(themeColor, Color.TRANSPARENT, Color.TRANSPARENT)
        )
        DrawableCompat.setTintList(tintList, colorStateList)
        buttonDrawable = tintList
        val themeColor2: Int = ThemeManager.getInstance().getThemeColor(
            StringChecks.getInstance()
        )
        TintUtils.setTint(
            this,
            themeColor2,
            ThemeManager.getInstance().getColor(Color.BLACK, ColorRes.cms_color_black_40, ColorType.regularColor.name)
        )
    }

    fun getData(): IxroRixFilter? = data

    @SuppressLint("SetTextI18n")
    fun setButtonText(text: String) {
        // Add space to separate indicator and text.
        setText("  $text")
    }

    fun setData(ixroRixFilter: IxroRixFilter) {
        data = ixroRixFilter
    }
}
