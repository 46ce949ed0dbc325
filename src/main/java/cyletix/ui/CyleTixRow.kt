/*
 * Draws one gift product as a row: the title takes the spare width and opens the product on tap,
 * followed by minus, the count and plus. The row holds no state of its own. Each tap reports the
 * wanted new quantity, so the count changes only when the caller passes back an updated product.
 */
package cyletix.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import giftmodel.GiftSelectorModel.GiftProduct

/** A gift product's row: its title (a tap opens it) and its quantity with minus and plus buttons. */
@Composable
fun CyleTixRow(
    modifier: Modifier = Modifier,
    product: GiftProduct,
    onQuantityChange: (Int) -> Unit,
    onClick: () -> Unit,
) {
    Row(modifier = modifier.padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(modifier = Modifier.weight(1f).clickable(onClick = onClick), text = product.title)
        // Minus is disabled at zero, so it never asks for a negative quantity; plus has no upper
        // limit here.
        Text(
            modifier = Modifier.padding(8.dp).clickable(enabled = product.quantity > 0) { onQuantityChange(product.quantity - 1) },
            text = "-",
        )
        Text(text = product.quantity.toString())
        Text(modifier = Modifier.padding(8.dp).clickable { onQuantityChange(product.quantity + 1) }, text = "+")
    }
}
