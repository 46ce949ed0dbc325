/*
 * Draws a group of selectable SKU option chips. ProductSkuOptionChipGroup walks the group's items
 * in order inside an 8dp ContentSpacing and emits one ProductSkuOptionChip per visible item. Each
 * chip picks its fill, border and text colour from the item's selected and enabled flags, and
 * reports a tap by passing that same item back through the shared onSkuChipClick callback.
 * Selection is not stored here, so a tap only shows once the caller updates the items and
 * recomposes.
 */
package storestock.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.view.util.DensityUtils
import compose.util.AppColors
import compose.util.AppStyles
import compose.util.ContentSpacing
import res.ColorRes
import sku.chip.SkuOptionChipItem
import sku.option.ProductSkuOptionGroup

@Composable
fun ProductSkuOptionChipGroup(
    optionGroup: ProductSkuOptionGroup,
    squareCorners: Boolean,
    onSkuChipClick: (SkuOptionChipItem) -> Unit
) {
    ContentSpacing(8.dp) {
        // Items whose visible flag is false emit no composable at all, so they take no space and
        // cannot be tapped.
        optionGroup.items.forEach { item ->
            if (item.visible) {
                ProductSkuOptionChip(
                    wrapper = item,
                    squareCorners = squareCorners,
                    onSkuChipClick = onSkuChipClick
                )
            }
        }
    }
}

@Composable
fun ProductSkuOptionChip(
    wrapper: SkuOptionChipItem,
    squareCorners: Boolean,
    onSkuChipClick: (SkuOptionChipItem) -> Unit
) {
    val context = LocalContext.current
    // This border is applied only to unselected chips; a selected chip draws no border, just the
    // primary fill.
    val lightGrayBorder = BorderStroke(1.dp, colorResource(id = ColorRes.cms_color_black_350))
    val palette = AppColors.current
    val height = 36.dp
    // squareCorners switches every chip between 0dp and 2dp corners.
    val shape = RoundedCornerShape(if (squareCorners) 0.dp else 2.dp)
    Surface(
        modifier = Modifier
            .defaultMinSize(minHeight = height)
            .selectable(
                selected = wrapper.selected,
                onClick = { onSkuChipClick(wrapper) }
            )
            .layout { measurable, constraints ->
                // At least a quarter of the available width, less 24dp of spacing
                val placeable = measurable.measure(
                    constraints = constraints.copy(
                        minWidth =
                        (constraints.maxWidth - DensityUtils.dpToPxInt(24f, context.resources.displayMetrics)) / 4
                    )
                )

                // The chip reports exactly its measured size and places the content at its own
                // origin, with no extra offset.
                layout(placeable.width, placeable.height) {

                    placeable.placeRelative(0, 0)
                }
            },
        shape = shape,
        color = if (wrapper.selected)
            palette.primary
        else
            Color.White,
        border = if (wrapper.selected) null else lightGrayBorder,
    ) {
        // Selected wins over enabled: a selected chip always uses onPrimary text, and only an
        // unselected chip is greyed when not enabled. The enabled flag changes only this colour,
        // not the click handling above.
        val textColor = if (wrapper.selected)
            palette.onPrimary
        else {
            if (wrapper.enabled)
                colorResource(id = ColorRes.cms_color_black)
            else
                colorResource(id = ColorRes.cms_color_black_40)
        }

        val textSize = 13.dp

        Text(
            text = wrapper.label,
            modifier = Modifier
                .padding(8.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            color = textColor,
            fontSize = AppStyles.textSize(textSize),
            textAlign = TextAlign.Center
        )
    }
}
