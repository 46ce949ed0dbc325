package shipping

import android.content.Context
import app.launch.StringIds

/** The ways the shop ships products; a shipping type's code holds one of these names. */
enum class ShippingProfileType {
    Home,
    SevenElevenPickup,
    FamilyMartPickup,
    LocationPickup,
    Oversea,
    DigitalDelivery,
    SFBusinessStores,
    SFLocker,
    SFConvenienceStores,
    SFOthersStores,
    Family,
    SevenEleven,
    HiLife,
    FamilyPickup,
    SevenElevenTCatPickup,
    HiLifePickup,
    CircleKPickup,
    CashOnDelivery,
    PartialPickup,
    AlfredPickup,
    RetailStoreDelivery,
    RetailStorePickup,
    Unknown;

    /** The name checkout shows for a shipping option the shop gave no name. */
    fun getWording(context: Context): String =
        if (this == Oversea) context.getString(StringIds.shoppingcart_shipping_oversea) else name

    /** The icon a cart option of this type shows; none of them has art in this build. */
    fun getShoppingCartIconId(): Int? = null

    companion object {
        /** The type a shipping profile code names, or null for a code this app does not know. */
        @JvmStatic
        fun from(value: String?): ShippingProfileType? = entries.firstOrNull { it.name == value && it != Unknown }

        /** As [from], with [Unknown] for a code this app does not know. */
        @JvmStatic
        fun fromValue(value: String?): ShippingProfileType = from(value) ?: Unknown
    }
}
