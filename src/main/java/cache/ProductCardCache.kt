package cache

/** Per-data-source cache of product card data (each ProductCardDataSource owns one). */
class ProductCardCache
