package app.product.option

import app.product.chip.ProductSkuOptionChip

/** One SKU option of a product (e.g. its specification) with the choices it offers. */
data class ProductSkuOptionGroup(val title: String, val chips: List<ProductSkuOptionChip>)
