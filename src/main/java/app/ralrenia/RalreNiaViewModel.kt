package app.ralrenia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coupondata.CouponWrapper
import couponitem.CouponSelectorItem
import couponlist.CouponSelectorFormatter
import couponlist.CouponSelectorWrapper
import kotlinx.coroutines.launch

/**
 * The cart's coupon selector: lists the member's coupons for the cart ([load]) with what is chosen
 * on it, and writes the member's choice back onto the cart ([applyCoupons]), which the cart
 * calculates again when it shows.
 */
class RalreNiaViewModel(private val repo: RalreNiaRepo) : ViewModel() {
    val items = MutableLiveData<List<CouponSelectorItem>>()
    val progressVisible = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<ToastMessage>()
    val errorMessage = MutableLiveData<ErrorWithMessage?>()
    val backPress = MutableLiveData<BackPressEvent>()

    /** The rows that can be chosen, as the member has them ticked now. */
    val couponWrappers: LiveData<List<jg.CouponWrapper>> get() = MutableLiveData(items.value.orEmpty().mapNotNull(::toWrapper))

    /** Where the member's choice is written onto the cart. */
    val selectorManager: RalreNiaRepo get() = repo

    fun clearError() {
        errorMessage.postValue(null)
    }

    /** Lists the cart's coupons: each as usable or not, ticked as the cart has it. */
    fun load(formatter: CouponSelectorFormatter) {
        progressVisible.value = true
        viewModelScope.launch {
            try {
                items.value = repo.fetchRalreNiaData(formatter).map { toItem(it) }
                HideProgressLambda(this@RalreNiaViewModel)()
            } catch (e: Exception) {
                progressVisible.value = false
                ShowErrorLambda(this@RalreNiaViewModel)(null, e.message, e)
            }
        }
    }

    /** The coupons ticked in the list become the cart's: one shipping coupon, one e-coupon, the gift coupons. */
    fun applyCoupons() {
        val chosen = items.value.orEmpty()
        select(
            chosen.filterIsInstance<CouponSelectorItem.Available>().firstOrNull { it.selected }?.couponId ?: 0L,
            chosen.filterIsInstance<CouponSelectorItem.Applicable>().firstOrNull { it.selected }?.couponId ?: 0L,
            chosen.filterIsInstance<CouponSelectorItem.Coupon>().filter { !it.unchecked }.map { it.couponId },
        )
    }

    /** The cart is left with no coupon. */
    fun clearCheckoutSummary() = select(0L, 0L, emptyList())

    /** The promo code in use is taken off the cart, and the list shows the coupons without it. */
    fun cancelPromoCode(formatter: CouponSelectorFormatter) {
        val cart = repo.shoppingCartDataManager.getShoppingCart() ?: return
        val data = cart.shoppingCartData ?: return
        repo.shoppingCartDataManager.setShoppingCart(cart.copy(shoppingCartData = data.copy(promoCodeInfo = null)))
        load(formatter)
    }

    private fun select(cyteRoSlaveId: Long, shippingSlaveId: Long, giftSlaveIds: List<Long>) {
        val cart = repo.shoppingCartDataManager.getShoppingCart() ?: return
        val data = cart.shoppingCartData ?: return
        repo.shoppingCartDataManager.setShoppingCart(
            cart.copy(
                shoppingCartData = data.copy(
                    selectedCyteRoSlaveId = cyteRoSlaveId,
                    selectedShippingCyteRoSlaveId = shippingSlaveId,
                    giftCyteRoCouponDetailList = data.giftCyteRoCouponDetailList?.map { it.copy(isSelected = it.id in giftSlaveIds) },
                ),
            ),
        )
        backPress.value = BackPressEvent()
    }

    private fun toWrapper(item: CouponSelectorItem): jg.CouponWrapper? = when (item) {
        is CouponSelectorItem.Available -> jg.CouponWrapper.CyteRoItem(item.couponId, item.selected)
        is CouponSelectorItem.Applicable -> jg.CouponWrapper.ShippingCouponItem(item.couponId, item.selected)
        is CouponSelectorItem.Coupon -> jg.CouponWrapper.CAPHCouponItem(item.couponId, !item.unchecked)
        is CouponSelectorItem.Other -> null
    }

    private fun toItem(wrapper: CouponSelectorWrapper): CouponSelectorItem = when (wrapper) {
        is CouponSelectorWrapper.Title -> CouponSelectorItem.Other(CouponWrapper.Title(wrapper.title))
        is CouponSelectorWrapper.PromoCode -> CouponSelectorItem.Other(CouponWrapper.PromoCode(wrapper.promoCode, wrapper.title))
        is CouponSelectorWrapper.Shipping -> CouponSelectorItem.Applicable(
            wrapper.id, wrapper.slaveId, wrapper.isSelected,
            CouponWrapper.ShippingCoupon(
                wrapper.id, wrapper.slaveId, wrapper.title, wrapper.isOffline, wrapper.couponDesc, wrapper.useDesc,
                wrapper.endDateMillis, wrapper.unavailableReason, wrapper.isSelected,
            ),
        )
        is CouponSelectorWrapper.CyteRo -> CouponSelectorItem.Available(
            wrapper.id, wrapper.slaveId, wrapper.isSelected,
            CouponWrapper.ECoupon(
                wrapper.id, wrapper.slaveId, wrapper.title, wrapper.isOffline, wrapper.couponDesc, wrapper.useDesc,
                wrapper.endDateMillis, wrapper.unavailableReason, wrapper.isSelected,
            ),
        )
        is CouponSelectorWrapper.Gift -> CouponSelectorItem.Coupon(
            wrapper.id, wrapper.slaveId, !wrapper.isSelected,
            CouponWrapper.GiftCoupon(
                wrapper.id, wrapper.slaveId, wrapper.title, wrapper.isOffline, wrapper.couponDesc, wrapper.useDesc,
                wrapper.endDateMillis, wrapper.unavailableReason, wrapper.isSelected, wrapper.giftCouponType,
            ),
        )
    }
}
