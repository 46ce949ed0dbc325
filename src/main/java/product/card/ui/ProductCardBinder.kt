/*
 * Connects one product card view at a list position to a ProductCardViewModel. bind gets the view
 * model, refreshes favourite state, then, for a ProductCardView, observes card state and event
 * streams through a LifecycleHelper and attaches favourite, cart and whole-card click handlers. An
 * ItemViewClickHost also has its sale group item clicks sent to the view model. release runs the
 * callbacks the helper has collected, so it belongs after bind.
 */
package product.card.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.util.ViewUtils
import productcard.data.ProductCardRepository
import productcard.factory.ProductCardBinder as ProductCardViewBinder
import productcard.lifecycle.LifecycleHelper
import producthost.ItemViewClickHost
import productcard.viewmodel.ProductCardViewModel
import productcard.viewmodel.ProductCardViewModelFactory

class ProductCardBinder(
    val context: Context,
    val view: View
): ProductCardViewBinder {
    private val lifecycleHelper = LifecycleHelper()

    override fun release() =
        lifecycleHelper.callbacks.forEach { it.invoke() }

    override fun bind(
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        position: Int
    ) {
        // A new repository and factory are built on every bind, but ViewModelProvider uses the
        // factory only when the store owner holds no ProductCardViewModel yet, so all cards bound
        // through one owner share one view model and differ only by position.
        val repository = ProductCardRepository()
        val factory = ProductCardViewModelFactory(
            context,
            repository
        )
        val viewModel = ViewModelProvider(
            viewModelStoreOwner,
            factory
        ).get(ProductCardViewModel::class.java)

        viewModel.updateFavoriteState(position)

        if (view is ProductCardView) {
            lifecycleHelper.observe(
                viewModel.cardStatesView,
                lifecycleOwner,
                position,
                InfoObserver(this)
            )
            lifecycleHelper.observe(
                viewModel.eventsView,
                lifecycleOwner,
                position,
                SkuStateObserver(context)
            )

            // Set favorite button.
            ViewUtils.setClickListener(view.favoriteButton) {
                // The outer listener receives the card info before the checkbox is toggled below.
                val onFavoriteButtonClickListener = view.onFavoriteButtonClickListener
                if (onFavoriteButtonClickListener != null) {
                    viewModel.outputCard(position) { _, info ->
                        onFavoriteButtonClickListener.invoke(info)
                    }
                }
                // Toggles locally first so the checkbox flips at once: checked becomes unchecked
                // and removes the favourite, unchecked becomes checked and adds it.
                if (view.favoriteButton.isChecked) {
                    view.favoriteButton.isChecked = false
                    viewModel.removeFavoriteProduct(position)
                } else {
                    view.favoriteButton.isChecked = true
                    viewModel.addFavoriteProduct(position)
                }
            }

            // Set shopping cart button.
            ViewUtils.setClickListener(view.addShoppingCartButton) {
                // The cart add runs inside the outputCard callback, after the optional listener,
                // so it happens only if that callback fires.
                viewModel.outputCard(position) { _, info ->
                    view.onShoppingCartButtonClickListener?.invoke(info)
                    viewModel.addToShoppingCart(position)
                }
            }

            // Whole-card clicks are wired only when the view supplies an ItemViewClickListener.
            view.itemViewClickListener?.let {
                view.setOnClickListener(
                    ProductCardClickListener(viewModel, position, this, it)
                )
            }
        }
        // Checked separately, so a view can be both a ProductCardView and an ItemViewClickHost.
        if (view is ItemViewClickHost) {
            view.salePageGroupView
                .setOnGroupItemClickListener { itemId: Int ->
                    viewModel.selectSaleGroupItem(position, itemId)
                }
        }
    }
}
