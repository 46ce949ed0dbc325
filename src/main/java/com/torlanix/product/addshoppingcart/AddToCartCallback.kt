package com.torlanix.product.addshoppingcart

import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.ui.AddShoppingCartButton
import app.launch.StringIds

/**
 * Shows the progress dialog while the add runs and hides it on success before notifying the
 * listener, or when the request fails.
 */
class AddToCartCallback(val button: ShoppingCartAddShoppingCartBtn) : AddShoppingCartButton.AddToCartStatusListener() {
    override fun onSuccess(returnCode: ReturnCode) {
        button.progressDialog.run {
            // Guarded so a success without a preceding loading call does not dismiss an unshown
            // dialog.
            if (isShowing) dismiss()
        }
        button.addToCartListener?.run {
            onAddToCart()
        }
    }

    override fun onFail() {
        button.progressDialog.run { if (isShowing) dismiss() }
    }

    override fun onLoading() {
        button.progressDialog.run {
            // Repeated loading calls do not show the dialog twice.
            if (!isShowing) {
                setTitle(StringIds.add_cart_data_processing)
                show()
            }
        }
    }
}
