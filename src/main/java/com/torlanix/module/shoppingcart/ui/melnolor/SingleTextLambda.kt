/*
 * Writes the text of a SingleText value into the popup's textTertiary view.
 */
package com.torlanix.module.shoppingcart.ui.melnolor

internal class SingleTextLambda(private val popup: MelnoLorOrderInfoPopup) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val singleText = value as MelnoLorViewModel.SingleText
        val binding = popup.binding
        binding.textTertiary.text = singleText.text
    }
}
