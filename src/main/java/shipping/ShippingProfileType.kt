package shipping

/** The ways the shop ships products; a shipping type's code holds one of these names. */
enum class ShippingProfileType {
    Home,
    SevenElevenPickup,
    FamilyMartPickup,
    LocationPickup,
    Oversea,
    DigitalDelivery;

    companion object {
        /** The type a shipping profile code names, or null for a code this app does not know. */
        @JvmStatic
        fun from(value: String?): ShippingProfileType? = entries.firstOrNull { it.name == value }
    }
}
