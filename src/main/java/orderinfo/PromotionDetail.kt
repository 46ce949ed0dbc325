package orderinfo

/** A message of the quick checkout popup with its two buttons. */
data class PromotionDetail(
    val message: String?,
    val primaryAction: PromotionButton,
    val secondaryAction: PromotionButton,
) {
    /** A button: its label, the action name and the action's value (e.g. a url). */
    data class PromotionButton(val text: String?, val action: String?, val actionValue: String?)
}
