/*
 * Shows store stock results as a padded column, with an optional description line above either an
 * empty-state placeholder or a lazily scrolled list of store rows. Each row shows a location glyph
 * and the store name on the left and the store's state text on the right. Tapping a row hands that
 * row's own data item to onItemClick.
 */
package app.storestock.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torlanix.data.model.storestock.StoreStockItemData
import compose.util.AppStyles
import androidx.compose.foundation.clickable
import na.AppStrings
import res.ColorRes
import app.launch.DrawableIds
import app.launch.StringIds

/**
 * Full-size placeholder shown when there are no results: an image centered on screen, with a text
 * message 6dp below it.
 */
@Composable
fun StoreStockEmptyContent() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = DrawableIds.bg_no_retail_store_search_result),
            contentDescription = "EmptyImage"
        )
        Text(
            modifier = Modifier.padding(top = 6.dp),
            text = stringResource(StringIds.store_stock_no_result)
        )
    }
}

@Composable
fun StoreStockItem(storeName: String, storeState: String, onClick: () -> Unit) {
    // The row is clickable across its full width, and SpaceBetween pushes the state text to the
    // far right edge.
    Row(
        modifier = Modifier
            .padding(vertical = 12.dp)
            .fillMaxWidth()
            .clickable(enabled = true, onClick = { onClick() }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight with fill = false lets the name group shrink to leave room for the state text,
        // without stretching when the name is short.
        Row(
            modifier = Modifier.weight(1f, fill = false),
            horizontalArrangement = Arrangement.Start
        ) {
            // The location icon is drawn as a glyph from an icon-font string rather than as an
            // image.
            Text(
                text = stringResource(AppStrings.icon_location_o),
                color = colorResource(id = ColorRes.cms_color_regularBlue),
                fontSize = AppStyles.fontSize(20.dp),
                fontFamily = AppStyles.fontFamily()
            )
            Text(
                modifier = Modifier.padding(start = 6.dp),
                text = storeName,
                color = colorResource(id = ColorRes.cms_color_regularBlue),
                fontSize = AppStyles.fontSize(15.dp),
            )
        }

        // The state text is capped at 160dp wide and aligned to the top of the row, so when a long
        // store name wraps the state stays beside its first line.
        Text(
            modifier = Modifier
                .widthIn(max = 160.dp)
                .padding(start = 6.dp)
                .align(Alignment.Top),
            text = storeState,
            color = colorResource(id = ColorRes.cms_text_default_color),
            fontSize = AppStyles.fontSize(15.dp),
            textAlign = TextAlign.End
        )
    }
}

@Composable
fun StoreStockItemsContent(
    data: List<StoreStockItemData>,
    description: String,
    onItemClick: (StoreStockItemData) -> Unit,
) {
    // Remembers the scroll position across recompositions of this composable.
    val state = rememberLazyListState()
    Column(
        modifier = Modifier.padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // The description is shown only when it has non-whitespace content, so an empty or blank
        // string hides it.
        if (!description.isBlank()) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                text = description
            )
        }

        // An empty list shows the placeholder instead of an empty LazyColumn.
        if (data.isEmpty()) {
            StoreStockEmptyContent()
        } else {
            LazyColumn(state = state) {
                // Rows are keyed by storeId so they keep their identity when data reorders, which
                // means storeId must be unique within data because LazyColumn rejects duplicate
                // keys. Each row's click closes over its own item.
                items(
                    items = data,
                    key = { it.storeId }
                ) { item ->
                    StoreStockItem(
                        storeName = item.storeName,
                        storeState = item.storeState,
                        onClick = {
                            onItemClick(item)
                        }
                    )
                }
            }
        }
    }
}
