package app.telremex

import productcard.ProductCardEntity
import tabs.CategoryTab

/** The screen a [TelreMexPresenter] fills: a category's title, its tab row and its products. */
interface TelreMexView {
    fun showCategoryTitle(categoryId: Int, title: String)

    fun showCategoryTabs(parentCategoryId: Int, tabs: List<CategoryTab>)

    /** A page of products was appended to the presenter's adapter. */
    fun addSalePages(salePages: List<ProductCardEntity>)

    fun showErrorMessage(message: String)

    fun showLoading()

    fun hideLoading()
}
