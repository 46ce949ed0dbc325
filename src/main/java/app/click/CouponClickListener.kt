/*
 * Routes one click to one of four actions, chosen by an integer selector, on a target held as Any
 * and cast to the type that selector expects. Selector 0 shows a login message dialog for a
 * Coupon. Selector 1 refreshes a PromotionBasketLayout. Selector 2 copies coupon choices from a
 * fragment's view model into the selector manager's checkout data and then goes back. Any other
 * selector steps a QtyLayout quantity. The caller must pair each selector with the matching target
 * type.
 */
package app.click

import android.view.View
import cart.CheckoutSummaryView
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout
import com.torlanix.module.shoppingcart.ui.daldenex.ralrenia.RalreNiaFragment
import com.torlanix.product.sku.QtyLayout
import jg.CouponWrapper
import couponres.CouponResString
import alert.AlertDialogHelper

/**
 * The cast happens only in click, so a wrong target and selector pair builds without error and
 * throws ClassCastException on the first tap.
 */
class CouponClickListener(@JvmField val target: Any, @JvmField val selector: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        click(selector)
    }

    private fun click(type: Int) {
        when (type) {
            0 -> {
                val coupon = target as Coupon
                // The dialog gets an OpenMyCouponListener built on the same coupon as its action.
                AlertDialogHelper.showMessageDialog(
                    coupon.context,
                    coupon.context.getString(CouponResString.coupon_take_login_dialog_message),
                    OpenMyCouponListener(coupon)
                )
            }
            1 -> {
                val promotion = target as PromotionBasketLayout
                PromotionBasketLayout.refresh(promotion)
            }
            2 -> {
                val fragment = target as RalreNiaFragment
                val viewModel = fragment.viewModel
                val wrappers = viewModel.couponWrappers
                val manager = viewModel.selectorManager

                // the selected e-coupon, or 0 when none is selected
                val selectedCyteRo = (wrappers.value ?: emptyList())
                    .firstOrNull { it is CouponWrapper.CyteRoItem && it.isSelected } as? CouponWrapper.CyteRoItem
                // firstOrNull keeps only the first selected e-coupon in list order, so if several
                // are selected the others are ignored.
                if (selectedCyteRo != null) {
                    manager.checkoutData().setCyteRoId(selectedCyteRo.id)
                } else {
                    manager.checkoutData().setCyteRoId(0L)
                }

                // checked state of every CAPH coupon by its id
                val map = HashMap<Long, Boolean>()
                // Every CAPH item goes into the map, including unchecked ones stored as false.
                // With duplicate ids, the last wrapper in the list decides the value.
                for (wrapper in wrappers.value ?: emptyList()) {
                    if (wrapper is CouponWrapper.CAPHCouponItem) {
                        map[wrapper.id] = wrapper.isChecked
                    }
                }
                manager.checkoutData().setCAPHSelections(map)

                // the selected shipping coupon, or 0 when none is selected
                val selectedShippingCoupon = (wrappers.value ?: emptyList())
                    .firstOrNull { it is CouponWrapper.ShippingCouponItem && it.isSelected } as? CouponWrapper.ShippingCouponItem
                if (selectedShippingCoupon != null) {
                    manager.checkoutData().setShippingCouponId(selectedShippingCoupon.id)
                } else {
                    manager.checkoutData().setShippingCouponId(0L)
                }

                // The mode is set only after all three selections are stored.
                manager.checkoutData().setMode(CheckoutSummaryView.UpdateMode.Calculate)
                // When the fragment is detached, activity is null and no back press happens, but
                // the checkout data has already been changed.
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
            else -> {
                val layout = target as QtyLayout
                // A missing SKU is checked before the limit. For example, qty 2 with max 3 posts
                // 3, while qty 3 with max 3 calls showMaxQtyReached(3).
                if (layout.selectedSkuProperty.value == null) {
                    layout.showSelectSkuHint()
                } else if (layout.qty.value < layout.maxQty.value) {
                    layout.qty.postValue(layout.qty.value + 1)
                } else {
                    layout.showMaxQtyReached(layout.maxQty.value)
                }
            }
        }
    }
}
