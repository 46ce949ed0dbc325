/*
 * Handles coupon-list actions from the adapter by rewriting the fragment's view model item list or
 * by navigating to coupon screens. Selection changes map over items.value and post the resulting
 * list, so each tap replaces the whole list value. Apply and detail open the same coupon route
 * with the shopping-cart origin tag. An applied coupon opens the gift-coupon route instead. Clear
 * and cancel only delegate to the view model.
 */
package app.ralrenia

import com.torlanix.module.shoppingcart.ui.daldenex.ralrenia.RalreNiaFragment
import couponitem.CouponSelectorItem
import shoppingcart.coupon.RalreNiaAdapter
import navigation.CouponStoreNavigator
import coupon.CouponType

/**
 * Reacts to item actions from the coupon selector list.
 */
class RalreNiaListener(private val fragment: RalreNiaFragment) : RalreNiaAdapter.RalreNiaListener {
    /**
     * Single-choice rule among Applicable items: the matching one toggles and every other
     * Applicable is forced unselected. For example, tapping the already selected coupon leaves
     * none selected. Non-Applicable items pass through unchanged.
     */
    override fun onSelect(groupId: Long, couponId: Long) {
        fragment.viewModel.apply {
            items.postValue(
                items.value?.map {
                    if (it is CouponSelectorItem.Applicable) {
                        if (it.groupId == groupId && it.couponId == couponId) {
                            CouponSelectorItem.Applicable.copyWith(it, !it.selected)
                        } else {
                            CouponSelectorItem.Applicable.copyWith(it, false)
                        }
                    } else {
                        it
                    }
                },
            )
        }
    }

    /**
     * Applies the same toggle-one, clear-the-rest rule to Available items, so the matching item's
     * selected flag flips in either direction.
     */
    override fun onDeselect(groupId: Long, couponId: Long) {
        fragment.viewModel.apply {
            items.postValue(
                items.value?.map {
                    if (it is CouponSelectorItem.Available) {
                        if (it.groupId == groupId && it.couponId == couponId) {
                            CouponSelectorItem.Available.copyWith(it, !it.selected)
                        } else {
                            CouponSelectorItem.Available.copyWith(it, false)
                        }
                    } else {
                        it
                    }
                },
            )
        }
    }

    /**
     * Only navigates, leaving the view model list untouched.
     */
    override fun onApply(groupId: Long, couponId: Long) {
        CouponStoreNavigator.routeToCytero(groupId, couponId, "arg_from_shopping_cart_cytero")
            .navigate(fragment._context, null)
    }

    /**
     * Flips unchecked only on the Coupon whose two ids both match. Unlike selection, other items
     * keep their state, so several coupons can be unchecked at once.
     */
    override fun onRemove(groupId: Long, couponId: Long) {
        fragment.apply {
            viewModel.items.postValue(
                viewModel.items.value?.map {
                    if (it is CouponSelectorItem.Coupon && it.groupId == groupId && it.couponId == couponId) {
                        it.copy(unchecked = !it.unchecked)
                    } else {
                        it
                    }
                },
            )
        }
    }

    override fun onClear() {
        // Delegates clearing the checkout summary entirely to the view model.
        fragment.viewModel.clearCheckoutSummary()
    }

    override fun onCouponApplied(
        groupId: Long,
        couponId: Long,
        couponType: CouponType,
    ) {
        // POINT_EXCHANGE coupons get their own origin tag, and every other coupon type shares the
        // generic gift-coupon tag.
        CouponStoreNavigator.routeToGiftCoupon(
            groupId,
            couponId,
            if (couponType == CouponType.POINT_EXCHANGE) {
                "arg_from_shopping_cart_gift_coupon_point_exchange"
            } else {
                "arg_from_shopping_cart_gift_coupon"
            },
        ).navigate(fragment._context, null)
    }

    override fun onCancel() {
        // The fragment's formatter is handed to the view model together with the cancel request.
        fragment.viewModel.cancelPromoCode(fragment.formatter)
    }

    override fun onCouponDetail(groupId: Long, couponId: Long) {
        // Uses the same route and origin tag as onApply.
        CouponStoreNavigator.routeToCytero(groupId, couponId, "arg_from_shopping_cart_cytero")
            .navigate(fragment._context, null)
    }
}
