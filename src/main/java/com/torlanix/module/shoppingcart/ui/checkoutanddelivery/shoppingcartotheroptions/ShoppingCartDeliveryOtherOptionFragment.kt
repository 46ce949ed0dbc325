package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.StringResources
import app.shoppingcart.di.ShoppingCartComponentProvider
import app.shoppingcart.listener.OtherOptionItem
import cart.CheckoutSummaryView
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef
import rxadapter.FilteredQueryObservable

/**
 * The other delivery options of the checkout shipping at position "selected_position": its
 * delivery types grouped by temperature (normal, refrigerated, frozen), one to pick in each group;
 * the confirm button writes the picks on the held cart for checkout to calculate and closes (what
 * FragmentActionClickListener does, left out); a row tap picks through DeliveryOptionSelectListener.
 */
class ShoppingCartDeliveryOtherOptionFragment : ActionBarFragment() {
    val mAdapter = ShoppingCartDeliveryOtherOptionAdapter()
    lateinit var mIShoppingCartDataManager: CheckoutSummaryView
    var mDeliveryGroupKey = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mIShoppingCartDataManager = ShoppingCartComponentProvider.get().shoppingCartDataManager
        mDeliveryGroupKey = requireArguments().getInt("selected_position")
        val shipping = mIShoppingCartDataManager.getShoppingCart()?.shoppingCartData?.checkoutType?.displayShippingTypeList?.getOrNull(mDeliveryGroupKey)
        val groups = shipping?.deliveryTypeList.orEmpty().groupBy { it.temperatureTypeDef }
        mAdapter.deliveryTypeList = ArrayList()
        for (temperature in listOf(TemperatureTypeDef.Normal, TemperatureTypeDef.Refrigerator, TemperatureTypeDef.Freezer)) {
            val types = groups[temperature.name] ?: continue
            if (mAdapter.deliveryTypeList.isNotEmpty()) mAdapter.deliveryTypeList.add(OtherOptionItem("SPACE", null, null))
            mAdapter.deliveryTypeList.add(OtherOptionItem(temperature.name.uppercase() + "_HEAD", null, null))
            types.forEach { mAdapter.deliveryTypeList.add(OtherOptionItem(temperature.name, temperature.name, OtherOptionItem.Option(it))) }
        }
        mAdapter.itemListener = FilteredQueryObservable(this)
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(Button(context).apply {
                setText(StringResources.shoppingcart_other_options_shipping_confirm)
                setOnClickListener { confirm() }
            })
        }
    }

    /** Writes the picks on the held cart, which checkout calculates when it shows again, and closes. */
    private fun confirm() {
        val picks = mAdapter.deliveryTypeList.filter { it.deliveryOption != null }.associate { it.deliveryOption.id.toString() to it.deliveryOption.isSelected }
        mIShoppingCartDataManager.applyDeliveryOption(picks, mDeliveryGroupKey)
        activity?.finish()
    }
}
