package sku.chip

/** One choosable SKU on the store stock query screen, shown as a chip labelled [label]. */
data class SkuOptionChipItem(
    val skuId: Long,
    val label: String,
    val selected: Boolean = false,
    val enabled: Boolean = true,
    val visible: Boolean = true,
)
