/*
 * Handles an action bar click in one of two fragments, chosen by actionType. For 0, it sends each
 * delivery option's selection state to the data manager for the fragment's delivery group and may
 * switch to the free-of-charge pay type. It then asks for a recalculation and finishes the
 * activity. For other values, it sets an exit listener on whichever dropdown is being edited, or
 * otherwise clears the staff selection.
 */
package app.shoppingcart.listener

import android.view.View
import cart.CheckoutSummaryView
import app.ui.ixrorix.ResetSecondDropdownItemListener
import app.ui.ixrorix.ResetSecondDropdownListener
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions.ShoppingCartDeliveryOtherOptionFragment
import com.torlanix.ixrorix.IxroRixListFragment
import java.math.BigDecimal

/**
 * actionType 0 expects a ShoppingCartDeliveryOtherOptionFragment; every other value expects a
 * IxroRixListFragment, and a mismatch throws ClassCastException.
 */
class FragmentActionClickListener(val target: ActionBarFragment, val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val f = (target as ShoppingCartDeliveryOtherOptionFragment)
                val idList = f.mAdapter.deliveryTypeList
                // The map is keyed by option id as a string, and items without a delivery option
                // are skipped. If an id appears twice, the later item's state wins.
                val idStateMapper = HashMap<String, Boolean>()
                for (item in idList) {
                    if (item.deliveryOption != null) {
                        idStateMapper[item.deliveryOption.id.toString()] = item.deliveryOption.isSelected
                    }
                }
                f.mIShoppingCartDataManager.applyDeliveryOption(idStateMapper, f.mDeliveryGroupKey)
                val checkoutSummaryV4 = f.mIShoppingCartDataManager.getShoppingCart()
                if (checkoutSummaryV4 != null) {
                    checkoutSummaryV4
                            .shoppingCartData
                            ?.checkoutType
                            ?.displayPayTypeList
                            .let {
                                // A missing pay type list becomes empty, so indexOfLast yields -1
                                // and no pay type is set below.
                                it ?: emptyList()
                            }
                            .map { it.statisticsTypeDef }
                            .indexOfLast { it == StatisticsTypeDef.FreeOfCharge.value }
                            .let { index ->
                                // 購物車只有贈品電子券且所選運費為零時，改用免付費的付款方式
                                if (checkoutSummaryV4.shoppingCartData?.salePageGroupList?.isEmpty() == true && checkoutSummaryV4.shoppingCartData?.salePageGiftCyteRoGroupList?.isNotEmpty() == true) {
                                    // Only selected options' totalFee values are added. For
                                    // example, selected fees of 0 and 0 sum to 0, and with a
                                    // free-of-charge entry at index 2 this leads to setPayType(2,
                                    // 0L).
                                    val freeShippingFee = idList.fold(BigDecimal.ZERO) { total, item ->
                                        if (item.deliveryOption == null || !item.deliveryOption.isSelected) {
                                            total
                                        } else {
                                            total.plus(item.deliveryOption.totalFee)
                                        }
                                    }
                                    // compareTo is used so a zero with another scale, such as
                                    // 0.00, still counts as zero.
                                    if (freeShippingFee.compareTo(BigDecimal.ZERO) == 0 && index >= 0) {
                                        f.mIShoppingCartDataManager.setPayType(index, 0L)
                                    }
                                }
                            }
                }
                // This runs after the selection and pay type are applied, so the calculation sees
                // both.
                f.mIShoppingCartDataManager.onApplyDeliveryOption(CheckoutSummaryView.UpdateMode.Calculate)
                f.activity?.finish()
            }
            else -> {
                val f = (target as IxroRixListFragment)
                // The call dropdown is checked before the visit dropdown, so when both are in edit
                // mode only the call dropdown gets a listener.
                if (f.spinnerCallSelect.isEdit) {
                    f.spinnerCallSelect.setOnSearchViewExitListener(ResetSecondDropdownListener(f))
                } else if (f.spinnerVisitSelect.isEdit) {
                    f.spinnerVisitSelect.setOnSearchViewExitListener(ResetSecondDropdownItemListener(f))
                } else {
                    f.staffSelector.select(null)
                }
            }
        }
    }

}
