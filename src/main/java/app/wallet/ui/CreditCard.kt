package app.wallet.ui

/** A card saved in the wallet, as shown in the card lists; [numberSegments] is the masked number in groups. */
data class CreditCard(
    val id: String,
    val name: String,
    val label: String?,
    val isDefault: Boolean,
    val isExpired: Boolean,
    val numberSegments: List<String>,
    val brand: String,
    val isInstallmentAvailable: Boolean,
    val imageUrl: String = "",
)
