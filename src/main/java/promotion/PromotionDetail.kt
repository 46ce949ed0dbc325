package promotion

import promotion2.PromotionItem

/** Detail dialog of a cart promotion: its message and the buttons that apply it. */
data class PromotionDetail(val message: String?, val leftButton: PromotionButton?, val rightButton: PromotionButton?) {
    /** A button of the dialog: [action] is applied to the promotion [item]. */
    data class PromotionButton(val text: String?, val item: PromotionItem, val action: String)
}
