package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.cms.viewtype.CarouselStyle
import cardfactory.CardFactory
import cardmodel.ProductCardInfo
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import com.torlanix.product.SalePageDataSource
import kotlinx.coroutines.delay
import linkopener.LinkOpener
import oo.RecommendTracker

/**
 * The recommendation carousel: a title, the products as the tree's recommendation cards in a
 * horizontally scrolling row (or as a product grid for the grid style), the copyright wording and
 * a "view more" link to the section's url. A placeholder section shows the loading row instead.
 */
internal object ProductCarousel {

    /**
     * In [widthMode] the row's cards share the screen width by the setting's column count, otherwise
     * each card is [CARD_WIDTH] wide; [isAutoPlay] moves the row one card on every [AUTO_PLAY_INTERVAL_MS].
     */
    @Composable
    operator fun invoke(
        isPlaceholder: Boolean = false,
        carouselItems: List<ProductCardInfo> = emptyList(),
        customUISetting: RecommendCustomUISetting = RecommendCustomUISetting(),
        viewMoreUrl: String? = null,
        carouselStyle: CarouselStyle = CarouselStyle.Carousel,
        isAutoPlay: Boolean = false,
        widthMode: Boolean = false,
    ) {
        // A placeholder returns before anything else is read, so the other arguments are ignored.
        if (isPlaceholder) {
            RecommendProductCarouselLoading()
            return
        }
        val context = LocalContext.current
        // Without a background color the modifier stays empty, so the column draws no background
        // of its own.
        val background = customUISetting.backgroundColor?.let { Modifier.background(Color(it)) } ?: Modifier
        Column(modifier = Modifier.fillMaxWidth().then(background)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight 1f lets the title fill the row and pushes the view-more link to its end.
                Text(
                    text = customUISetting.title,
                    fontSize = customUISetting.titleSize.sp,
                    fontWeight = customUISetting.titleFontWeight,
                    modifier = Modifier.weight(1f).padding(
                        start = customUISetting.titleMarginStart.dp,
                        top = customUISetting.titleMarginTop.dp,
                        bottom = customUISetting.titleMarginBottom.dp,
                    ),
                )
                // A null or blank url drops the link, so the click handler only ever opens a
                // non-blank url.
                if (!viewMoreUrl.isNullOrBlank()) {
                    Text(
                        text = stringResource(com.torlanix.R.string.product_carousel_view_more),
                        modifier = Modifier
                            .clickable { LinkOpener.open(viewMoreUrl, context) }
                            .padding(horizontal = customUISetting.itemBorderMargin.dp),
                    )
                }
            }
            // Remembered without keys, one tracking info lasts as long as this composition and is
            // shared by whichever of the grid or row is shown, even when the style changes.
            val trackingInfo = remember { RecommendProductTrackingInfo() }
            // Every style other than Grid falls through to the horizontal row.
            if (carouselStyle == CarouselStyle.Grid) {
                RecommendProductGrid(
                    products = carouselItems.map(SalePageDataSource::cardOf),
                    uiSetting = customUISetting,
                    trackingInfo = trackingInfo,
                )
            } else {
                CarouselRow(carouselItems, customUISetting, trackingInfo, isAutoPlay, widthMode)
            }
            if (customUISetting.copyRight.copyRight.isNotBlank()) {
                Text(
                    text = customUISetting.copyRight.copyRight,
                    fontSize = 11.sp,
                    modifier = Modifier.padding(horizontal = customUISetting.itemBorderMargin.dp, vertical = 6.dp),
                )
            }
        }
    }

    /** The carousel or grid of [style] with no products of its own. */
    @Composable
    operator fun invoke(style: CarouselStyle, widthMode: Boolean) = invoke(carouselStyle = style, widthMode = widthMode)

    /** Shows [showOptions] in the [templateMedel] layout, or in [style] when no template is given. */
    @Composable
    fun show(
        isAutoPlay: Boolean,
        style: CarouselStyle,
        imageConfig: RecommendCustomUISetting,
        showOptions: List<ProductCardInfo>,
        templateMedel: CarouselStyle? = null,
    ) = invoke(
        carouselItems = showOptions,
        customUISetting = imageConfig,
        carouselStyle = templateMedel ?: style,
        isAutoPlay = isAutoPlay,
    )

    /**
     * Holds the lazy list state that the auto-play loop scrolls, and gives each card a fixed dp
     * width.
     */
    @Composable
    private fun CarouselRow(
        items: List<ProductCardInfo>,
        uiSetting: RecommendCustomUISetting,
        trackingInfo: RecommendProductTrackingInfo,
        isAutoPlay: Boolean,
        widthMode: Boolean,
    ) {
        // May be null; cards are then still created and released but never bound.
        val storeOwner = LocalViewModelStoreOwner.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // Remembered once, the factory keeps the tracking info from the first composition.
        val factory = remember { RecommendCardFactory(CardFactory(), RecommendTracker(), trackingInfo) }
        val state = rememberLazyListState()
        val margin = uiSetting.itemBorderMargin
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        // Content padding plus spacing put itemColumnCount + 1 margins across the screen. For
        // example, at 360 dp wide with 2 columns and margin 10: (360 - 3 × 10) / 2 = 165 dp, with
        // integer division dropping any remainder.
        val cardWidth = if (widthMode) (screenWidthDp - (uiSetting.itemColumnCount + 1) * margin) / uiSetting.itemColumnCount else CARD_WIDTH
        // With one card or none there is nothing to cycle, so no loop starts.
        if (isAutoPlay && items.size > 1) {
            // Keyed on items, the loop restarts when the list changes and stops when the row
            // leaves composition.
            LaunchedEffect(items) {
                while (true) {
                    delay(AUTO_PLAY_INTERVAL_MS)
                    // Past the last card the row starts over from the first.
                    state.animateScrollToItem(if (state.canScrollForward) state.firstVisibleItemIndex + 1 else 0)
                }
            }
        }
        // Puts the margin at both ends and between cards, which the widthMode formula counts.
        LazyRow(
            state = state,
            contentPadding = PaddingValues(horizontal = margin.dp),
            horizontalArrangement = Arrangement.spacedBy(margin.dp),
        ) {
            // Keys by sale page id, so ids must be unique within the list; each update releases
            // the reused card before binding it to the new product.
            items(items, key = ProductCardInfo::salePageId) { product ->
                AndroidView(
                    factory = factory,
                    modifier = Modifier.width(cardWidth.dp),
                    update = { card ->
                        card.release()
                        if (storeOwner != null) card.bind(storeOwner, lifecycleOwner, product.salePageId)
                    },
                )
            }
        }
    }

    /**
     * Card width in dp when widthMode is off.
     */
    private const val CARD_WIDTH = 140
    /**
     * Milliseconds between auto-play steps.
     */
    private const val AUTO_PLAY_INTERVAL_MS = 3000L
}
