package app.listitem

import android.graphics.Color
import androidx.compose.runtime.Composable
import app.promotion.SectionConfig
import app.ui.ProductCarousel
import app.ui.RecommendCustomUISetting
import app.cms.viewtype.CarouselStyle

class RecommendProductContent(
    private val section: SectionConfig
) {

    @Composable
    fun Content() {
        // The carousel style and the background colour are fixed here and do not depend on the
        // section.
        ProductCarousel(
            isPlaceholder = section.isPlaceholder,
            carouselItems = section.filterOptions.items,
            customUISetting = RecommendCustomUISetting(
                title = section.filterOptions.title,
                copyRight = RecommendCustomUISetting.CopyRight(
                    copyRight = section.filterOptions.copyRight
                ),
                backgroundColor = Color.parseColor("#F8F8F8")
            ),
            viewMoreUrl = section.filterOptions.url,
            carouselStyle = CarouselStyle.Carousel
        )
    }
}
