/*
 * Builds the add-ons section: a full-width white block with a header above a product carousel. The
 * header shows the add-ons title with the count in parentheses on the left, and a tappable see-all
 * label with an arrow icon on the right. A CardFactory from rememberCardFactory is handed to
 * AddOnsCarousel as its view collection. onItemClick is wired both to the header's see-all row and
 * to the carousel's onSeeAllClick, so either one triggers the same action.
 */
package brabedor

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import cardfactory.CardFactory
import cardfactory.rememberCardFactory
import compose.util.icon
import compose.util.toFontSize
import app.launch.ColorResIds
import app.launch.StringIds
import na.AppStrings
import res.ColorRes
import productcard.ProductCardEntity

/**
 * itemListSize is shown as the count and passed as totalCount independently of itemList, so it can
 * differ from itemList.size; with the defaults, an empty list and EmptyAction, the header is still
 * drawn and taps do nothing.
 */
@Composable
fun AddOnsLayout(
    index: Int,
    itemListSize: Int,
    itemList: List<ProductCardEntity> = emptyList(),
    storeOwner: ViewModelStoreOwner? = null,
    onItemClick: () -> Unit = EmptyAction,
) {
    // Obtained here and shared only with the carousel, which receives it as viewCollection.
    val state: CardFactory = rememberCardFactory()

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(id = ColorResIds.white))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
        ) {
            // Both header rows sit in this Box, pinned to its bottom edge at opposite sides,
            // inside 16dp side padding.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 12.dp)
            ) {
                Row (modifier = Modifier.align(Alignment.BottomStart), verticalAlignment = Alignment.CenterVertically) {
                    // alignByBaseline on both texts lines the 18dp title and the 14dp count up on
                    // their text baselines instead of centering them.
                    Text(
                        text = stringResource(id = StringIds.add_ons),
                        color = colorResource(id = ColorRes.cms_text_default_color),
                        fontSize = 18.dp.toFontSize(),
                        maxLines = 1,
                        modifier = Modifier
                            .alignByBaseline(),
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = "(${itemListSize})",
                        color = colorResource(id = ColorRes.cms_text_default_color),
                        fontSize = 14.dp.toFontSize(),
                        maxLines = 1,
                        modifier = Modifier
                            .alignByBaseline()
                    )
                }

                // clickable is applied before widthIn, so the tap area is the row itself, no wider
                // than 120dp.
                Row (
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .clickable {
                            onItemClick.invoke()
                        }
                        .widthIn(max = 120.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = StringIds.see_all),
                        color = colorResource(id = ColorRes.cms_color_regularBlue),
                        fontSize = 14.dp.toFontSize(),
                        maxLines = 1,
                    )
                    // The arrow is given as a string resource and a text size, in the same blue
                    // and 14dp size as the see-all label.
                    icon(
                        modifier = Modifier.padding(start = 5.dp),
                        icon = stringResource(id = AppStrings.icon_common_right_tiny),
                        color = colorResource(id = ColorRes.cms_color_regularBlue),
                        textSize = 14.dp.toFontSize()
                    )
                }
            }

            // The layout's index becomes the carousel's productListId.
            AddOnsCarousel(
                productListId = index,
                totalCount = itemListSize,
                products = itemList,
                viewCollection = state,
                storeOwner = storeOwner,
                onSeeAllClick = onItemClick
            )
        }
    }
}
