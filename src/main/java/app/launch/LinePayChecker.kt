/*
 * True when AppPageType.from classifies the URL as either LinePayConfirm or LinePayCancel, so both
 * return pages match.
 */
package app.launch

import app.navigation.AppPageType

internal class LinePayChecker : (String) -> Boolean {
    companion object {
        val instance: LinePayChecker = LinePayChecker()
    }

    override fun invoke(url: String): Boolean {
        return AppPageType.from(url) === AppPageType.LinePayConfirm || AppPageType.from(url) === AppPageType.LinePayCancel
    }
}
