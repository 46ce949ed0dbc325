package app.search.viewholder

import androidx.compose.runtime.Composable
import app.ui.ProductCarousel
import app.ui.RecommendCustomUISetting
import app.cms.viewtype.CarouselStyle
import ixrorix.filter.SwitchFilterItem

// Composable content that renders the recommended products as a carousel.
class SearchPageRecommendProductContent(private val data: SwitchFilterItem): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The carousel template is always CarouselStyle.Carousel. Only autoplay and the
        // option-driven fields change from one item to the next.
        ProductCarousel.show(
            isAutoPlay = data.isEnabled,
            style = data.filterOptions.style,
            imageConfig = RecommendCustomUISetting(
                data.filterOptions.uiSetting, copyRight = RecommendCustomUISetting.CopyRight(
                    data.filterOptions.copyRight
                )
            ),
            showOptions = data.filterOptions.showOptions,
            templateMedel = CarouselStyle.Carousel
        )
    }
}
