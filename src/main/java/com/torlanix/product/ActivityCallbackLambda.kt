/*
 * Wraps the activity so invoking it refreshes its back-in-stock alert.
 */
package com.torlanix.product

class ActivityCallbackLambda(private val activity: ProductPageActivity) : () -> Unit {
    override fun invoke() {
        activity.refreshBackInStockAlert()
    }
}
