package home

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.torlanix.nineyirouter.Router

/** Goes back to the home page; with kind 2 the popup that showed the dialog is closed first. */
class GoHomeClickListener(private val target: Fragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val context = target.requireContext()
        dialog.dismiss()
        if (kind == 2) (target as? DialogFragment)?.dismissAllowingStateLoss()
        Router.build("com.torlanix.base.router.args.MainActivity").navigate(context, null)
    }
}
