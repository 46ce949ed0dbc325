/*
 * Draws the scan result body from three inputs, with no state of its own. The loading flag takes
 * priority and shows only the loading indicator. Otherwise a full-size box with the background
 * color shows either a centered progress indicator or a column with the product heading and
 * product information. When the result allows prices, the column also shows a price heading, the
 * filtered store price list and a hint.
 */
package app.scan.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import res.ColorRes
import app.launch.StringIds
import app.scan.widget.ProductInformation
import app.scan.widget.ProgressIndicator
import app.scan.widget.StorePriceList
import app.view.util.StringChecks
import compose.util.AppStyles
import compose.util.LoadingIndicator
import com.torlanix.data.model.scan.poya.ScanResultData

@Composable
fun ScanResultContent(
    showLoading: Boolean,
    showError: Boolean,
    scanResult: ScanResultData?,
) {
    // While loading, nothing else is drawn, not even the background box, whatever the error flag
    // or result holds.
    if (showLoading) {
        LoadingIndicator()
    } else {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color(StringChecks.backgroundColor()))
        ) {
            when {
                // An error flag or a null result both lead to the centered ProgressIndicator.
                // Because of that, the else branch only runs with a non-null scanResult, which is
                // why its fields are read without null checks inside the Column.
                showError || scanResult == null -> ProgressIndicator(modifier = Modifier.align(Alignment.Center))
                else -> {
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        content = {
                            Text(
                                stringResource(StringIds.product_information),
                                color = colorResource(ColorRes.cms_text_default_color),
                                fontSize = AppStyles.dpToSp(14.dp)
                            )
                            ProductInformation(
                                name = scanResult.name,
                                code = scanResult.internationalCode,
                                url = scanResult.salePage.link,
                                image = scanResult.salePage.content
                            )
                            if (scanResult.isShowPrice) {
                                // The price heading, the filtered price list and the hint are
                                // shown or skipped together, all by isShowPrice.
                                Text(
                                    stringResource(StringIds.store_price),
                                    color = colorResource(ColorRes.cms_text_default_color),
                                    fontSize = AppStyles.dpToSp(14.dp)
                                )
                                StorePriceList(
                                    prices = scanResult.storePrices.filter {
                                        // A store is kept if at least one of its items has a price
                                        // or a price prefix. For example, a store with two items,
                                        // one with neither value and one with only a prefix, is
                                        // kept, while a store whose items all lack both values is
                                        // dropped, and an empty item list is dropped too.
                                        it.items.any { item -> item.price != null || item.pricePrefix != null }
                                    }
                                )
                                Text(
                                    stringResource(StringIds.scan_result_hint),
                                    color = colorResource(ColorRes.cms_color_black_20),
                                    fontSize = AppStyles.dpToSp(12.dp)
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}
