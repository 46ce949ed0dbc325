/*
 * Handles a dialog button click in one of two ways picked by an integer type. Target and payload
 * are cast to the types that branch needs, so a mismatched pair throws ClassCastException, and the
 * pressed button is ignored.
 */
package app.cms

import android.content.DialogInterface
import app.shoppingcart.checkout.TabConfigListener
import com.torlanix.module.shoppingcart.ui.daldenex.ShoppingCartDaldeNexFragment
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import productcard.ProductCardEntity
import shoppingcart.callbacks.DaldeNexRequestFunction
import shoppingcart.callbacks.CompleteActionObserver
import shoppingcart.callbacks.TraceSalePageFunction

/**
 * One dialog click listener shared by several dialogs; [type] selects the handler.
 */
class SoldOutDialogListener(
    private val type: Int,
    private val target: Any,
    private val payload: Any,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            // Type 0 opens the sale page for the product card through the adapter.
            0 -> {
                val adapter = target as CmsAdapter
                val data = payload as ProductCardEntity
                adapter.openSalePage(data)
            }
            else -> {
                val fragment = target as ShoppingCartDaldeNexFragment
                val soldOutList = payload as List<*>
                val completeListener = TabConfigListener(fragment)
                // Any other type sends each sold-out item through two request steps in order and
                // reports completion to a TabConfigListener. The subscription is kept in the
                // fragment's disposables.
                fragment.disposables.add(
                    Flowable.fromIterable(soldOutList)
                        .flatMap(DaldeNexRequestFunction(fragment))
                        .flatMap(TraceSalePageFunction(fragment))
                        .subscribeWith(CompleteActionObserver(completeListener))
                        as Disposable
                )
            }
        }
    }
}
