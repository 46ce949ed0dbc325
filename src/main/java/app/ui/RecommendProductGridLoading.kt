/*
 * Draws a placeholder grid of product-card skeletons sized from the current screen width. The
 * column count sets a fixed card width, and a wrapping row lays out the requested number of
 * identical cards. Each card stacks a square shimmer block, two rounded shimmer bars standing in
 * for text, and a right-aligned row of two icon glyphs. From the custom UI setting, only the
 * background color is read.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.launch.ColorResIds
import compose.util.shimmerBrush as ShimmerBrush
import compose.util.dpToSp
import compose.util.iconFontFamily
import na.AppStrings
import res.ColorRes

/**
 * 推薦商品列表的骨架屏 loading，預設為 2 欄、6 個項目。
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun RecommendProductGridLoading(
    spanCount: Int = 2,
    itemCount: Int = 6,
    customUI: RecommendCustomUISetting = RecommendCustomUISetting(),
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // Reserves a 12dp gap on both outer edges and between each pair of columns, so two columns
    // need three gaps, or 36dp.
    val totalSpacing = ((spanCount + 1) * 12)
    // Splits the remaining width evenly; for example, a 360dp screen with two columns gives (360 -
    // 36) / 2 = 162dp per card, which is also the side of the square image block.
    val itemWidth = ((screenWidth.toFloat() - totalSpacing) / spanCount).dp

    // 0xFFFFFF carries no alpha, so the fallback is a fully transparent white
    val background = Color(customUI.backgroundColor ?: 0xFFFFFF)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When the grid spans the whole screen, spanCount cards plus their gaps fill the width
        // exactly, so cards wrap into rows of spanCount and SpaceEvenly spreads the leftover 12dp
        // gaps; rows are 10dp apart.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .background(background),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically)
        ) {
            // With the defaults, six cards in two columns make three rows; an itemCount of zero
            // draws no cards.
            repeat(itemCount) {
                Column(
                    modifier = Modifier
                        .width(itemWidth)
                        .background(colorResource(ColorResIds.white)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Modifier is immutable, so each child below builds its own chain from this
                    // empty base without affecting the others.
                    val defaultModifier = Modifier
                    // Square image placeholder, itemWidth on each side, painted with the shimmer
                    // brush.
                    Spacer(
                        modifier = defaultModifier.size(itemWidth).let {
                            it.background(ShimmerBrush())
                        }
                    )
                    Spacer(modifier = defaultModifier.height(8.dp))
                    Column(
                        modifier = defaultModifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The filler text is drawn in a transparent color, so only its box shows;
                        // the 40dp height and two-line limit make it look like a title block.
                        // Padding comes before clip and background, so the rounded shimmer bar
                        // sits 8dp in from each card edge.
                        Text(
                            text = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA\n",
                            modifier = defaultModifier.fillMaxWidth().height(40.dp)
                                .padding(horizontal = 8.dp)
                                .clip(RoundedCornerShape(8.dp)).background(ShimmerBrush()),
                            color = colorResource(ColorRes.transparent),
                            fontSize = dpToSp(14.dp),
                            maxLines = 2
                        )
                        Spacer(
                            modifier = defaultModifier.height(4.dp)
                        )
                        // A shorter one-line bar whose height follows the 14dp-sized text; the
                        // 100dp width includes the 8dp padding on each side, leaving an 84dp
                        // visible bar.
                        Text(
                            text = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA",
                            modifier = defaultModifier
                                .width(100.dp)
                                .padding(horizontal = 8.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(ShimmerBrush()),
                            color = colorResource(ColorRes.transparent),
                            fontSize = dpToSp(14.dp),
                            maxLines = 1
                        )
                        Spacer(modifier = defaultModifier.height(4.dp))
                        // align(End) pushes the icon row to the card's right edge instead of the
                        // column's start alignment.
                        Row(
                            modifier = defaultModifier.align(Alignment.End).padding(horizontal = 8.dp),
                        ) {
                            // The glyph comes from a string resource rendered in the icon font,
                            // centered vertically inside a 32dp box.
                            Text(
                                text = stringResource(AppStrings.icon_common_fav),
                                color = colorResource(ColorRes.cms_color_black_20),
                                fontSize = dpToSp(18.dp),
                                fontFamily = iconFontFamily(),
                                textAlign = TextAlign.Center,
                                modifier = defaultModifier.size(32.dp)
                                    .wrapContentHeight(Alignment.CenterVertically),
                            )
                            // Keeps a 4dp gap between the two icon boxes.
                            Spacer(modifier = defaultModifier.width(4.dp))
                            Text(
                                text = stringResource(AppStrings.icon_cart),
                                color = colorResource(ColorRes.cms_color_black_20),
                                fontSize = dpToSp(18.dp),
                                fontFamily = iconFontFamily(),
                                textAlign = TextAlign.Center,
                                modifier = defaultModifier.size(32.dp)
                                    .wrapContentHeight(Alignment.CenterVertically),
                            )
                        }
                    }
                }
            }
        }
    }
}
