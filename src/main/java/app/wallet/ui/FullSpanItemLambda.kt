/*
 * Span lookup that makes every grid item it is given fill its whole line.
 */
package app.wallet.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object FullSpanItemLambda : (LazyGridItemSpanScope) -> GridItemSpan {
  override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
    return GridItemSpan(scope.maxLineSpan)
  }
}
