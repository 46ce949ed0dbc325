/*
 * Renders one shopping-cart line item by inflating a single layout in init, caching its child
 * views in fields and filling them on each call to bind. bind clears this view, sets up the
 * picture overlay from the integer mode, and sets the title and SKU text. It then runs bindPrice,
 * setupRegularPurchaseView, bindGift and bindActivities in that order, attaches the cancel and
 * item click listeners, and re-adds the inflated root. The mode decides which price, quantity,
 * hint and mask texts are shown and how the quantity buttons are tinted. bind sets the adapter
 * listener before the regular-purchase callbacks and the promotion views use it.
 */
package com.torlanix.module.shoppingcart.ui.daldenex.salepage

import action.SkuIncreaseClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import na.AppStrings
import res.ColorRes
import cart.CartItem
import click.CancelClickListener
import click.SaleItemClickListener
import click.SkuReduceClickListener
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.data.model.shoppingcart.BuyTypeOption
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList
import com.torlanix.module.shoppingcart.ui.daldenex.SalePageAdapter
import com.torlanix.module.shoppingcart.ui.daldenex.regularpurchase.RegularPurchaseView
import com.torlanix.module.shoppingcart.ui.view.MaskImageViewV2
import com.torlanix.module.shoppingcart.ui.view.ShoppingCartActivitiesView
import com.torlanix.module.shoppingcart.ui.view.ShoppingCartSalePageGiftViewV2
import com.torlanix.product.firstscreen.ui.ProductTagView
import app.launch.ColorResIds
import app.launch.StringIds
import currency.CurrencyFormatter
import currency.PointsPayFormatter
import java.math.BigDecimal
import kotlin.jvm.JvmOverloads
import login.FacebookLoginObserver
import shoppingcart.daldenex.SalePagePromotionView
import shipping.ShippingProfileType
import app.resources.IdRes2
import app.resources.ShoppingCartLayoutIds
import app.resources.StringResources
import app.view.util.ThemeManager
import tint.TintHelper
import app.util.ImageLoader
import util.MaskTextHelper
import app.util.ToastHelper
import virtualproduct.VirtualProductDisplayType
import virtualproduct.VirtualProductLabelProvider
import wrappers.RegularPurchaseWrapper
import wrappers.ShippingTypeWrapper
import wrappers.UnmappingShippingWrapper

class SalePageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Inflated once in init and added back into this view at the end of every bind, after bind's
     * removeAllViews has detached it.
     */
    private var rootView: View
    private var maskImageView: MaskImageViewV2
    private var title: TextView
    private var cancelButton: ImageButton
    private var sku: TextView
    private var soldOutText: TextView
    private var skuReduceButton: ImageButton
    private var qtyNumber: TextView
    private var skuIncreaseButton: ImageButton
    private var payment: TextView
    private var discount: TextView
    private var paymentDiscountHint: TextView
    private var saleItemLayout: RelativeLayout
    private var regularPurchaseView: RegularPurchaseView
    /**
     * Assigned on every bind. The regular-purchase callbacks and each SalePagePromotionView read
     * it, so touching it before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var listener: SalePageAdapter.SalePageAdapterListener
    private var activityView: ShoppingCartActivitiesView
    private var giftViewV2: ShoppingCartSalePageGiftViewV2
    private var unPurchaseExtraThresholdText: TextView
    private var productTagView: ProductTagView
    private var couponExclusionView: CouponExclusionView
    private var unPurchaseExtraLayout: LinearLayout
    /**
     * Assigned only when updateProductTags collects at least one tag. A later call that finds no
     * tags hides the tag view but leaves the previous list in place, and reading this before any
     * assignment throws.
     */
    private lateinit var productTags: ArrayList<String>

    init {
        // Inflated with a null parent, so the hierarchy is not attached here. bind attaches it
        // with addView.
        rootView = ToastHelper.getInflater(context).inflate(ShoppingCartLayoutIds.shoppingcart_saleitem_view_layout, null)
        maskImageView = rootView.requireViewById(IdRes2.item_pic)
        title = rootView.requireViewById(IdRes2.item_title)
        cancelButton = rootView.requireViewById(IdRes2.item_cancel_btn)
        sku = rootView.requireViewById(IdRes2.item_sku_level1)
        soldOutText = rootView.requireViewById(IdRes2.item_sold_out_hint)
        skuReduceButton = rootView.requireViewById(IdRes2.btn_sku_reduce)
        qtyNumber = rootView.requireViewById(IdRes2.item_qty_number)
        skuIncreaseButton = rootView.requireViewById(IdRes2.btn_sku_increase)
        payment = rootView.requireViewById(IdRes2.item_payment)
        discount = rootView.requireViewById(IdRes2.item_discount)
        paymentDiscountHint = rootView.requireViewById(IdRes2.item_payment_discount_hint)
        regularPurchaseView = rootView.requireViewById(IdRes2.shoppingcart_regular_purchase_layout)
        activityView = rootView.requireViewById(IdRes2.item_activity_view)
        couponExclusionView = rootView.requireViewById(IdRes2.exclude_cytero)
        giftViewV2 = rootView.requireViewById(IdRes2.item_gift_view)
        saleItemLayout = rootView.requireViewById(IdRes2.root_layout)
        productTagView = rootView.requireViewById(IdRes2.item_product_tag_view)
        unPurchaseExtraLayout = rootView.requireViewById(IdRes2.item_un_purchase_extra_layout)
        unPurchaseExtraThresholdText = rootView.requireViewById(IdRes2.un_purchase_extra_threshold_text)

        // The hint colour is resolved through ThemeManager once at construction. No bind path sets
        // it again.
        paymentDiscountHint.setTextColor(ThemeManager.getInstance().resolveColor(context.resources.getColor(ColorRes.cms_color_regularRed, null)))
    }

    /**
     * Adds at most one exclusion label. The promo-code case wins when both the cart item and its
     * sale page are mutually exclusive. Otherwise a label is added only if isCyteRoApplicable() is
     * true. For example, maxUsableTotalDiscount 0, not purchase-extra, not isExcludeCyteRoDiscount
     * and isExcludeCyteRoByPromotion true adds the salePageUsePromotionNoCyteRo item.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setCouponExclusionTags(wrapper: CartItem) {
        couponExclusionView.run {
            // Cleared first so that rebinding a reused view does not pile up labels from the
            // earlier item.
            removeAllViews()
            val isPromotionMutuallyExclusive = wrapper.isPromotionMutuallyExclusive
            val product = wrapper.salePage
            // Both flags must be true. The cart item flag alone is not enough.
            if (isPromotionMutuallyExclusive && product.isPromotionMutuallyExclusive) {
                addView(createExcludeItem(salePageUsePromoCodeNotPromotion))
            } else {
                if (wrapper.isCyteRoApplicable()) {
                    val maxUsableTotalDiscount = wrapper.maxUsableTotalDiscount
                    // A positive usable discount combined with isExcludePromotionByCyteRo takes
                    // this branch before the purchase-extra checks are reached.
                    if (maxUsableTotalDiscount > 0 && product.isExcludePromotionByCyteRo) {
                        addView(createExcludeItem(salePageUseCyteRoNotPromotion))
                    } else if (!product.isPurchaseExtra && !product.isExcludeCyteRoDiscount) {
                        // Neither case may match. For example, a positive discount with
                        // isApplicableSelectedCyteRo true, or a negative maxUsableTotalDiscount,
                        // adds no label at all.
                        when {
                            maxUsableTotalDiscount == 0L && product.isExcludeCyteRoByPromotion -> {
                                addView(createExcludeItem(salePageUsePromotionNoCyteRo))
                            }
                            maxUsableTotalDiscount > 0 && !product.isApplicableSelectedCyteRo -> {
                                addView(createExcludeItem(productPlusExcludeCyteRoDiscountSelected))
                            }
                        }
                    } else {
                        addView(createExcludeItem(productPlusExcludeCyteRoDiscountString))
                    }
                }
            }
        }
    }

    /**
     * The order matters. Children are removed first, listener is assigned before the helpers that
     * use it run, and rootView is added last, so the cached hierarchy is attached once per bind.
     */
    fun bind(wrapper: CartItem, listener: SalePageAdapter.SalePageAdapterListener, mode: Int) {
        removeAllViews()
        this.listener = listener
        maskImageView.run {
            removeAllViews()

            val imageFullPath = "https:" + wrapper.salePage.getPicUrl()
            ImageLoader
                    .getInstance(saleItemView.context)
                    .displayImage(imageView, imageFullPath)

            // Modes 5, 6, 20 and 22 hide the mask text and show the regular-order hint, each with
            // its own string. Mode 3 hides both layouts. Modes 4, 7, 17, 25, 27, 28 and 29 show
            // the mask text but leave regularOrderTextLayout as it was. Any other mode changes
            // neither layout.
            when (mode) {
                5 -> {
                    maskTextLayout.visibility = View.GONE
                    regularOrderTextLayout.visibility = View.VISIBLE
                    tvRegularOrderHint.text = saleItemView.context.getString(StringResources.shoppingcart_salepage_pre_order)
                }

                6 -> {
                    maskTextLayout.visibility = View.GONE
                    regularOrderTextLayout.visibility = View.VISIBLE
                    tvRegularOrderHint.text = saleItemView.context.getString(StringResources.shoppingcart_salepage_custom_made)
                }

                3 -> {
                    maskTextLayout.visibility = View.GONE
                    regularOrderTextLayout.visibility = View.GONE
                }

                4 -> {
                    maskTextLayout.visibility = View.VISIBLE
                    // For this mode the mask text comes from MaskTextHelper instead of a string
                    // resource.
                    MaskTextHelper.setSoldOutText(tvMaskView)
                }

                7 -> {
                    maskTextLayout.visibility = View.VISIBLE
                    tvMaskView.text = saleItemView.context.getString(StringResources.shoppingcart_unmappint_next_checkout)
                }

                // Same layout handling as modes 5 and 6, with a different hint string.
                20 -> {
                    maskTextLayout.visibility = View.GONE
                    regularOrderTextLayout.visibility = View.VISIBLE
                    tvRegularOrderHint.text = saleItemView.context.getString(StringResources.shoppingcart_salepage_regular_order)
                }

                // Shows the same mask string as mode 7.
                29 -> {
                    maskTextLayout.visibility = View.VISIBLE
                    tvMaskView.text = saleItemView.context.getString(StringResources.shoppingcart_unmappint_next_checkout)
                }

                27 -> {
                    maskTextLayout.visibility = View.VISIBLE
                    tvMaskView.text = saleItemView.context.getString(StringResources.checkout_mask_no_available_checkout_period)
                }

                28 -> {
                    maskTextLayout.visibility = View.VISIBLE
                    tvMaskView.text = saleItemView.context.getString(StringResources.checkout_mask_cant_shipping)
                }

                17 -> {
                    maskTextLayout.visibility = View.VISIBLE
                    tvMaskView.text = saleItemView.context.getString(StringResources.shoppingcart_unpurchase_extra_mask_text)
                }

                25 -> {
                    maskTextLayout.visibility = View.VISIBLE
                    tvMaskView.text = saleItemView.context.getString(StringResources.checkout_mask_points_is_insufficient)
                }

                22 -> {
                    maskTextLayout.visibility = View.GONE
                    regularOrderTextLayout.visibility = View.VISIBLE
                    tvRegularOrderHint.setText(StringResources.shoppingcart_salepage_partial_pickup)
                }

                else -> {}
            }

            addView(saleItemView)
        }
        // The title and SKU text are set for every mode. bindPrice later decides whether the SKU
        // line is visible.
        title.text = wrapper.salePage.title
        sku.text = wrapper.salePage.skuPropertyDisplay
        // bindPrice runs before setupRegularPurchaseView. Both receive the same mode, and mode 4
        // also hides the regular-purchase section.
        bindPrice(mode, wrapper)
        setupRegularPurchaseView(mode, wrapper)
        bindGift(wrapper)
        bindActivities(wrapper)
        // Both click listeners are rebuilt on every bind, so they always reference the item passed
        // to the latest call.
        cancelButton.setOnClickListener(CancelClickListener(1, this, wrapper))
        saleItemLayout.setOnClickListener(SaleItemClickListener(1, this, wrapper))
        addView(rootView)
    }

    /**
     * Builds the tag list in a fixed order: reward points, points pay, app-only, exclusive,
     * purchase extra, bookable pickup date, then a virtual-product label. For example, an item
     * with reward points that is also purchase-extra yields [reward-points text, purchase-extra
     * text].
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun updateProductTags(wrapper: CartItem) {
        val tags = ArrayList<String>()
        if (wrapper.hasRewardPoints) {
            tags.add(context.getString(StringIds.product_tags_reward_points_promotion))
        }
        if (wrapper.salePage.isPointsPayPair) {
            tags.add(context.getString(StringIds.product_tags_points_pay))
        }
        // The cart item's app-only flag takes precedence. The sale page value is used only when
        // the item's flag is null, and null in both places adds no tag.
        var isAppOnlyPromotion = wrapper.isAppOnlyPromotion
        if (isAppOnlyPromotion == null) {
            isAppOnlyPromotion = wrapper.salePage.appOnlyPromotion
        }
        if (isAppOnlyPromotion != null && isAppOnlyPromotion) {
            tags.add(context.getString(StringIds.product_tags_app_only_promotion))
        }
        if (SalePageKindDef.from(wrapper.salePage.getSalePageKindDef()) == SalePageKindDef.EXCLUSIVE) {
            tags.add(context.getString(StringIds.product_tag_exclusives))
        }

        val isPurchaseExtra = wrapper.salePage.isPurchaseExtra
        if (isPurchaseExtra) {
            tags.add(context.getString(StringIds.product_tag_purchase_extra))
        }

        // The pickup-date tag also requires that the sale page is not a retail-store page.
        if (wrapper.salePage.isEnableBookingPickupDate && !wrapper.salePage.isRetailStoreSalePage) {
            tags.add(context.getString(StringIds.product_tag_can_book_pickup_date))
        }

        // Only the first delivery type is examined. An empty list or a null shippingProfileTypeDef
        // passes "" to ShippingProfileType.from.
        val shippingProfileTypeDef =
            wrapper.salePage.deliveryTypeList.firstOrNull()?.shippingProfileTypeDef ?: ""
        if (ShippingProfileType.from(shippingProfileTypeDef) === ShippingProfileType.DigitalDelivery) {
            // A label is added only when all of these hold: the delivery is DigitalDelivery,
            // isVirtualProduct() is true, the display type resolves to non-null, and the provider
            // returns a non-null label.
            val isVirtualProduct = wrapper.salePage.isVirtualProduct()
            if (isVirtualProduct) {
                val virtualDisplayType =
                    VirtualProductDisplayType.from(wrapper.salePage.virtualProductDisplayTypeDef)
                virtualDisplayType?.let {
                    VirtualProductLabelProvider.getLabel(it, context)?.apply {
                        tags.add(this)
                    }
                }
            }
        }
        // An empty list only hides the view. productTags keeps whatever it held before.
        if (tags.isEmpty()) {
            productTagView.visibility = View.GONE
        } else {
            productTags = tags
            productTagView.showTag(productTags)
            productTagView.visibility = View.VISIBLE
        }
    }

    /**
     * Only tints both buttons with the disabled colour. isEnabled and click listeners set by an
     * earlier bind stay as they were.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun disableQtyButtons() {
        TintHelper.setImageTint(skuReduceButton, getShoppingCartQtyBtnDisableColor(), getShoppingCartQtyBtnDisableColor())
        TintHelper.setImageTint(skuIncreaseButton, getShoppingCartQtyBtnDisableColor(), getShoppingCartQtyBtnDisableColor())
    }

    // mode 4 is sold out, 17 an unpurchased extra item, 25 insufficient points
    private fun bindPrice(mode: Int, cartItem: CartItem) {
        // Modes 3, 20, 22 and 5, 6 run the same editable layout, which includes the red price, the
        // discount hint, limit-based button tints and quantity listeners. Mode 17 shows the
        // purchase-extra threshold. Mode 25 shows a greyed points price. Modes 7, 27, 28, 29 and 4
        // show a hint line in place of the SKU. Any other mode leaves every view here untouched.
        when (mode) {
            3, 20, 22 -> {
                sku.visibility = View.VISIBLE
                payment.setTextColor(
                    ThemeManager.getInstance().resolveColor(ContextCompat.getColor(context, ColorRes.cms_color_regularRed)))
                setPaymentDiscountHint(cartItem)
                payment.visibility = View.VISIBLE
                soldOutText.visibility = View.INVISIBLE
                // A points-pay sale page shows points plus price. If pointsPayPair is null this
                // becomes 0 points and a zero price.
                if (cartItem.salePage.isPointsPayPair) {
                    payment.text = PointsPayFormatter.format(
                        cartItem.salePage.pointsPayPair?.pairsPoints ?: 0,
                        context.getString(AppStrings.points),
                        cartItem.salePage.pointsPayPair?.pairsPrice ?: BigDecimal.ZERO
                    )
                } else {
                    // A non-points item shows getTotalPayment() formatted with the currency
                    // symbol.
                    payment.text = CurrencyFormatter.from(cartItem.salePage.getTotalPayment()).run {
                        showCurrencySymbol = true
                        toString()
                    }
                }
                qtyNumber.text = cartItem.getQuantity().toString()
                setCouponExclusionTags(cartItem)
                // Only exact equality with qtyLimit tints the increase button as disabled. For
                // example, quantity 5 with limit 5 is disabled, while quantity 6 with limit 5
                // stays tinted enabled.
                if (cartItem.getQuantity() == cartItem.salePage.qtyLimit) {
                    TintHelper.setImageTint(skuIncreaseButton, getShoppingCartQtyBtnDisableColor(),
                        getShoppingCartQtyBtnDisableColor())
                } else {
                    TintHelper.setImageTint(skuIncreaseButton, getShoppingCartQtyBtnEnableColor(),
                        getShoppingCartQtyBtnEnableColor())
                }
                // The reduce button is tinted enabled only above 1. For example, quantity 1 gives
                // the disabled tint, but the click listener below is attached either way.
                if (cartItem.getQuantity() > 1) {
                    TintHelper.setImageTint(skuReduceButton, getShoppingCartQtyBtnEnableColor(),
                        getShoppingCartQtyBtnEnableColor())
                } else {
                    TintHelper.setImageTint(skuReduceButton, getShoppingCartQtyBtnDisableColor(),
                        getShoppingCartQtyBtnDisableColor())
                }
                // Listeners are attached whatever the tint. The tint alone does not block clicks.
                skuIncreaseButton.setOnClickListener(SkuIncreaseClickListener(0, this, cartItem))
                skuReduceButton.setOnClickListener(SkuReduceClickListener(1, this, cartItem))
                updateProductTags(cartItem)
            }

            // Same steps as modes 3, 20 and 22, except that the limit is read through
            // getQtyLimit().
            5, 6 -> {
                sku.visibility = View.VISIBLE
                payment.setTextColor(ThemeManager.getInstance().resolveColor(ContextCompat.getColor(context, ColorRes.cms_color_regularRed)))
                setPaymentDiscountHint(cartItem)
                payment.visibility = View.VISIBLE
                soldOutText.visibility = View.INVISIBLE
                if (cartItem.salePage.isPointsPayPair) {
                    payment.text = PointsPayFormatter.format(cartItem.salePage.pointsPayPair?.pairsPoints ?: 0,
                        context.getString(AppStrings.points),
                        cartItem.salePage.pointsPayPair?.pairsPrice ?: BigDecimal.ZERO)
                } else {
                    payment.text = CurrencyFormatter.from(cartItem.salePage.getTotalPayment()).run {
                        showCurrencySymbol = true
                        toString()
                    }
                }
                qtyNumber.text = cartItem.getQuantity().toString()
                setCouponExclusionTags(cartItem)
                if (cartItem.getQuantity() == cartItem.salePage.getQtyLimit()) {
                    TintHelper.setImageTint(skuIncreaseButton, getShoppingCartQtyBtnDisableColor(),
                        getShoppingCartQtyBtnDisableColor())
                } else {
                    TintHelper.setImageTint(skuIncreaseButton, getShoppingCartQtyBtnEnableColor(),
                        getShoppingCartQtyBtnEnableColor())
                }
                if (cartItem.getQuantity() > 1) {
                    TintHelper.setImageTint(skuReduceButton, getShoppingCartQtyBtnEnableColor(),
                        getShoppingCartQtyBtnEnableColor())
                } else {
                    TintHelper.setImageTint(skuReduceButton, getShoppingCartQtyBtnDisableColor(),
                        getShoppingCartQtyBtnDisableColor())
                }
                skuIncreaseButton.setOnClickListener(SkuIncreaseClickListener(0, this, cartItem))
                skuReduceButton.setOnClickListener(SkuReduceClickListener(1, this, cartItem))
                updateProductTags(cartItem)
            }

            // This path never sets the payment text or its visibility, so both keep their values
            // from the layout or an earlier bind.
            17 -> {
                sku.visibility = View.VISIBLE
                couponExclusionView.removeAllViews()
                soldOutText.visibility = View.INVISIBLE
                qtyNumber.text = cartItem.getQuantity().toString()
                disableQtyButtons()
                updateProductTags(cartItem)

                unPurchaseExtraLayout.visibility = View.VISIBLE
                // The purchase-extra threshold is formatted with the currency symbol and inserted
                // into the item's un-purchase-extra string.
                unPurchaseExtraThresholdText.text = String.format(
                    context.getString(StringResources.shoppingcart_salepage_item_un_purchase_extra_text),
                    CurrencyFormatter.from(cartItem.salePage.purchaseExtraAmountThreshold).run {
                        showCurrencySymbol = true
                        toString()
                    }
                )
            }

            // Points pay is the only case that sets payment text here. A non-points item keeps its
            // previous payment text, now drawn in the grey colour.
            25 -> {
                payment.setTextColor(ContextCompat.getColor(context, ColorRes.cms_color_black_40))
                payment.visibility = View.VISIBLE
                if (cartItem.salePage.isPointsPayPair) {
                    payment.text = PointsPayFormatter.format(
                        cartItem.salePage.pointsPayPair?.pairsPoints ?: 0,
                        context.getString(AppStrings.points),
                        cartItem.salePage.pointsPayPair?.pairsPrice ?: BigDecimal.ZERO
                    )
                }
                sku.visibility = View.VISIBLE
                couponExclusionView.removeAllViews()
                soldOutText.visibility = View.INVISIBLE
                qtyNumber.text = cartItem.getQuantity().toString()
                skuReduceButton.setOnClickListener(SkuReduceClickListener(1, this, cartItem))
                // The increase button is disabled outright, not just tinted. The reduce button
                // keeps its listener and stays enabled at every quantity, and only its tint
                // depends on whether the quantity is above 1.
                skuIncreaseButton.isEnabled = false
                TintHelper.setImageTint(skuIncreaseButton, getShoppingCartQtyBtnDisableColor(),
                    getShoppingCartQtyBtnDisableColor())
                if (cartItem.getQuantity() > 1) {
                    skuReduceButton.isEnabled = true
                    TintHelper.setImageTint(skuReduceButton, getShoppingCartQtyBtnEnableColor(),
                        getShoppingCartQtyBtnEnableColor())
                } else {
                    skuReduceButton.isEnabled = true
                    TintHelper.setImageTint(skuReduceButton, getShoppingCartQtyBtnDisableColor(),
                        getShoppingCartQtyBtnDisableColor())
                }
                updateProductTags(cartItem)
                // The un-purchase-extra layout is reused to show the insufficient-points wording
                // in place of a threshold.
                unPurchaseExtraLayout.visibility = View.VISIBLE
                unPurchaseExtraThresholdText.text = context.getString(StringResources.checkout_points_insufficient_wording)
            }

            // The inner when sets only the quantity and the hint text. The four modes then share
            // the grey title, hidden SKU, visible hint, tags, disabled tint and exclusion labels.
            7, 27, 28, 29 -> {
                when (mode) {
                    7 -> {
                        qtyNumber.text = cartItem.getQuantity().toString()
                        (cartItem as ShippingTypeWrapper).also {
                            // An empty shipping type name selects the generic unmapped message.
                            // Any other name is inserted into the formatted hint.
                            if ("" == it.shippingTypeName) {
                                soldOutText.setText(StringResources.un_mapping_shipping_type)
                            } else {
                                soldOutText.text = String.format(
                                    context.getString(StringResources.shoppingcart_unmapping_salepage_hint), it.shippingTypeName
                                )
                            }
                        }
                    }

                    27 -> {
                        qtyNumber.text = cartItem.getQuantity().toString()
                        soldOutText.setText(StringResources.shoppingcart_no_available_checkout_period_salepage_hint)
                    }

                    28 -> {
                        qtyNumber.text = cartItem.getQuantity().toString()
                        soldOutText.text = context.getString(
                            StringResources.shoppingcart_unmapping_shipping_hint,
                            (cartItem as UnmappingShippingWrapper).shippingTypeName
                        )
                    }

                    29 -> {
                        qtyNumber.text = cartItem.getQuantity().toString()
                        val userPhoneNumberFromCache = FacebookLoginObserver.getInstance(context).userPhoneNumber
                        // The regex removes only a leading run of digits. For example, "123abc"
                        // becomes "abc", while "+123" is unchanged because it does not start with
                        // a digit.
                        val phoneNumber = userPhoneNumberFromCache.replace("^[0-9]+".toRegex(), "")
                        soldOutText.text = context.getString(StringIds.shoppingcart_non_retail_same_cart_hint, phoneNumber)
                    }
                }
                // No other branch in this method sets the title colour back.
                title.setTextColor(ContextCompat.getColor(context, ColorResIds.shoppingcart_sold_out_salepage_title))
                sku.visibility = View.INVISIBLE
                soldOutText.visibility = View.VISIBLE
                updateProductTags(cartItem)
                disableQtyButtons()
                setCouponExclusionTags(cartItem)
            }

            4 -> {
                // The quantity field shows a string resource here, not a number.
                qtyNumber.text = context.getString(StringResources.shoppingcart_sold_out_qty_number)
                soldOutText.text = context.getString(StringResources.shoppingcart_soldout_salepage_hint)
                title.setTextColor(ContextCompat.getColor(context, ColorResIds.shoppingcart_sold_out_salepage_title))
                sku.visibility = View.INVISIBLE
                soldOutText.visibility = View.VISIBLE
                updateProductTags(cartItem)
                disableQtyButtons()
                setCouponExclusionTags(cartItem)
            }

            else -> {}
        }
    }

    /**
     * A discount counts when totalDiscount is non-null and compareTo(BigDecimal.ZERO) is non-zero.
     * compareTo ignores scale, so 0.00 counts as no discount. Points-pay items show the saving
     * without the payment hint, other discounted items show both, and items without a discount
     * hide both.
     */
    @VisibleForTesting
    fun setPaymentDiscountHint(wrapper: CartItem) {
        val hasDiscount = wrapper.salePage.totalDiscount != null && wrapper.salePage.totalDiscount.compareTo(BigDecimal.ZERO) != 0
        val product = wrapper.salePage
        when {
            hasDiscount && product.isPointsPayPair -> {
                discount.visibility = View.VISIBLE
                paymentDiscountHint.visibility = View.GONE
                // negative = false together with absolute = true formats the magnitude. For
                // example, a totalDiscount of -50 appears as 50 with the currency symbol inside
                // the save-discount string.
                discount.text = CurrencyFormatter.from(product.totalDiscount).apply {
                    negative = false
                    absolute = true
                    showCurrencySymbol = true
                }.run {
                    context.getString(StringResources.shoppingcart_item_save_discount,
                        this.toString())
                }
            }
            // This branch is reached only when the first one missed, which means a non-zero
            // discount on an item that is not points-pay.
            product.totalDiscount != null && product.getTotalDiscount()?.compareTo(BigDecimal.ZERO) != 0 -> {
                discount.visibility = View.VISIBLE
                paymentDiscountHint.visibility = View.VISIBLE
                discount.text = CurrencyFormatter.from(product.totalDiscount).apply {
                    negative = false
                    absolute = true
                    showCurrencySymbol = true
                }.run {
                    context.getString(StringResources.shoppingcart_item_save_discount,
                        this.toString())
                }
            }
            else -> {
                discount.visibility = View.GONE
                paymentDiscountHint.visibility = View.GONE
            }
        }
    }

    /**
     * The section is shown only when three conditions hold together: the shipping type def is
     * "RegularOrder", buyTypeOption is Regular, and the mode is not 4. Every other case hides it.
     */
    private fun setupRegularPurchaseView(mode: Int, cartItem: CartItem) {
        if ("RegularOrder" != cartItem.salePage.getSaleProductShippingTypeDef() ||
            cartItem.shoppingCartInfo.buyTypeOption !== BuyTypeOption.Regular ||
            mode == 4) {
            regularPurchaseView.visibility = View.GONE
        } else {
            regularPurchaseView.visibility = View.VISIBLE
            regularPurchaseView.setupData(cartItem)
            // The times and period choices are forwarded to the adapter listener. listener is read
            // when a callback fires and has already been assigned by bind.
            regularPurchaseView.setOnSetTimesListener { times ->
                listener.onMaxDeliveryCountSelected(times)
            }
            regularPurchaseView.setOnSetPeriodListener { period ->
                listener.onDeliveryPeriodSelected(period)
            }
            // The final enabled state comes from the type check below. A RegularPurchaseWrapper
            // leaves the section enabled, and any other item disables it along with all its
            // descendants.
            setEnabledRecursively(regularPurchaseView, true)
            if (cartItem
                        is RegularPurchaseWrapper) {
                setEnabledRecursively(regularPurchaseView, true)
            } else {
                setEnabledRecursively(regularPurchaseView, false)
            }
        }
    }

    private fun bindGift(cartItem: CartItem) {
        // The gift view is shown only for a non-empty gift list. Null and empty both hide it.
        if (cartItem.getGiftList() == null || cartItem.getGiftList().isNullOrEmpty()) {
            giftViewV2.visibility = View.GONE
        } else {
            giftViewV2.visibility = View.VISIBLE
            giftViewV2.setupGiftView(cartItem.getGiftList())
        }
    }

    private fun bindActivities(cartItem: CartItem) {
        if (cartItem.getPromotionList() == null || cartItem.getPromotionList().isNullOrEmpty()) {
            activityView.visibility = View.GONE
        } else {
            activityView.visibility = View.VISIBLE
            // The mutual-exclusion flag passed to each promotion view comes from the sale page
            // only. The cart item's own flag is not consulted here.
            val isPromotionMutuallyExclusive = cartItem.salePage.isPromotionMutuallyExclusive
            activityView.run {
                removeAllViews()

                val activitiesWithMet: MutableList<SalePagePromotionList> = mutableListOf()
                val activitiesWithoutMet: MutableList<SalePagePromotionList> = mutableListOf()
                // promotionList is reset on each bind, before the two groups are passed to
                // addPromotions.
                promotionList = mutableListOf()

                // split matched conditions activity
                cartItem.getPromotionList().forEach {
                    if (it.isConditionMatched) {
                        activitiesWithMet.add(it)
                    } else {
                        activitiesWithoutMet.add(it)
                    }
                }
                addPromotions(activitiesWithMet)
                addPromotions(activitiesWithoutMet)
                promotionList.forEach {
                    // Each promotion gets a new SalePagePromotionView with its own inflated
                    // layout. Its child views are looked up before bindPromotion uses them.
                    val promotionView = SalePagePromotionView(context).apply {
                        rootView = LayoutInflater.from(context)
                                .inflate(ShoppingCartLayoutIds.shoppingcart_activities_view_layout,
                                        null)
                        conditionText = rootView.requireViewById(IdRes2.item_activity_state)
                        titleText = rootView.requireViewById(IdRes2.item_activity_title)
                        detailContainer = rootView.requireViewById(IdRes2.activity_root_layout)
                    }
                    // The inflated layout is added into the promotion view before binding, and the
                    // promotion view is then added to the activity container.
                    promotionView.addView(promotionView.rootView)
                    promotionView.bindPromotion(isPromotionMutuallyExclusive, it, listener)
                    addView(promotionView)
                }
            }
        }
    }

    /**
     * This accessor and the others like it return the cached child views. The annotation marks
     * them as meant to be private outside tests.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getPayment(): TextView {
        return payment
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getDiscountView(): TextView {
        return discount
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getPaymentDiscountHint(): TextView {
        return paymentDiscountHint
    }

    /**
     * bind reads maskImageView, so a mask set here is the one that receives the picture and
     * overlay on the next bind.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setMaskView(mask: MaskImageViewV2) {
        maskImageView = mask
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getQtyNumber(): TextView {
        return qtyNumber
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getSkuReduceBtn(): ImageButton {
        return skuReduceButton
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getSkuIncreaseBtn(): ImageButton {
        return skuIncreaseButton
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getRegularPurchaseLayout(): View {
        return regularPurchaseView
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getActivityView(): ShoppingCartActivitiesView {
        return activityView
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getGiftView(): ShoppingCartSalePageGiftViewV2 {
        return giftViewV2
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getProductTagView(): ProductTagView {
        return productTagView
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getSoldOutTxt(): TextView {
        return soldOutText
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getProductTags(): List<String> {
        // Throws UninitializedPropertyAccessException if updateProductTags has never found a tag
        // for this view.
        return productTags
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getUnPurchaseExtraLayout(): LinearLayout {
        return unPurchaseExtraLayout
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getUnPurchaseExtraThresholdText(): TextView {
        return unPurchaseExtraThresholdText
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getShoppingCartQtyBtnDisableColor(): Int {
        // The colour is resolved from resources on every call. Each tint call site invokes this
        // twice.
        return ContextCompat.getColor(context, ColorResIds.shoppingcart_qty_btn_disable)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getShoppingCartQtyBtnEnableColor(): Int {
        return ContextCompat.getColor(context, ColorResIds.shoppingcart_qty_btn_enable)
    }

    companion object {

        // enables or disables the view together with all of its descendants
        @JvmStatic
        fun setEnabledRecursively(view: View, enabled: Boolean) {
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    setEnabledRecursively(child, enabled)
                }
            }
            view.isEnabled = enabled
        }

    }

}
