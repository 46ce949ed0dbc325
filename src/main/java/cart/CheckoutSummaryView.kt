package cart

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

/**
 * The cart data manager: holds the cart the checkout steps are working on, the member's pay and
 * shipping choices written onto it, and where the cart stands ([State]).
 */
open class CheckoutSummaryView {
    /** Where the held cart stands: not loaded yet, changed and to be calculated, or calculated as the server sent it. */
    enum class State { GetShoppingCart, Calculate, FromJson }

    /** How the checkout page takes up the cart once an option page has applied the member's picks. */
    enum class UpdateMode(val state: State) { Calculate(State.Calculate) }

    private var cart: ShoppingCartV4? = null
    private var state = State.GetShoppingCart

    /** The pay channel (e.g. bank) the member picked for the chosen pay type, null for none. */
    var selectedChannel: String? = null
        private set

    /** Positions of the shipping options the member has opened up. */
    val expandedShipping = mutableSetOf<Int>()

    fun getShoppingCart(): ShoppingCartV4? = cart

    fun getCurrentShoppingCart(): ShoppingCartV4? = cart

    fun setShoppingCart(shoppingCart: ShoppingCartV4?) {
        cart = shoppingCart
    }

    fun currentState(): State = state

    fun setState(state: State) {
        this.state = state
    }

    fun selectChannel(channel: String) {
        selectedChannel = channel
    }

    /** The pay type at [index] of what checkout offers becomes the cart's; [id] is its channel's, 0 for none. */
    fun updatePayType(index: Int, id: Long) {
        val data = cart?.shoppingCartData ?: return
        val payType = data.checkoutType?.displayPayTypeList?.getOrNull(index) ?: return
        if (payType != data.selectedCheckoutPayTypeGroup) selectedChannel = null
        cart = cart!!.copy(shoppingCartData = data.copy(selectedCheckoutPayTypeGroup = payType))
        state = State.Calculate
    }

    fun setPayType(index: Int, id: Long) = updatePayType(index, id)

    /** The member's e-coupon of [id] becomes the cart's; 0 takes the e-coupon off. */
    fun setCyteRoId(id: Long) = updateData { it.copy(selectedCyteRoSlaveId = id) }

    /** The member's shipping coupon of [id] becomes the cart's; 0 takes it off. */
    fun setShippingCouponId(id: Long) = updateData { it.copy(selectedShippingCyteRoSlaveId = id) }

    /** Each gift coupon of the cart is ticked as [checked] has it by its id. */
    fun setCAPHSelections(checked: Map<Long, Boolean>) = updateData { data ->
        data.copy(giftCyteRoCouponDetailList = data.giftCyteRoCouponDetailList?.map { it.copy(isSelected = checked[it.id] ?: it.isSelected) })
    }

    /** The cart is to be taken up as [mode] says when checkout shows again. */
    fun setMode(mode: UpdateMode) = onApplyDeliveryOption(mode)

    private fun updateData(change: (ShoppingCartData) -> ShoppingCartData) {
        val data = cart?.shoppingCartData ?: return
        cart = cart!!.copy(shoppingCartData = change(data))
    }

    /** The option page's picks are applied: the checkout page takes up the cart as [mode] says when it shows again. */
    fun onApplyDeliveryOption(mode: UpdateMode) {
        state = mode.state
    }

    /** The shipping type at [index] of what checkout offers becomes the cart's. */
    fun selectShipping(index: Int) {
        val data = cart?.shoppingCartData ?: return
        val shipping = data.checkoutType?.displayShippingTypeList?.getOrNull(index) ?: return
        cart = cart!!.copy(shoppingCartData = data.copy(selectedCheckoutShippingTypeGroup = shipping))
        state = State.Calculate
    }

    fun toggleShipping(index: Int) {
        if (!expandedShipping.remove(index)) expandedShipping.add(index)
    }

    /**
     * The delivery types of the shipping at [index] become picked or not as [idStateMapper] says
     * (by id), on the offered shipping and, when it is the chosen one, on the chosen one too; the cart is then to be calculated.
     */
    fun applyDeliveryOption(idStateMapper: Map<String, Boolean>, index: Int) {
        val data = cart?.shoppingCartData ?: return
        val checkoutType = data.checkoutType ?: return
        val shippings = checkoutType.displayShippingTypeList ?: return
        val shipping = shippings.getOrNull(index) ?: return
        val applied = shipping.copy(deliveryTypeList = shipping.deliveryTypeList.map { it.copy(isSelected = idStateMapper[it.id.toString()] ?: it.isSelected) })
        val selected = if (data.selectedCheckoutShippingTypeGroup?.id == shipping.id) applied else data.selectedCheckoutShippingTypeGroup
        val offered = shippings.toMutableList().apply { set(index, applied) }
        cart = cart!!.copy(shoppingCartData = data.copy(checkoutType = checkoutType.copy(displayShippingTypeList = offered), selectedCheckoutShippingTypeGroup = selected))
        state = State.Calculate
    }
}
