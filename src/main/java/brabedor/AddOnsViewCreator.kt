/*
 * Supplies AndroidView's card views by asking CardFactory.getOrCreate, passing an
 * AddOnsItemViewFactory for this list, then casting the result to AddOnsProductCardView.
 */
package brabedor

import android.content.Context
import cardfactory.CardFactory

class AddOnsViewCreator(
    private val collectionHost: CardFactory,
    private val listId: Int
) : (Context) -> AddOnsProductCardView {
    override fun invoke(context: Context): AddOnsProductCardView = collectionHost.getOrCreate(
        true,
        AddOnsItemViewFactory(context, listId)
    ) as AddOnsProductCardView
}
