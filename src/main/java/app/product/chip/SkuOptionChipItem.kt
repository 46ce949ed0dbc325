package app.product.chip

/** A SKU option chip as shown: the choice and whether it is enabled, disabled or the chosen one. */
data class SkuOptionChipItem(val status: Status, val chip: ProductSkuOptionChip) {
    enum class Status { ENABLED, DISABLED }

    val enabled: Boolean get() = status == Status.ENABLED
    val selected: Boolean get() = chip.isSelected
    val visible: Boolean get() = true
    val label: String get() = chip.label
}
