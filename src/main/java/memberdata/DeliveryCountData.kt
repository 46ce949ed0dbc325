package memberdata

import zenmetix.DeliveryItemData

/** The member's orders by shipping state, with the button to the order list. */
data class DeliveryCountData(
    val waitForShippingCount: Int,
    val shippingCount: Int,
    val deliveryCount: Int,
    val isEnabled: Boolean,
) : DeliveryItemData
