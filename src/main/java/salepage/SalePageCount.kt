package salepage

/** How many products a sale page list holds, as its count row shows it. */
class SalePageCount(val count: Int)
