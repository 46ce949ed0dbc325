/*
 * Draws the queried product's header row. The image loads asynchronously from its URL into a fixed
 * 60 dp square, and the title follows it, both centred vertically in the row.
 */
package storestock.view

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import compose.util.AppStyles
import res.ColorRes

/** The product whose stock is queried: its picture and its title. */
@Composable
fun StoreStockHeader(imageUrl: String, title: String) {
    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null contentDescription makes accessibility services treat the image as decorative.
        AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.size(60.dp))
        // The size goes through AppStyles.textSize from a dp value, rather than being set directly
        // in sp.
        Text(
            text = title,
            modifier = Modifier.padding(start = 12.dp),
            color = colorResource(ColorRes.cms_color_black_20),
            fontSize = AppStyles.textSize(15.dp),
        )
    }
}
