package sku.option

import sku.chip.SkuOptionChipItem

/** A titled group of SKU chips. */
data class ProductSkuOptionGroup(val title: String, val items: List<SkuOptionChipItem>)
