package com.torlanix.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.promotion2.ClickCallbackHolder
import app.util.TextUtils2
import cart.ShoppingCartButtonMode
import com.torlanix.base.views.productinfo.ProductImagePagerView
import com.torlanix.data.model.salepage.SalePageShort
import currency.CurrencyFormatter

/**
 * A product of a promotion's list: its pictures, title, price and suggested price, and an
 * add-to-cart button. Whoever builds it inflates its layout and sets its views.
 */
class ProductPromotionItemView(context: Context) : FrameLayout(context) {
    @JvmField var contentView: View? = null
    @JvmField var mustBuyItemLine: View? = null
    @JvmField var promotionItemPic: ProductImagePagerView? = null
    @JvmField var titleText: TextView? = null
    @JvmField var priceText: TextView? = null
    @JvmField var suggestPriceText: TextView? = null
    @JvmField var addShoppingCartButton: AddShoppingCartButton? = null

    /** The row the add-to-cart button was last bound with. */
    var addShoppingCartListener: ClickCallbackHolder? = null
        private set

    fun setData(salePage: SalePageShort) {
        val pictures = salePage.PicList?.takeIf { it.isNotEmpty() } ?: listOfNotNull(salePage.PicUrl)
        promotionItemPic?.setImageUrls(pictures.map { TextUtils2.toImageUrl(it) })
        titleText?.text = salePage.Title
        priceText?.text = salePage.Price?.let { CurrencyFormatter.from(it).apply { showCurrencySymbol = true }.toString() }
        suggestPriceText?.text = salePage.SuggestPrice?.let { CurrencyFormatter.from(it).apply { showCurrencySymbol = true }.toString() }
    }

    fun setAddShoppingCartListener(listener: ClickCallbackHolder) {
        addShoppingCartListener = listener
    }

    fun setAddShoppingCartBtnMode(mode: ShoppingCartButtonMode) {
        addShoppingCartButton?.setMode(mode)
    }
}
