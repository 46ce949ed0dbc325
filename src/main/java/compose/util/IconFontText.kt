package compose.util

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

/** One symbol of the app's icon font (e.g. an arrow), in [color] at [fontSize]. */
@Composable
fun IconFontText(modifier: Modifier = Modifier, symbol: String, color: Color, fontSize: TextUnit) {
    Text(text = symbol, modifier = modifier, color = color, fontSize = fontSize, fontFamily = iconFontFamily(), maxLines = 1)
}

@Composable
fun icon(modifier: Modifier = Modifier, icon: String, color: Color, textSize: TextUnit) =
    IconFontText(modifier = modifier, symbol = icon, color = color, fontSize = textSize)
