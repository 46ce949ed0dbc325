package navigator

import android.os.Bundle

/** The arguments the other delivery options page is opened with (the shipping's position). */
class ShoppingCartDeliveryOtherOptionArgumentProvider {
    @JvmField
    var bundle: Bundle = Bundle()
}
