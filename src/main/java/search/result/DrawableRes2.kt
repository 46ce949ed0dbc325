package search.result

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torlanix.R

/** What the search result page's compose area shows when a search finds nothing. */
object DrawableRes2 {
    val content: @Composable () -> Unit = {
        BasicText(stringResource(R.string.search_result_empty))
    }
}
