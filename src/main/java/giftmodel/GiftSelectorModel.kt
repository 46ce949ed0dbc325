package giftmodel

/** The gift selector's rows: each gift the member may pick, with the products it can be taken as. */
object GiftSelectorModel {
    /** One gift of the selector; [products] are the products the gift can be taken as, with their quantities. */
    data class GiftSelectorItem(
        val sku: String,
        val giftId: Long,
        val isSelected: Boolean,
        val status: GiftSelectStatusType,
        val productImageUrl: String?,
        val tagText: String,
        val products: List<GiftProduct>,
    )

    /** A product of a gift, and how many of it the member takes. */
    data class GiftProduct(val sku: String, val title: String, val quantity: Int)
}

/** Whether a gift can be picked now; a disabled gift shows the disabled checkbox and a dimmed image. */
enum class GiftSelectStatusType(val isDisabled: Boolean) {
    Enabled(false),
    Disabled(true),
}
