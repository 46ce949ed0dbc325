/*
 * Applies a BannerState to the popup's detail button and its included banner. When isVisible is
 * true, the button gets the theme's button styling and the banner is hidden. Otherwise, the
 * button's background is recolored and the banner shows the message, if there is one.
 */
package melnolor.popup

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.view.util.ThemeManager
import com.torlanix.module.shoppingcart.ui.melnolor.MelnoLorOrderInfoPopup

internal class ProgressVisibilityUpdater(
    private val popup: MelnoLorOrderInfoPopup
) : (BannerState) -> Unit {

    override fun invoke(banner: BannerState) {
        val bannerView = popup.binding.included.root
        if (banner.isVisible) {
            val tm = ThemeManager.getInstance()
            tm.applyButtonTheme(popup.binding.textDetail)
            bannerView.visibility = View.GONE
        } else {
            val ctx = popup.binding.textDetail.background
            // Only a GradientDrawable background is recolored; a background of any other type is
            // left as it is.
            if (ctx is GradientDrawable) {
                ctx.setColor(Color.parseColor("#D8D8D8"))
            }
            // With a blank message, the banner keeps whatever visibility it already had.
            if (banner.message.isNotBlank()) {
                bannerView.visibility = View.VISIBLE
                val textMessage = popup.binding.included.textMessage
                textMessage.text = banner.message
                // textSize takes scaled pixels, so the size is given in sp and scaled once by
                // the display density and font scale.
                textMessage.textSize = 14f
            }
        }
    }
}
