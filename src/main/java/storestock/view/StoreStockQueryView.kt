/*
 * Lays out the stock-query screen: a scaffold with the query button in its bottom bar, a header, a
 * divider, and a scrolling column of SKU chip groups followed by the store district filter. State
 * parameters are read through .value during composition, so a change to one redraws the parts that
 * use it. One isEnabled flag drives the button, the chip corners and the filter, and the three
 * callbacks pass straight through.
 */
package storestock.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.launch.StringIds
import app.store.StoreDistrictLevel
import app.store.StoreDistrictWrapper
import compose.util.AppStyles
import res.ColorRes
import sku.chip.SkuOptionChipItem
import sku.option.ProductSkuOptionGroup

/**
 * 庫存查詢 view
 */
@Composable
fun StoreStockQueryView(
    title: State<String>,
    imageUrl: State<String>,
    showProductSkuOptions: Boolean,
    productSkuOptionGroups: State<List<ProductSkuOptionGroup>>,
    storeDistrictInfo: State<StoreDistrictWrapper>,
    isEnabled: Boolean,
    selectSku: (SkuOptionChipItem) -> Unit,
    clickStoreDistrictFilter: (StoreDistrictLevel) -> Unit,
    queryStoreStockResult: () -> Unit
) {
    // The button sits in the bottom bar, outside the scrolling column, so it stays visible while
    // the options scroll.
    Scaffold(
        bottomBar = {
            QueryStoreStockListButton(
                isEnabled,
                queryStoreStockResult
            )
        }) { innerPadding ->
        Column {
            StoreStockHeader(
                imageUrl = imageUrl.value,
                title = title.value
            )

            Divider(
                color = colorResource(
                    id = ColorRes.cms_color_black_865
                )
            )

            // Only the bottom inner padding is applied, so the last scrolled items are not hidden
            // behind the bottom bar; horizontal padding is a fixed 16dp.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = innerPadding.calculateBottomPadding())
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // Chip groups appear only when the flag is true, and an empty group list draws
                // nothing, leaving the store section first.
                if (showProductSkuOptions) {
                    productSkuOptionGroups.value.forEach { group ->
                        StoreStockSubTitleView(title = group.title)
                        // Chips get square corners when isEnabled is true.
                        ProductSkuOptionChipGroup(
                            optionGroup = group,
                            squareCorners = isEnabled,
                            onSkuChipClick = selectSku
                        )
                    }
                }


                StoreStockSubTitleView(
                    title = stringResource(id = StringIds.store_stock_store_title)
                )

                StoreDistrictFilterView(
                    storeDistrictInfo = storeDistrictInfo.value,
                    isEnabled = isEnabled,
                    clickListener = remember(clickStoreDistrictFilter) {
                        StoreDistrictFilterAdapter(clickStoreDistrictFilter)
                    }
                )

                // Adds 16dp of empty space under the filter at the end of the scroll.
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp))
            }
        }
    }
}

@Composable
fun StoreStockSubTitleView(title: String) {
    // Bold size-14 heading with 12dp above and below, used for each option group title and for the
    // store section.
    Text(
        text = title,
        modifier = Modifier.padding(top = 12.dp, bottom = 12.dp),
        color = colorResource(ColorRes.cms_color_black_20),
        fontSize = AppStyles.textSize(14.dp),
        fontWeight = FontWeight.Bold
    )
}
