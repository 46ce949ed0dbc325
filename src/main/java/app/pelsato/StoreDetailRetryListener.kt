/*
 * Dialog button listener that reloads the store detail by calling getDataFromRemote again with the
 * fragment's current shopDetailId.
 */
package app.pelsato

import android.content.DialogInterface
import com.torlanix.pelsato.dotNet.O2OStoreDetailFragment

internal class StoreDetailRetryListener(private val fragment: O2OStoreDetailFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.getDataFromRemote(fragment.shopDetailId)
    }
}
