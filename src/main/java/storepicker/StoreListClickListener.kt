package storepicker

import android.os.Bundle
import android.view.View
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist.StoreListType
import com.torlanix.nineyirouter.Router

/**
 * A pickup option's store list link: opens the shop's store list, where the member sees the stores
 * to pick up from ([storeListType] says which of them the option offers; [type] is the link's kind).
 */
class StoreListClickListener(private val view: View, private val storeListType: StoreListType, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        Router.build("com.torlanix.pelsato.newlocation.O2OLocationListFragment", Bundle()).navigate(view.context, null)
    }
}
