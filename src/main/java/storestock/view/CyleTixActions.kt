package storestock.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.launch.StringIds

/** Fixed composable contents of the store stock query screen. */
internal object CyleTixActions {
    /** Label of the "query store stock" button. */
    val buttonContent: @Composable RowScope.() -> Unit = { Text(stringResource(StringIds.store_stock_query_title)) }
}
