package locationlist

import android.content.DialogInterface
import com.torlanix.pelsato.dotNet.CustomMapFragment
import com.torlanix.pelsato.newlocation.O2OLocationListFragment
import com.torlanix.utils.DialogUtils

/** "Cancel" on the store list's location dialog: the stores' map opens without a position, where maps can show. */
class GpsDialogCancelListener(private val isEnableToShowMap: Boolean, private val fragment: O2OLocationListFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (isEnableToShowMap) {
            DialogUtils.showShopList(fragment.activity, fragment.adapter.locations, CustomMapFragment.MapType.SHOP_TYPE_LIST.description)
        }
    }
}
