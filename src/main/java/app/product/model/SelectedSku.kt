package app.product.model

/** The SKU chosen in the SKU dialog and how many of it can be bought. */
data class SelectedSku(val skuId: Int, val label: String, val stockQty: Int)
