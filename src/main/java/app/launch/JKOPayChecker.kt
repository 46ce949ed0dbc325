/*
 * True only when AppPageType.from classifies the URL as JKOPay; the shared instance holds no
 * state.
 */
package app.launch

import app.navigation.AppPageType

internal class JKOPayChecker : (String) -> Boolean {
    companion object {
        val instance: JKOPayChecker = JKOPayChecker()
    }

    override fun invoke(url: String): Boolean {
        return AppPageType.from(url) === AppPageType.JKOPay
    }
}
