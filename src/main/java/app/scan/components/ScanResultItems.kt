/*
 * Composables for the rows of a scan result: one for the online shop, which can be tapped when it
 * has a link, and one for the stores, whose price arrives already formatted.
 */
package app.scan.components

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import q.ImageCard

/** The product as the online shop sells it: image, name, code and text; a tap opens its sale page. */
@Composable
fun OnlineStoreItem(name: String?, internationalCode: String?, link: String?, content: String?, imageUrl: String) {
    // The context is read during composition and captured by the click lambda, which opens the
    // link with an ACTION_VIEW intent.
    val context = LocalContext.current
    // The row is clickable only when the link is non-empty, so Uri.parse never gets null.
    Row(
        Modifier.fillMaxWidth()
            .clickable(enabled = !link.isNullOrEmpty()) { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
    ) {
        // The name doubles as the image's content description.
        ImageCard.show(imageUrl = imageUrl, contentDescription = name, modifier = Modifier.size(80.dp))
        Spacer(Modifier.width(8.dp))
        Column {
            Text(name.orEmpty())
            Text(internationalCode.orEmpty())
            // Empty content adds no third line.
            if (!content.isNullOrEmpty()) Text(content)
        }
    }
}

/** The product as the shop's stores sell it: name, code and price. */
@Composable
fun OfflineStoreItem(name: String?, internationalCode: String?, price: String) {
    // A null name or code still takes its line, as empty text.
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(name.orEmpty())
        Text(internationalCode.orEmpty())
        Text(price)
    }
}
