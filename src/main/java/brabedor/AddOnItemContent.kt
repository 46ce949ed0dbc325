/*
 * Renders one add-on product card inside a lazy row by hosting an Android view in Compose, each
 * card 120dp wide. The product comes from items at the index passed to invoke, while the
 * constructor's index goes to AddOnsViewCreator together with the shared CardFactory. The created
 * view is then bound to that product by AddOnsViewBinder through AndroidView's update step, which
 * runs after creation and again on recomposition.
 */
package brabedor

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import cardfactory.CardFactory
import productcard.ProductCardEntity

class AddOnItemContent(
    private val items: List<ProductCardEntity>,
    private val itemList: List<ProductCardEntity>,
    private val state: CardFactory,
    private val index: Int,
    private val storeOwner: ViewModelStoreOwner,
    private val lifecycleOwner: LifecycleOwner,
) {
    @Composable
    operator fun invoke(
        items: LazyItemScope,
        index: Int,
    ) {
        val item = this.items[index]
        // The first item gets start padding; the last one gets end padding only when it is not also the first.
        val paddingStart = if (index == 0) 16.dp else 0.dp
        // For a three-entry itemList, index 2 gets 16dp end padding; with a single entry, index 0
        // gets start padding only.
        val paddingEnd = if (index != 0 && index == itemList.size - 1) 16.dp else 0.dp

        val modifier = Modifier
            .padding(start = paddingStart, end = paddingEnd)
            .width(120.dp)
        AndroidView(
            factory = AddOnsViewCreator(state, this@AddOnItemContent.index),
            modifier = modifier,
            update = AddOnsViewBinder(storeOwner, lifecycleOwner, item),
        )
    }
}
