package common

import com.torlanix.base.views.custom.NyBottomSheetDialog
import com.torlanix.base.views.custom.NyBottomSheetDialogFragment

/** Opens a resting bottom sheet all the way once it is laid out. */
class CartTarget(private val fragment: NyBottomSheetDialogFragment) : Runnable {
    override fun run() {
        (fragment.view as? NyBottomSheetDialog)?.expand()
    }
}
