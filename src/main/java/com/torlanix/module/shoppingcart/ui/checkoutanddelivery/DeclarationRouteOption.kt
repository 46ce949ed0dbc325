package com.torlanix.module.shoppingcart.ui.checkoutanddelivery

import navigation.FragmentArgsBuilder
import router.InfoBuilder

/** The declaration page goes over the checkout step, so back returns to it. */
object DeclarationRouteOption : (InfoBuilder) -> Unit {
    override fun invoke(info: InfoBuilder) {
        info.fragmentArgs.transactionType = FragmentArgsBuilder.TransactionType.AddStack
    }
}
