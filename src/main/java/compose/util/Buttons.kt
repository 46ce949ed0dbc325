/*
 * Builds the app's two button styles. Both read their colours from AppColors.current, and
 * explicitly passed colours override the theme's.
 */
package compose.util

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * A filled button in the theme colour. Callers size the button with [modifier] or [buttonModifier]
 * and pad the label with [contentModifier], [textModifier] or [innerPadding]; [fontSize] and
 * [textSize] are the same thing.
 */
@Composable
fun ConfirmButton(
    text: String,
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    innerPadding: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    textSize: TextUnit = fontSize,
    textColor: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    val palette = AppColors.current
    // When no backgroundColor is given, the theme's primary colour is used. The same colour is
    // passed as the disabled background, so a disabled button keeps its fill.
    val background = if (backgroundColor.isSpecified) backgroundColor else palette.primary
    // modifier is applied first, then buttonModifier, so either one can size the button.
    Button(
        onClick = onClick,
        modifier = modifier.then(buttonModifier),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = background, disabledBackgroundColor = background),
    ) {
        // The label's modifiers chain in the order contentModifier, textModifier, innerPadding.
        // When no textSize is given, it falls back to fontSize, and if that is also Unspecified,
        // Text uses its style's size.
        Text(
            text = text,
            modifier = contentModifier.then(textModifier).then(innerPadding),
            color = if (textColor.isSpecified) textColor else palette.onPrimary,
            fontSize = textSize,
        )
    }
}

/** An outlined button with theme-coloured border and label. */
@Composable
fun OutlineButton(
    text: String,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    textSize: TextUnit = TextUnit.Unspecified,
    onClick: () -> Unit = {},
) {
    // The border and the label share this one colour, and the border is 1 dp wide.
    val color = AppColors.current.primary
    OutlinedButton(onClick = onClick, modifier = modifier, border = BorderStroke(1.dp, color)) {
        Text(text = text, modifier = contentModifier, color = color, fontSize = textSize)
    }
}
