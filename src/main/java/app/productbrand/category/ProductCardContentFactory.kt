/*
 * Creates card content by giving the card factory the current display mode plus a view factory for
 * the context.
 */
package app.productbrand.category

import android.content.Context
import androidx.compose.runtime.State
import productcard.factory.CardFactory

internal class ProductCardContentFactory(
    private val displayMode: State<ProductCardMode>,
    private val contentFactory: CardFactory,
) : (Context) -> Any {
    override fun invoke(context: Context): Any {
        val mode = displayMode.value
        // The view factory gets the state, not the value, so it rereads the mode each time it
        // creates a view.
        val viewFactory = ProductCardViewFactory(
            context = context,
            displayMode = displayMode,
        )
        return contentFactory.create(
            mode = mode,
            viewGenerator = viewFactory,
        )
    }
}
