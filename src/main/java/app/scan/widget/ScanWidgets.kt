/*
 * Composables for a scan result screen: a loading spinner, the product's name and code block that
 * opens its link on tap, and a price list grouped by store.
 */
package app.scan.widget

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.torlanix.data.model.scan.poya.ScanResultData

/** Spinner shown while the scan result is missing. */
@Composable
fun ProgressIndicator(modifier: Modifier = Modifier) {
    // The caller's modifier is passed straight through, so the caller decides size and placement.
    CircularProgressIndicator(modifier)
}

/** Name and code of the scanned product; a tap opens its sale page when it has one. */
@Composable
fun ProductInformation(name: String?, code: String?, url: String?, image: String?) {
    // As with the row above, the block is clickable only when the url is non-empty.
    val context = LocalContext.current
    Column(
        Modifier.fillMaxWidth().padding(vertical = 8.dp)
            .clickable(enabled = !url.isNullOrEmpty()) { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    ) {
        Text(name.orEmpty())
        Text(code.orEmpty())
        if (!image.isNullOrEmpty()) Text(image)
    }
}

/** Each store's name over its price lines. */
@Composable
fun StorePriceList(prices: List<ScanResultData.StorePrice>) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // Each store gives one name line, then one row per price item. A store with no items shows
        // only its name.
        prices.forEach { store ->
            Text(store.storeName.orEmpty())
            store.items.forEach { item ->
                Row(Modifier.fillMaxWidth()) {
                    Text(item.pricePrefix.orEmpty())
                    // The padding on a zero-size Spacer leaves an 8dp gap, 4dp on each side.
                    Spacer(Modifier.padding(4.dp))
                    // toPlainString avoids exponent notation, so 1E+2 shows as 100. A null price
                    // shows as empty text.
                    Text(item.price?.toPlainString().orEmpty())
                }
            }
        }
    }
}
