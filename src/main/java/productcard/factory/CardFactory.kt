package productcard.factory

import android.view.View
import app.productbrand.category.ProductCardMode

/** Builds a list's card views: the view the generator makes for the list's current card mode. */
class CardFactory {
    fun create(mode: ProductCardMode, viewGenerator: () -> View): View = viewGenerator()
}
