/*
 * Turns a custom UI section into a view. A bar icon becomes a centred white label showing its
 * custom name, or the navigation controller's title for its action when there is none. The search
 * bar becomes a dark-grey label on a rounded white box. Any other section gives null, so callers
 * must skip it.
 */
package app.customui.engine

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.torlanix.R
import com.torlanix.data.model.customui.screen.page.section.CustomUIBarIconData
import com.torlanix.data.model.customui.screen.page.section.CustomUISearchBarData
import com.torlanix.data.model.customui.screen.page.section.CustomUISectionWrapper

/** Draws a custom UI section: a bar icon as its name, the search bar as a search box; other sections draw nothing. */
class CustomUIRenderEngine(private val context: Context) {
    fun renderSection(section: CustomUISectionWrapper): View? = when (section) {
        is CustomUIBarIconData -> label(section.customName?.text ?: CustomUINavController(context).titleOf(section.action))
        is CustomUISearchBarData -> label(context.getString(R.string.custom_ui_search)).apply {
            // This overrides the white text that label() sets, which would not show on the white
            // background.
            setTextColor(Color.DKGRAY)
            background = GradientDrawable().apply {
                // The radius is in pixels, not dp, so the rounding looks different on screens of
                // different density.
                cornerRadius = 32f
                setColor(Color.WHITE)
            }
        }
        else -> null
    }

    private fun label(text: String?) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }
}
