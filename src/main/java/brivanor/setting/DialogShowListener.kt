package brivanor.setting

import com.torlanix.brivanor.membersetting.BrivaNorSettingFragment
import r4.ShowDialogCallback

// Shows the fragment's dialog if it has been created
class DialogShowListener(private val fragment: BrivaNorSettingFragment) : ShowDialogCallback {
    override fun showDialog() {
        // Does nothing while infoDialog or its dialog is still null.
        fragment.infoDialog?.dialog?.show()
    }
}
