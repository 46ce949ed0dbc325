/*
 * True only when AppPageType.from classifies the URL as PayChannelReturn; the companion holds one
 * shared instance.
 */
package app.launch

import app.navigation.AppPageType

internal class PayChannelReturnChecker : (String) -> Boolean {
    companion object {
        val instance: PayChannelReturnChecker = PayChannelReturnChecker()
    }

    override fun invoke(url: String): Boolean {
        return AppPageType.from(url) === AppPageType.PayChannelReturn
    }
}
