package backinstock.ui

/** For accessing ProductCard data. */
class ProductCardRepository(val dataSource: ProductCardDataSource)
