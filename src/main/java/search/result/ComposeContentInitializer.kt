/*
 * Puts DrawableRes2.content into the fragment's recommendProducts compose view; the passed holder
 * is ignored.
 */
package search.result

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.torlanix.search.result.SearchResultFragment

class ComposeContentInitializer(private val fragment: SearchResultFragment) :
    (StabilityHolder) -> Unit {
    override fun invoke(holder: StabilityHolder) {
        fragment.recommendProducts.apply {
            // The view-tree-lifecycle disposal strategy is set only when a lifecycle owner is
            // already attached; otherwise the view keeps its existing strategy.
            if (findViewTreeLifecycleOwner() != null) {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            }
            setContent(DrawableRes2.content)
        }
    }
}
