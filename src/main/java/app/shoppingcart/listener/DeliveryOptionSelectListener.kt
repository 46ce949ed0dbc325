/*
 * Click handler that keeps one delivery option selected per group. It reaches the options fragment
 * through the host's click listener, updates selection on every option sharing the clicked
 * wrapper's group type, and redraws the whole list.
 */
package app.shoppingcart.listener

import android.view.View
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions.ShoppingCartDeliveryOtherOptionFragment
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions.ShoppingCartDeliveryOtherOptionHost
import rxadapter.FilteredQueryObservable

class DeliveryOptionSelectListener(val fragment: ShoppingCartDeliveryOtherOptionHost,
                                   val deliveryOtherOptionWrapper: OtherOptionItem) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        // Assumes optionClickListener is a FilteredQueryObservable whose target is the fragment;
        // any other wiring throws ClassCastException.
        val frag = ((fragment.optionClickListener as FilteredQueryObservable).target as ShoppingCartDeliveryOtherOptionFragment)
        val wrapper = deliveryOtherOptionWrapper
        // 同一群組內只保留被點選的選項
        for (item in frag.mAdapter.deliveryTypeList) {
            if (item.groupType == wrapper.groupType) {
                // Selection is decided by matching the id, so only the clicked option stays
                // selected and options in other groups keep their state.
                item.deliveryOption.setIsSelected(item.deliveryOption.id == wrapper.deliveryOption.id)
            }
        }
        frag.mAdapter.notifyDataSetChanged()
    }
}
