/*
 * True only when AppPageType.from classifies the URL as ICashPay; the shared instance holds no
 * state.
 */
package app.launch

import app.navigation.AppPageType

internal class ICashPayChecker : (String) -> Boolean {
    companion object {
        val instance: ICashPayChecker = ICashPayChecker()
    }

    override fun invoke(url: String): Boolean {
        return AppPageType.from(url) === AppPageType.ICashPay
    }
}
