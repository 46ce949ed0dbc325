package shipping

/** The ways the shop ships products; a shipping type's code holds one of these names. */
enum class ShippingProfileType {
    Home,
    SevenElevenPickup,
    FamilyMartPickup,
    LocationPickup,
    Oversea,
}
