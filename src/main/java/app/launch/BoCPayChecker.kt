/*
 * True only when AppPageType.from classifies the URL as BoCPay; the shared instance holds no
 * state.
 */
package app.launch

import app.navigation.AppPageType

internal class BoCPayChecker : (String) -> Boolean {
    companion object {
        val instance: BoCPayChecker = BoCPayChecker()
    }

    override fun invoke(url: String): Boolean {
        return AppPageType.from(url) === AppPageType.BoCPay
    }
}
