package transfer

/** A card the points can be transferred to, as the point-transfer sheet lists it. */
data class CardOption(
    val cardCode: String,
    val name: String,
    val subtitle: String,
    val isDefaultCardDisplay: Boolean,
)
