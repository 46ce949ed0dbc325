package dd

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.torlanix.module.infomodule.ui.detail.ui.InfoBasketLayout

/**
 * The auto-hide of an open info basket (slid down by its list's height and faded out): the switch is
 * off while it runs; at its end the basket stands closed, its list hidden.
 */
class AutoHideEndListener(private val layout: InfoBasketLayout) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        layout.switchLayout.isEnabled = false
    }

    override fun onAnimationEnd(animation: Animator) {
        layout.switchLayout.isEnabled = true
        layout.isAutoHidden = false
        layout.recyclerViewLayout.visibility = View.INVISIBLE
        layout.animateListener.onAutoHideEnd()
    }
}
