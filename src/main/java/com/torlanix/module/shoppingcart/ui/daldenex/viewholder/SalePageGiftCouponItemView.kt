/*
 * Shows one gift-coupon row of the cart sale page in one of two modes, taking a mapped or an
 * unmapped sale-page wrapper. setupView shows the red price, hides the hint and the image mask,
 * and wires the email and link listeners. setupUnMappingView does the opposite: it shows the
 * labelled hint and the masked image, hides the price, and wires the item and multi-action
 * listeners. Each setup call sets every visibility and listener it touches, so the same view can
 * be bound again in the other mode.
 */
package com.torlanix.module.shoppingcart.ui.daldenex.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.launch.DrawableIds
import ui.viewholder.MultiActionClickListener
import com.torlanix.module.shoppingcart.ui.daldenex.SalePageAdapter
import res.ColorRes
import app.currency.CurrencyAmount
import daldenex.GiftCouponEmailClickListener
import salepageitem.GiftCouponItemClickListener
import daldenex.GiftCouponLinkClickListener
import salepageitem.SalePageWrapper
import salepageitem.UnmappingSalePageWrapper
import app.resources.IdRes2
import app.resources.ShoppingCartLayoutIds
import app.resources.StringResources
import app.view.util.ThemeManager
import app.util.ImageLoader
import app.util.viewLazy

/**
 * The child views below are looked up in this view, so they are only usable after init has
 * inflated the layout.
 */
class SalePageGiftCouponItemView(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {

    private val productImage by viewLazy<ImageView>(IdRes2.productImage, this)
    private val productImageMask by viewLazy<View>(IdRes2.productImageMask, this)
    private val productImageMaskText by viewLazy<TextView>(IdRes2.productImageMaskText, this)
    private val qtyText by viewLazy<TextView>(IdRes2.qtyText, this)
    private val titleText by viewLazy<TextView>(IdRes2.titleText, this)
    private val hintText by viewLazy<TextView>(IdRes2.hintText, this)
    private val cancelButton by viewLazy<ImageButton>(IdRes2.cancelButton, this)
    private val paymentText by viewLazy<TextView>(IdRes2.item_payment, this)

    var onItemClickListener: SalePageAdapter.SalePageAdapterListener? = null

    init {
        // Passing this as the root attaches the inflated children directly to this
        // ConstraintLayout.
        inflate(context, ShoppingCartLayoutIds.shoppingcart_salepage_giftcouponitem_view, this)
    }

    fun setupView(wrapper: SalePageWrapper) {
        // The quantity is turned into a string before it is formatted into the exchange-coupon
        // text. setupUnMappingView does the same.
        qtyText.text = context.getString(StringResources.shopping_cart_exchange_gift_coupon, wrapper.salePage.qty.toString())
        wrapper.salePage.apply {
            titleText.text = this.title
            // INVISIBLE hides the hint but keeps its space, unlike the GONE used for the price in
            // the unmapped mode.
            hintText.visibility = View.INVISIBLE

            // The currency symbol is switched on before toString, so the price text includes it.
            val priceText = CurrencyAmount.of(this.price).apply {
                showCurrencySymbol = true
            }.toString()

            paymentText.text = priceText
            paymentText.visibility = View.VISIBLE
            // The red colour resource goes through ThemeManager, so the theme can change the final
            // colour.
            paymentText.setTextColor(ThemeManager.getInstance().resolveColor(resources.getColor(ColorRes.cms_color_regularRed)))

            // A null picUrl throws here. Only an empty one falls back to the no-data drawable.
            val picUrl = this.picUrl!!
            if (picUrl.isEmpty()) {
                productImage.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.ic_cms_nodata))
            } else {
                // Only "https:" is prepended, so a picUrl that starts with "//" becomes a full
                // https address.
                ImageLoader.getInstance(context).load(productImage, "https:".plus(picUrl))
            }

            // The mask must be hidden again here because setupUnMappingView makes it visible.
            productImageMask.visibility = View.INVISIBLE
            productImageMaskText.visibility = View.INVISIBLE
            // Both listeners are replaced on every bind, so the last setup call decides what a
            // click does.
            cancelButton.setOnClickListener(GiftCouponEmailClickListener(0, this@SalePageGiftCouponItemView, wrapper))
            setOnClickListener(GiftCouponLinkClickListener(0, this@SalePageGiftCouponItemView, wrapper))
        }
    }

    fun setupUnMappingView(wrapper: UnmappingSalePageWrapper) {
        qtyText.text = context.getString(StringResources.shopping_cart_exchange_gift_coupon, wrapper.salePage.qty.toString())
        wrapper.salePage.apply {
            titleText.text = this.title
            hintText.visibility = View.VISIBLE
            // The wrapper's label is put into the unmapped hint text.
            hintText.text = context.getString(StringResources.shoppingcart_unmapping_salepage_hint, wrapper.label)

            // GONE frees the price's space. setupView sets paymentText back to VISIBLE.
            paymentText.visibility = View.GONE

            val picUrl = this.picUrl!!
            if (picUrl.isEmpty()) {
                productImage.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.ic_cms_nodata))
            } else {
                ImageLoader.getInstance(context).load(productImage, "https:".plus(picUrl))
            }

            // The mask and its next-checkout text cover the image and set this row apart from
            // mapped items.
            productImageMask.visibility = View.VISIBLE
            productImageMaskText.visibility = View.VISIBLE
            productImageMaskText.text = context.getString(StringResources.shoppingcart_unmappint_next_checkout)
            cancelButton.setOnClickListener(MultiActionClickListener(1, this@SalePageGiftCouponItemView, wrapper))
            // The argument order differs from the link listener in setupView: here the view comes
            // before the 0.
            setOnClickListener(GiftCouponItemClickListener(this@SalePageGiftCouponItemView, 0, wrapper))
        }
    }
}
