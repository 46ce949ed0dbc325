package app.loyalty.dialog

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

class DialogLayoutSetup(
    layout: ConstraintLayout,
    private val dialog: LoyaltyPointDialog,
) : Runnable {
    /**
     * Runs once before the first draw, when the container has its measured size.
     */
    override fun run() {
        val intercept = View(dialog.context)
        // The window is sized to the container, and a full-size view is added behind it, so taps
        // outside the content area reach the dismiss listener.
        dialog.window?.setLayout(
            dialog.containerLayout.width,
            dialog.containerLayout.height,
        )
        dialog.window?.addContentView(
            intercept,
            ViewGroup.LayoutParams(
                dialog.containerLayout.width,
                dialog.containerLayout.height,
            ),
        )
        intercept.setOnClickListener(DismissOnClickListener(dialog))
        dialog.containerLayout.bringToFront()

        dialog.detailText.visibility = View.GONE
        dialog.redeemAlarmText.visibility = View.GONE
        dialog.redeemHintText.visibility = View.GONE
        // Recomputes the hint, alarm and button state from the prefilled text after the views
        // above are hidden.
        dialog.refreshRedeemState(
            dialog.redeemPriceEditText.text.toString(),
            dialog.data.maxDiscountPrice,
        )
        // The transition is set last so the initial visibility changes are not animated.
        dialog.containerLayout.layoutTransition = LayoutTransition()
    }
}
