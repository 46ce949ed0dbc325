/*
 * Dialog button listener that finishes the fragment's host activity, or does nothing when there is
 * none.
 */
package app.pelsato

import android.content.DialogInterface
import com.torlanix.pelsato.dotNet.O2OStoreDetailFragment

internal class StoreDetailFinishListener(private val fragment: O2OStoreDetailFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.activity?.finish()
    }
}
