/*
 * Draws a white, padded sale-page section with a header line and a vertical list of bundle items
 * below it. The header shows a one-line title at the start and a tappable label with a right-arrow
 * icon at the end. The header link and the whole item list, spacers included, both call the same
 * onClick. The parameter defaults let it render with no items and a click that does nothing.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torlanix.product.data.BundleInfoData
import app.launch.ColorResIds
import app.launch.StringIds
import compose.util.dpToSp
import compose.util.IconFontText
import na.AppStrings
import res.ColorRes
import bundle.BundleInfoItem

@Composable
fun SalePageBundleLayout(list: List<BundleInfoData> = emptyList(), onClick: () -> Unit = {}) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(ColorResIds.white))
            .padding(16.dp, 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box stacks the title and the link in one line and pins them to opposite ends, so the
        // link's 120dp width cap is what keeps it from spreading across the line.
        Box(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()) {

            Text(stringResource(StringIds.salepage_bundle_title),
                modifier = Modifier.align(Alignment.CenterStart),
                color = colorResource(ColorRes.cms_text_default_color),
                fontSize = dpToSp(18.dp),
                maxLines = 1)

            // Because clickable comes before widthIn, the tap area is the row's own width after
            // the cap is applied.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = onClick)
                    .widthIn(max = 120.dp),
                verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(StringIds.salepage_bundle_viewing),
                    color = colorResource(ColorRes.cms_color_regularBlue),
                    fontSize = dpToSp(14.dp),
                    maxLines = 1)

                IconFontText(
                    modifier = Modifier
                        .padding(start = 5.dp),
                    symbol = stringResource(AppStrings.icon_common_right_tiny),
                    color = colorResource(ColorRes.cms_color_regularBlue),
                    fontSize = dpToSp(14.dp))
            }
        }

        // The item list opens the bundle view as well
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start) {

            // With an empty list, only the two spacers remain, and spacedBy puts 8dp between them,
            // so the clickable area is 4 + 8 + 4 = 16dp tall.
            Spacer(modifier = Modifier.height(4.dp))
            // Items appear in list order; spacedBy also inserts 8dp between each item and its
            // neighbouring spacers.
            for (item in list) {
                BundleInfoItem(item)
            }
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}
