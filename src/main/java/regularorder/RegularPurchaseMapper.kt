package regularorder

import cart.CartItem
import dropdown.DropdownItem

/** The delivery period a regular-order cart row has chosen, as a dropdown option; null when none is chosen. */
object RegularPurchaseMapper {
    @JvmStatic
    fun map(wrapper: CartItem): DropdownItem? =
        wrapper.shoppingCartInfo.selectedDeliveryPeriod?.let { DropdownItem("${it.id}", it.name.orEmpty(), isSelected = true) }
}
