/*
 * Copies the three footer strings from a FooterTexts value into the popup's matching footer text
 * views.
 */
package com.torlanix.module.shoppingcart.ui.melnolor

internal class PriceTextLambda(private val popup: MelnoLorOrderInfoPopup) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val texts = value as MelnoLorViewModel.FooterTexts
        val binding = popup.binding
        binding.textFooter2.text = texts.footer2
        binding.textFooter3.text = texts.footer3
        binding.textFooter1.text = texts.footer1
    }
}
