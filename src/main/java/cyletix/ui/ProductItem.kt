/*
 * Renders one selectable gift as a white row with a checkbox icon, a product image, tag text and,
 * when the gift is selected, a "再選一件" link, followed by one CyleTixRow per product in the gift.
 * Selection and enabled state are read from gift on every recomposition, and taps are only
 * forwarded to the actions callbacks, so the caller must supply an updated gift for the view to
 * change.
 */
package cyletix.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import res.ColorRes
import app.resources.DrawableResIds
import giftmodel.GiftSelectorModel.GiftSelectorItem
import compose.util.AppStyles

/**
 * The modifier parameter is applied to the inner Row, not to the outer Column.
 */
@Composable
fun ProductItem(
    modifier: Modifier = Modifier,
    gift: GiftSelectorItem,
    actions: CyleTixActions = CyleTixActions.Default,
) {
    val context = LocalContext.current
    val giftSelected = gift.isSelected
    // A gift is enabled unless its status reports isDisabled.
    val enabled = !gift.status.isDisabled
    // animateContentSize animates this Column's height when its content changes, such as the link
    // appearing or the product list changing.
    Column (
        modifier = Modifier
            .animateContentSize()) {
        // IntrinsicSize.Max bounds the row to its tallest child, so the text column's fillMaxSize
        // gets a finite height; the image alone needs 90dp plus 24dp of vertical padding, 114dp.
        Row(
            modifier = modifier
                .background(Color(context.getColor(ColorRes.cms_color_white)))
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start
        ) {
            // Disabled wins over selected: a disabled gift that is also selected still shows the
            // disabled checkbox.
            val checkboxDrawableId = when {
                !enabled -> DrawableResIds.icon_new_checkbox_disabled
                giftSelected -> DrawableResIds.icon_new_checkbox_selected
                else -> DrawableResIds.icon_new_checkbox_default
            }
            // The tap passes the negation of the current selection, so the caller is asked for the
            // opposite state; Color.Unspecified draws the drawable in its own colours.
            Icon(
                modifier = Modifier
                    .padding(15.dp)
                    .size(24.dp)
                    .align(alignment = Alignment.CenterVertically)
                    .clickable { actions.onGiftSelect(gift.sku, gift.giftId, !gift.isSelected) },
                painter = painterResource(checkboxDrawableId),
                contentDescription = "CyleTixCheckBox",
                tint = Color.Unspecified,
            )
            StringRes2.Image(
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 12.dp)
                    .align(Alignment.Top)
                    .width(90.dp)
                    .height(90.dp),
                imageUrl = gift.productImageUrl,
                giftSelectStatusType = gift.status
            )
            // SpaceBetween keeps the tag text at the top and pushes the link to the bottom of the
            // filled height.
            Column(
                modifier = Modifier
                    .align(Alignment.Top)
                    .padding(start = 8.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Start),
                    text = gift.tagText,
                    color = Color(context.getColor(ColorRes.cms_text_default_color)),
                    fontSize = AppStyles.fontSize(14.dp)
                )
                if (giftSelected) {
                    // Unlike the checkbox, this link always passes true, requesting selection for
                    // a gift that is already selected.
                    Text(
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(8.dp)
                            .clickable { actions.onGiftSelect(gift.sku, gift.giftId, true) },
                        text = "再選一件",
                        color = Color(context.getColor(ColorRes.cms_color_regularBlue)),
                        textAlign = TextAlign.End,
                    )
                }
            }
        }
        // Each product's callbacks carry the gift's sku and giftId together with the product's own
        // sku, so the handler can tell which gift the product belongs to.
        gift.products.forEach { product ->
            CyleTixRow(
                modifier = Modifier.fillMaxWidth(),
                product = product,
                onQuantityChange = { qty -> actions.onProductQuantityChange(gift.sku, qty, product.sku, gift.giftId) },
                onClick = { actions.onProductClick(gift.sku, product.sku, gift.giftId) },
            )
        }
    }

}
