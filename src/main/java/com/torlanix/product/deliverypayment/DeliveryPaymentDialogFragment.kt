package com.torlanix.product.deliverypayment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.torlanix.base.views.custom.NyBottomSheetDialogFragment
import com.torlanix.data.model.salepagev2info.SalePageWrapper

/**
 * How a product ([salePageWrapper]) is delivered and paid for, over its page: its payment types and,
 * when it ships free, its free shipping terms.
 */
class DeliveryPaymentDialogFragment : NyBottomSheetDialogFragment() {
    @JvmField var salePageWrapper: SalePageWrapper? = null

    override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            val wrapper = salePageWrapper
            addView(TextView(context).apply {
                setText(com.torlanix.R.string.product_delivery_payment_title)
                textSize = 18f
            })
            wrapper?.payProfileTypeList?.forEach { type ->
                addView(TextView(context).apply { text = type })
            }
            wrapper?.freeShippingTag?.let { tag ->
                addView(TextView(context).apply { text = tag })
            }
        }
}
