/*
 * Draws the shopping cart's top app bar. It shows a bold title and a navigation icon rendered as
 * text chosen by IconType, which calls onBackClick when tapped. It also has an invisible 40 by 40
 * dp action area that calls onDebug only on a long press. Both callbacks are wrapped in remembered
 * function objects keyed on the callback, so a new wrapper is made only when the callback passed
 * in changes.
 */
package app.shoppingcart.ui

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import compose.util.AppColors
import compose.util.AppStyles
import navigationbar.IconType
import na.AppStrings

@Composable
fun ShoppingCartTopAppBar(
    icon: IconType,
    title: String,
    onBackClick: () -> Unit,
    onDebug: () -> Unit,
) {
    // The palette is read from the provider's current value, and one colour from it is shared by
    // the title and the icon text.
    val colors = AppColors.AppColorsProvider.current
    // In the action area, indication is null so a press shows no ripple, and onClick is NoOpAction
    // so a short tap does nothing.
    TopAppBar(
        backgroundColor = colors.a(),
        title = {
            Text(
                text = title,
                color = colors.e(),
                fontSize = AppStyles.b(18.dp),
                fontWeight = FontWeight.Bold,
            )
        },
        navigationIcon = {
            Text(
                text = when (icon) {
                    IconType.Back -> stringResource(id = AppStrings.icon_common_back)
                    IconType.Close -> stringResource(id = AppStrings.icon_common_close)
                    // Nothing renders empty text, but the padded Text still carries onBackClick,
                    // so a tap in that spot still triggers back.
                    IconType.Nothing -> ""
                },
                modifier = AppStyles.d(
                    modifier = Modifier.padding(12.dp),
                    isDark = true,
                    onClick = remember(onBackClick) { BackClickAction(onBackClick) },
                ),
                color = colors.e(),
                fontSize = AppStyles.b(20.dp),
                fontFamily = AppStyles.c(),
            )
        },
        actions = {
            // Invisible area that triggers onDebug on long press
            Spacer(
                modifier = Modifier.Companion
                    .width(40.dp)
                    .height(40.dp)
                    .combinedClickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                        onLongClick = remember(onDebug) { DebugClickAction(onDebug) },
                        onClick = NoOpAction,
                    )
            )
        },
    )
}
