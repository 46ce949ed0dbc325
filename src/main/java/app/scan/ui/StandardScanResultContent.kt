/*
 * Renders the standard scan result as a full-size box with a padded column holding up to two
 * sections. The first is an online store section built from the sale page, and the second is a
 * store information section built from the offline info. Each section appears only when its data
 * is present, so with neither the screen shows just the background.
 */
package app.scan.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.launch.StringIds
import res.ColorRes
import app.scan.components.OfflineStoreItem
import app.scan.components.OnlineStoreItem
import app.util.TextUtils2
import app.view.util.StringChecks
import app.currency.CurrencyAmount
import com.torlanix.data.model.scan.standard.ScanResultData
import compose.util.AppStyles

class StandardScanResultContent(
    private val scanResultData: ScanResultData
) {
    @Composable
    operator fun invoke(
        padding: PaddingValues
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(StringChecks.backgroundColor()))
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                content = {
                    scanResultData.onlineInfo?.salePage?.let { salePage ->
                        Text(
                            text = stringResource(StringIds.online_store),
                            color = colorResource(ColorRes.cms_text_default_color),
                            fontSize = AppStyles.dpToSp(14.dp)
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        OnlineStoreItem(
                            name = salePage.name,
                            internationalCode = scanResultData.internationalCode,
                            link = salePage.link,
                            content = salePage.content,
                            imageUrl = TextUtils2.toUrl(salePage.mainImage)
                        )
                        // This gap separates the online section from the store information section
                        // below it when both are present.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    scanResultData.offlineInfo?.run {
                        Text(
                            text = stringResource(StringIds.store_information),
                            color = colorResource(ColorRes.cms_text_default_color),
                            fontSize = AppStyles.dpToSp(14.dp)
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        OfflineStoreItem(
                            name = name,
                            internationalCode = scanResultData.internationalCode,
                            price = CurrencyAmount.of(price).apply { showCurrencySymbol = true }.toString(),
                        )
                    }
                }
            )
        }
    }
}
