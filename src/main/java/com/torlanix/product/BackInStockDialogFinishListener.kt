/*
 * Refreshes the product page's back-in-stock alert once the back-in-stock dialog reports that it
 * has finished.
 */
package com.torlanix.product

import com.torlanix.backinstockalert.dialog.BackInStockHelper

class BackInStockDialogFinishListener(
    private val productPageActivity: ProductPageActivity,
) : BackInStockHelper.OnFinishListener {
    override fun onFinish() {
        productPageActivity.refreshBackInStockAlert()
    }
}
