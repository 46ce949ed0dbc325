package backinstock.ui

/** For accessing ProductCard data. */
class ProductCardRepository(private val dataSource: ProductCardDataSource)
