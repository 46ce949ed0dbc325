/*
 * Builds a ProductCardBinder for an AddOnsProductCardView from the view's own context, and can be
 * passed wherever a plain one-argument function is expected.
 */
package brabedor

import product.card.ui.ProductCardBinder

object ClickTargetFactory : Function1<AddOnsProductCardView, ProductCardBinder> {
    override fun invoke(view: AddOnsProductCardView): ProductCardBinder {
        val context = view.getContext()
        return ProductCardBinder(context, view)
    }
}
