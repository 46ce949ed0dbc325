/*
 * Lays out one bundle product as a row: a 48 dp picture loaded with Coil on the left, then a
 * column with the title above a blue status line. Font sizes are given in dp and converted to sp
 * by dpToSp.
 */
package bundle

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.util.TextUtils2
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.torlanix.product.data.BundleInfoData
import compose.util.dpToSp
import res.ColorRes

/** One product of a bundle: its picture, title and how many the bundle takes; one that can't be bought says so. */
@Composable
fun BundleInfoItem(item: BundleInfoData) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The picture address goes through TextUtils2.toImageUrl before Coil loads it, and the
        // title is used as its content description.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(TextUtils2.toImageUrl(item.picUrl)).build(),
            contentDescription = item.title,
            modifier = Modifier.size(48.dp),
        )
        Column(modifier = Modifier.padding(start = 8.dp)) {
            Text(text = item.title, color = colorResource(ColorRes.cms_text_default_color), fontSize = dpToSp(14.dp), maxLines = 2)
            // Either flag, closed or suspended, shows the unavailable text. Only when both are
            // false is qty formatted in, so qty 3 on an open product shows the quantity string
            // filled with 3.
            Text(
                text = if (item.isClosed || item.isSuspension) stringResource(com.torlanix.R.string.salepage_bundle_unavailable)
                else stringResource(com.torlanix.R.string.salepage_bundle_qty, item.qty),
                color = colorResource(ColorRes.cms_color_regularBlue),
                fontSize = dpToSp(12.dp),
            )
        }
    }
}
