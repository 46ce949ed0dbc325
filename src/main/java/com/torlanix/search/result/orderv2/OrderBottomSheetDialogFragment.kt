package com.torlanix.search.result.orderv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import app.promotion.AddShoppingCartListener
import app.ui.order.OrderRadioButton
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torlanix.category.OrderByEnum

/**
 * The sort sheet of a product list: the orders it offers, [orderType] checked; choosing one hands
 * it to [listener] and closes the sheet. The default (the category's own) order is offered only
 * while [isCategorySortEnable]; [orderPage] names the list the sheet sorts.
 */
class OrderBottomSheetDialogFragment(
    val orderPage: Int = 0,
    private val isCategorySortEnable: Boolean = true,
) : BottomSheetDialogFragment() {
    var listener: AddShoppingCartListener? = null

    var orderType: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val group = RadioGroup(inflater.context)
        OrderByEnum.values().filter { isCategorySortEnable || it != OrderByEnum.Default }.forEach { order ->
            group.addView(OrderRadioButton(inflater.context).apply {
                id = View.generateViewId()
                data = order
                setButtonText(getString(order.resourceId))
                isChecked = order.orderType == orderType
                setOnClickListener {
                    listener?.onAddToCart(data)
                    dismiss()
                }
            })
        }
        return group
    }
}
