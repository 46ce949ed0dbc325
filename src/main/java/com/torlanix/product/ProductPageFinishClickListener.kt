/*
 * Closes the product page activity on any dialog click, regardless of the button.
 */
package com.torlanix.product

import android.content.DialogInterface

class ProductPageFinishClickListener(private val activity: ProductPageActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        with(activity) { finish() }
    }
}
