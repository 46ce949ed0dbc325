/*
 * Loads the SKU ids the user has subscribed to for back-in-stock alerts on one sale page and
 * publishes them to the view model's backInStockSkuState. Any failure is swallowed and is logged
 * only when logError is true.
 */
package com.torlanix.product

import logging.ErrorLogger

internal suspend fun backInStockAlertCoroutine(logError: Boolean, productPageViewModel: ProductPageViewModel, salePageId: String, shopId: String) {
    try {
        val myBackInStockSubscribedSkuList = productPageViewModel.repo.queryBackInStockSubscribedBySalePageId(salePageId, shopId)
        val subscribedSkuIdList = ArrayList<String>().apply {
            // Null entries and entries without an id are skipped, so the published list holds only
            // non-null ids.
            myBackInStockSubscribedSkuList.forEach { sku ->
                sku?.id?.let { skuId ->
                    this.add(skuId)
                }
            }
        }

        // Set only when the query succeeds; on failure the earlier list stays.
        productPageViewModel.backInStockSkuState.value = subscribedSkuIdList
    } catch (e: Throwable) {
        if (logError) {
            ErrorLogger.log(e)
        }
    }
}
