package shoppingcart.designatepromotion

import android.transition.Transition

/** Once the expanding transition ends, every promotion of the holder's list is shown. */
internal class ExpandTransitionListener(private val holder: DesignatePaymentPromotionViewHolder) : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) {
        ShowChildrenAction(holder)()
    }

    override fun onTransitionStart(transition: Transition) {}
    override fun onTransitionCancel(transition: Transition) {}
    override fun onTransitionPause(transition: Transition) {}
    override fun onTransitionResume(transition: Transition) {}
}
