/*
 * Draws a Material top app bar with a bold title and a text back glyph, both styled from the app's
 * colour and style helpers.
 */
package topbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import compose.util.AppColors
import compose.util.AppStyles

/** A web page's top bar: [titleString], and the [backIcon] glyph that runs [onNavigationAction]. */
@Composable
fun BackTopAppBar(titleString: String, backIcon: String, onNavigationAction: () -> Unit) {
    // The colours come from the composition, so the bar follows whatever set an enclosing provider
    // supplies.
    val colors = AppColors.AppColorsProvider.current
    // The back glyph is plain Text: clickable comes before padding, so the 12 dp padding is part
    // of the tap area.
    TopAppBar(
        backgroundColor = colors.a(),
        title = { Text(text = titleString, color = colors.e(), fontSize = AppStyles.b(18.dp), fontWeight = FontWeight.Bold) },
        navigationIcon = {
            Text(
                text = backIcon,
                modifier = Modifier.clickable(onClick = onNavigationAction).padding(12.dp),
                color = colors.e(),
                fontSize = AppStyles.b(20.dp),
                fontFamily = AppStyles.c(),
            )
        },
    )
}
