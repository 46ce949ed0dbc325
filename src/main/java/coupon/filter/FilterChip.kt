/*
 * Draws one filter option as a pill-shaped text chip whose background and text colour depend on
 * whether it is selected.
 */
package coupon.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import compose.util.AppColors
import compose.util.AppStyles
import res.ColorRes

@Composable
fun FilterChip(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean = false
) {
    val context = LocalContext.current
    val appColors = AppColors.current
    // The background is applied before the padding, so the pill, rounded by a 50 dp corner radius,
    // also covers the 12 by 4 dp padding around the text.
    Text(
        modifier = modifier
            .background(
                color = when (selected) {
                    // Selected chips use the theme primary colour at 10% opacity behind
                    // primary-coloured text; unselected chips use a fixed hex colour behind text
                    // coloured from a colour resource.
                    true -> appColors.primary.copy(alpha = .1f)
                    else -> Color(android.graphics.Color.parseColor("#F2F2F4"))
                },
                shape = RoundedCornerShape(50.dp)
            )
            .padding(horizontal = 12.dp, vertical = 4.dp),
        text = text,
        color = when (selected) {
            true -> appColors.primary
            else -> Color(context.getColor(ColorRes.cms_color_black_20))
        },
        fontSize = AppStyles.fontSize(14.dp)
    )
}
