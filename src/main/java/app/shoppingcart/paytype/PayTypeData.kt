package app.shoppingcart.paytype

import com.torlanix.data.model.shoppingcart.v4.DisplayPayType
import com.torlanix.data.model.shoppingcart.v4.PayTypeChannel

/** The shop's pay types as checkout shows them, and the channels each pay type goes through. */
class PayTypeData @JvmOverloads constructor(
    val shopPayTypes: List<DisplayPayType> = emptyList(),
    val payTypeChannels: List<PayTypeChannel> = emptyList(),
)
