/*
 * Supplies two composable lambdas: one that draws nothing, and a pager page body that fills the
 * available space with a text label showing the page index.
 */
package coupon.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object CouponMainTabComposables {

    val emptyContent: @Composable () -> Unit = {}

    /**
     * The opt-in is needed because the PagerScope receiver belongs to the experimental foundation
     * API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    val pageContent: @Composable PagerScope.(Int) -> Unit = { page ->
        Box(modifier = Modifier.fillMaxSize()) {
            // The index is printed as received, so page 2 shows "page 2".
            Text(text = "page $page")
        }
    }
}
