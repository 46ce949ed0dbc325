/*
 * Lays out a product card's skeleton in a column of fixed width. Each block paints its own shimmer
 * brush, and fixed spacers of 8 dp and 4 dp part the image from the first line and the first line
 * from the second.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import compose.util.shimmerBrush

/** One placeholder product card of [itemWidth]: a square image block and two text lines, shimmering. */
@Composable
fun RecommendProductLoadingItem(itemWidth: Dp) {
    Column(modifier = Modifier.width(itemWidth)) {
        // Both sides are itemWidth, so the image block stays square at any card width: 160.dp
        // gives 160 by 160.
        Spacer(modifier = Modifier.size(itemWidth).background(shimmerBrush()))
        Spacer(modifier = Modifier.height(8.dp))
        // clip comes before background, so the shimmer is painted inside the rounded corners.
        Spacer(modifier = Modifier.fillMaxWidth().height(20.dp).clip(RoundedCornerShape(8.dp)).background(shimmerBrush()))
        Spacer(modifier = Modifier.height(4.dp))
        // Half the card's width, so 80.dp on a 160.dp card, which makes this line shorter than the
        // first.
        Spacer(modifier = Modifier.width(itemWidth / 2).height(16.dp).clip(RoundedCornerShape(8.dp)).background(shimmerBrush()))
    }
}
