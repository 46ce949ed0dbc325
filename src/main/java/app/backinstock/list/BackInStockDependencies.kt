package app.backinstock.list

import android.content.Context
import backinstock.ui.BackInStockViewModel
import backinstock.ui.ProductCardDataSource
import productcard.viewmodel.ProductCardViewModel

/**
 * lateinit fields must be assigned before first read, or access throws
 * UninitializedPropertyAccessException.
 */
internal class BackInStockDependencies {
    lateinit var context: Context
    /**
     * The shared view model of product card view
     */
    lateinit var sharedState: BackInStockViewModel
    lateinit var apiRepo: ProductCardViewModel
    /**
     * Helper class to process product card api data
     */
    lateinit var helper: ProductCardDataSource
}
