/*
 * Renders a list of loyalty info entries as a two-column grid of tappable cells.
 * BrivaNorLoyaltyInfoLayout places one LoyaltyInfoItem per list entry in a FlowRow, passing each
 * entry's texts and click handler through unchanged. Each cell shows a bold title above a red left
 * text, an optional black right text and a right-arrow glyph.
 */
package brivanor.viewholder.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.brivanor.viewholder.BrivaNorLoyaltyInfo
import compose.util.AppStyles
import uikit.IconFont
import na.AppStrings
import res.ColorRes

@Composable
public fun LoyaltyInfoItem(modifier: Modifier = Modifier, title: String, leftText: String, rightText: String? = null, onClick: () -> Unit) {
    // The click handler covers the whole cell, including the title and the trailing spacer, not
    // just the arrow.
    Column(modifier = modifier.clickable(onClick = onClick), verticalArrangement = Arrangement.Top) {
        Text(text = title, color = colorResource(ColorRes.cms_color_black), fontSize = AppStyles.textSize(unscaledSize = 14.dp), fontWeight = FontWeight.Bold, modifier = Modifier)
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(4.dp))
        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
            Text(text = leftText, color = colorResource(ColorRes.cms_color_regularRed), fontSize = AppStyles.textSize(unscaledSize = 14.dp), modifier = Modifier)
            // When rightText is null, the arrow follows the red text directly after the 7dp gap.
            if (rightText != null) {
                Text(text = rightText, color = colorResource(ColorRes.cms_color_black), fontSize = AppStyles.textSize(unscaledSize = 14.dp), modifier = Modifier)
            }
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(7.dp))
            // Right arrow drawn as an icon-font glyph
            IconFont.Icon(contentDescription = stringResource(AppStrings.icon_common_right), tint = colorResource(ColorRes.cms_color_black), size = AppStyles.textSize(unscaledSize = 10.dp))
        }
        // This bottom gap is part of every cell, so it also adds 16dp below the last line of the
        // grid.
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(16.dp))
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
public fun BrivaNorLoyaltyInfoLayout(modifier: Modifier = Modifier, infoList: List<BrivaNorLoyaltyInfo>) {
    FlowRow(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalArrangement = Arrangement.Top) {
        for (info in infoList) {
            // Half the available width per item makes two cells per line; five entries wrap into
            // lines of 2, 2 and 1, with the lone last cell left-aligned by Arrangement.Start.
            LoyaltyInfoItem(title = info.title, leftText = info.leftText, rightText = info.rightText, modifier = Modifier.fillMaxWidth(0.5f), onClick = info.onClick)
        }
    }
}
