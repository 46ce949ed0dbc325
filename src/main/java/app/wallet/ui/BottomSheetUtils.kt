package app.wallet.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows a dialog or bottom sheet under a tag, once: a sheet already showing under that tag is kept. */
object BottomSheetUtils {
    fun show(dialog: DialogFragment, manager: FragmentManager, tag: String) {
        if (manager.findFragmentByTag(tag) != null || manager.isStateSaved) return
        dialog.show(manager, tag)
    }
}
