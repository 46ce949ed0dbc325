package uikit

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

/** The app's icon font ("iconEditor.ttf") in Compose: an icon is its glyph, named by [contentDescription]. */
object IconFont {
    @Composable
    fun Icon(contentDescription: String, tint: Color, size: TextUnit) {
        val assets = LocalContext.current.assets
        Text(text = contentDescription, color = tint, style = TextStyle(fontSize = size, fontFamily = FontFamily(Font("fonts/iconEditor.ttf", assets))))
    }
}
