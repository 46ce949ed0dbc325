/*
 * Wraps an AddShoppingCartButton and sets its look and data from a sale page's status.
 * Construction inflates the layout, then the init block gives the inner button its mode, a
 * background and an AddToCartCallback. That callback uses this view's progressDialog and
 * addToCartListener to report loading and success. setSalePage is called for each sale page, and
 * setOnAddShoppingCartListener sets who is told about a successful add.
 */
package com.torlanix.product.addshoppingcart

import android.app.ProgressDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import background.ButtonBackgrounds
import productinfo.ProductCardInfo
import cartmode.AddShoppingCartMode
import res.ColorRes
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.ui.AddShoppingCartButton
import app.launch.ContentLayoutIds
import app.launch.DrawableIds
import app.launch.ResourceIds
import app.launch.StringIds
import status.SalePageStatus
import app.view.util.ThemeManager
import theme.ThemeHelper
import util.showSoldOut

/**
 * Shopping Cart add shopping cart button component
 *
 */
@StabilityInferred(parameters = 0)
class ShoppingCartAddShoppingCartBtn(
    context: Context,
    attrs: AttributeSet
) :
    LinearLayout(context, attrs) {

    var addToCartListener: OnAddToCartListener? = null

    /**
     * It is lazy because contentView is declared below; it is first read in init, after
     * contentView has been inflated.
     */
    private val mAddShoppingCartBtn: AddShoppingCartButton by lazy {
        contentView.findViewById<AddShoppingCartButton>(ResourceIds.shoppingcart_addshopingcart_btn)!!
    }

    /**
     * Shared with AddToCartCallback, which shows it while loading and dismisses it on success or
     * failure.
     */
    val progressDialog: ProgressDialog = ProgressDialog(context)

    /**
     * Property initializers and the init block run in declaration order, so this inflation
     * finishes before init touches the inner button.
     */
    private val contentView: View = LayoutInflater
        .from(context)
        .inflate(
            ContentLayoutIds.shoppingcart_addshopingcart_btn,
            this,
            true
        )

    init {
        mAddShoppingCartBtn.setMode(AddShoppingCartMode())
        mAddShoppingCartBtn.setonAddShoppingCartListener(AddToCartCallback(this))
        ViewCompat.setBackground(mAddShoppingCartBtn, ButtonBackgrounds.defaultBackground())
    }

    fun setSalePage(
        salePage: SalePageWrapper,
        order: SalePageRegularOrder?,
        memberCollectionIds: List<String>,
        additionalInfo: ProductCardInfo,
        closeListener: CloseListener?
    ) {
        // valueOf throws IllegalArgumentException when statusDef matches no SalePageStatus name;
        // statuses not handled below leave the view unchanged.
        when (SalePageStatus.valueOf(salePage.statusDef)) {
            SalePageStatus.IsClosed,
            SalePageStatus.UnListing -> {
                // Closed or unlisted pages change no view state here; the caller handles them
                // through closeListener, which may be null.
                closeListener?.onClose()
            }
            SalePageStatus.NoStart -> {
                isEnabled = false
                // An empty listener marks the container clickable, with no action on tap.
                setOnClickListener { }

                mAddShoppingCartBtn.apply {
                    isEnabled = false
                    ViewCompat.setBackground(
                        this,
                        ButtonBackgrounds.coloredBackground(
                            DrawableIds.btn_item_soldout,
                            ThemeHelper.getInstance().contextProvider.getContext().getColor(
                                ColorRes.btn_common_disabled
                            ),
                            ThemeHelper.getInstance().contextProvider.getContext().getColor(
                                ColorRes.btn_common_disabled
                            )
                        )
                    )
                    setText(StringIds.btn_label_selling_not_start)
                    // 0xFF999999 does not fit in an Int and so is a Long literal, hence toInt; the
                    // result is an opaque grey ARGB colour.
                    setTextColor(0xFF999999.toInt())
                }
            }
            SalePageStatus.SoldOut -> {
                isEnabled = false
                // Unlike NoStart, the container's listener is cleared here rather than replaced by
                // a no-op.
                setOnClickListener(null)

                mAddShoppingCartBtn.apply {
                    isEnabled = false
                    ViewCompat.setBackground(
                        this,
                        ButtonBackgrounds.coloredBackground(
                            DrawableIds.btn_item_soldout,
                            ThemeHelper.getInstance().contextProvider.getContext().getColor(
                                ColorRes.btn_common_disabled
                            ),
                            ThemeHelper.getInstance().contextProvider.getContext().getColor(
                                ColorRes.btn_common_disabled
                            )
                        )
                    )
                    showSoldOut()
                }
            }
            SalePageStatus.Normal -> {
                // Both views are enabled again, because an earlier NoStart or SoldOut call may
                // have disabled them on this same instance.
                isEnabled = true

                setOnClickListener(null)

                mAddShoppingCartBtn.apply {
                    isEnabled = true
                    // The inner button gets the page, order, collection ids and card info that it
                    // uses when adding to cart.
                    setSalePageWrapper(salePage)
                    setSalePageRegularOrder(order)
                    setMemberCollectionIds(memberCollectionIds)
                    setAdditionalInfo(additionalInfo)
                    setEnablePromotionPrice(true)
                    setText(StringIds.btn_label_addtocart)
                    ThemeManager.getInstance().applyButtonStyle(this)
                }
            }
            else -> {}
        }
    }

    /**
     * AddToCartCallback calls this listener only after a successful add.
     */
    fun setOnAddShoppingCartListener(listener: OnAddToCartListener) {
        this.addToCartListener = listener
    }

    interface CloseListener {
        fun onClose()
    }

    interface OnAddToCartListener {
        fun onAddToCart()
    }
}
