/*
 * Draws a placeholder row: a full-width, white, horizontally scrolling LazyRow holding four
 * fixed-width loading items spaced 6 dp apart.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.launch.ColorResIds

@Composable
fun RecommendProductCarouselLoading() {
    // With four 130 dp items and three 6 dp gaps the content is 538 dp wide, so the row scrolls
    // wherever the screen is narrower.
    val itemWidth = 130.dp
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = ColorResIds.white)),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        items(4) {
            RecommendProductLoadingItem(itemWidth = itemWidth)
        }
    }
}
