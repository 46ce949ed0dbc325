/*
 * Draws the app bar's navigation button with an empty visible title; pressing it opens the side
 * bar route from the given activity.
 */
package app.quasatra.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torlanix.quasatra.QuasaTraActivity
import components.NavigationIconButton
import na.AppStrings

@Composable
internal fun AppBarContent(
    quasaTraActivity: QuasaTraActivity,
) {
    NavigationIconButton(
        title = "",
        contentDescription = stringResource(AppStrings.icon_hamburger),
        action = NavToSideBarAction(quasaTraActivity),
    )
}
