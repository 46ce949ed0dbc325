/*
 * Opens the side bar route from the activity, applying InfoConfigurer to the route info before
 * navigating with a null second argument.
 */
package app.quasatra.ui

import com.torlanix.quasatra.QuasaTraActivity
import routes.navigationPageRoute

internal class NavToSideBarAction(
    private val activity: QuasaTraActivity,
) : () -> Unit {
    override fun invoke() {
        with(receiver = activity) {
            navigationPageRoute().apply {
                withInfo(InfoConfigurer.instance)
            }.navigate(this@with, null)
        }
    }
}
