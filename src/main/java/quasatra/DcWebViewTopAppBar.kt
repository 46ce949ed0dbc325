/*
 * Renders a web view screen's top app bar with a bold title, a tappable hamburger glyph on the
 * left, and refresh and close buttons on the right. Colors and inspection mode are read once and
 * shared by the child controls, and each tap goes to a caller lambda. The two icon composables
 * turn an icon font string into a drawable, then a bitmap.
 */
package quasatra

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import compose.util.AppColors
import compose.util.AppStyles
import compose.util.AppStyles.customClickable
import na.AppStrings
import res.ColorRes
import app.view.util.IconDrawableFactory
import app.view.util.ThemeManager

/**
 * Only title is required; the three click callbacks default to empty lambdas, so unwired controls
 * still render but do nothing.
 */
@Composable
fun DcWebViewTopAppBar(
    modifier: Modifier = Modifier,
    title: String,
    onNavClick: () -> Unit = {},
    onActionClick: () -> Unit = {},
    onMenuClick: () -> Unit = {}
) {
    // The navigation lambda captures this: in preview, fontFamily becomes null and Text falls back
    // to its default font instead of the app font.
    val isInPreview = LocalInspectionMode.current
    // One color set feeds the title, background, glyph and both icon tints.
    val colors = AppColors.AppColorsProvider.current
    TopAppBar(
        title = {
            Text(
                text = title,
                color = colors.content(),
                fontSize = AppStyles.textSize(18.dp),
                fontWeight = FontWeight.Bold
            )
        },
        modifier = modifier,
        backgroundColor = colors.primary(),
        navigationIcon = {
            // hamburger glyph drawn as text with the icon font
            val content = LocalContext.current.getString(AppStrings.icon_hamburger)
            Text(
                text = content,
                modifier = Modifier
                    .padding(12.dp)
                    .customClickable(true) {
                        // The glyph is plain Text, so its tap handling comes from customClickable
                        // rather than an IconButton.
                        onNavClick()
                    },
                color = colors.content(),
                fontSize = AppStyles.textSize(20.dp),
                fontFamily = if (!isInPreview) AppStyles.fontFamily() else null
            )
        },
        actions = {
            IconButton(onClick = onActionClick) {
                RefreshIcon(colors.content())
            }
            IconButton(onClick = onMenuClick) {
                CloseIcon(colors.content())
            }
        }
    )
}

/**
 * Nothing is remembered, so each recomposition rebuilds the drawable and converts it to a bitmap.
 * In preview, a fixed color replaces the current theme's icon color.
 */
@Composable
fun CloseIcon(tint: Color) {
    val isInPreview = LocalInspectionMode.current
    Icon(
        bitmap = IconDrawableFactory.createStateDrawable(
            LocalContext.current,
            AppStrings.icon_common_close,
            // fixed color in preview, theme color at runtime
            iconColor = if (isInPreview) ColorRes.default_sub_theme_color else ThemeManager.currentTheme().iconColor
        ).toBitmap().asImageBitmap(),
        contentDescription = "close",
        tint = tint,
    )
}

/**
 * Built the same way as CloseIcon, with the reload glyph and a "refresh" content description.
 */
@Composable
fun RefreshIcon(tint: Color) {
    val isInPreview = LocalInspectionMode.current
    Icon(
        bitmap = IconDrawableFactory.createStateDrawable(
            LocalContext.current,
            AppStrings.icon_reload,
            // fixed color in preview, theme color at runtime
            iconColor = if (isInPreview) ColorRes.default_sub_theme_color else ThemeManager.currentTheme().iconColor
        ).toBitmap().asImageBitmap(),
        contentDescription = "refresh",
        tint = tint,
    )
}
