/*
 * Holds one composable lambda that shows a ProductCarousel in grid style with widthMode enabled.
 */
package app.listitem

import androidx.compose.runtime.Composable
import app.ui.ProductCarousel
import app.cms.viewtype.CarouselStyle

object CategoryComposables {
    // @formatter:off
    val composableLambda: @Composable () -> Unit = {
        ProductCarousel(style = CarouselStyle.Grid, widthMode = true)
        // @formatter:on
    }
}
