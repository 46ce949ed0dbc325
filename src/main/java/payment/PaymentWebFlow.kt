package payment

import app.navigation.NavigationTarget

/** A payment that finishes on web pages: it may claim a url the pay page opens. */
interface PaymentWebFlow : PaymentProcessor {
    fun handleUrl(url: String): NavigationTarget?
}
