package app.product.chip

/** One choice of a SKU option: the SKU it stands for, its label, and whether it can be chosen now. */
data class ProductSkuOptionChip(
    val skuId: Int,
    val label: String,
    val isEnable: Boolean,
    val isSelected: Boolean = false,
)
