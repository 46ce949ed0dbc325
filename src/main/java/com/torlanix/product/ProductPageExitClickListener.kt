/*
 * Finishes the given product page activity on any dialog button click, whichever button it was.
 */
package com.torlanix.product

import android.content.DialogInterface

class ProductPageExitClickListener(private val activity: ProductPageActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        with(activity) { finish() }
    }
}
