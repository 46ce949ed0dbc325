package app.wallet.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garravio.sdk.wallet.ToolItem

/** One cell of the wallet's tools grid: the tool's icon and title; a tap hands on its navigation type. */
internal fun CardGridItemContent(
    items: List<ToolDataItem>,
    onCardSelected: (ManageNavigateType) -> Unit,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    ToolItem(drawable = item.drawableInt, title = stringResource(item.titleId)) { onCardSelected(item.type) }
}
