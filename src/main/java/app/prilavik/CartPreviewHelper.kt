/*
 * Reads the retail-store cart count. The count comes from the retail cart prefs only when the
 * shopping cart's current preview type maps to the retail store type; any other preview type gives
 * 0.
 */
package app.prilavik

import android.content.Context
import l4.RetailCartPrefs
import shoppingcart.ShoppingCartPrefs
import app.launch.AppContextHolder
import m4.CompositeDisposableHelper
import oh.ShoppingCartType

class CartPreviewHelper(
    private val store: CompositeDisposableHelper,
    private val value: Int) {
    companion object {
        // 取得門市裡面購物車數量
        fun getRetailCartCount(): Int? {
            // Starts at 0, so the value stays 0 unless the retail store branch replaces it.
            var qty: Int? = 0

            val context: Context = AppContextHolder.getAppContext()
            val cartPrefs = ShoppingCartPrefs.get(context)

            val cartType = ShoppingCartType.fromValue(cartPrefs.getShoppingCartCurrentPreviewType())
            if (cartType == ShoppingCartType.RetailStore) {
                RetailCartPrefs.get(context).apply {
                    qty = getCartCount()
                }
            }
            return qty
        }
    }
}
