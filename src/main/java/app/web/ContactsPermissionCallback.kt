/*
 * Handles the outcomes of a read-contacts permission request for the contacts web fragment. A
 * grant opens the system contact picker. A permanent denial opens a settings dialog. When the
 * request may be shown again, an indefinite snackbar lets the user retry.
 */
package app.web

import android.content.Intent
import android.provider.ContactsContract
import app.launch.StringIds
import runtimepermission.PermissionInfo
import app.view.helper.PermissionHelper
import app.view.helper.PermissionRequester
import app.view.helper.RequestAgainInvokable
import snackbars.SnackbarHelper as SnackbarUtils
import com.google.android.material.snackbar.Snackbar
import com.torlanix.utils.DialogUtils
import com.torlanix.web.WebViewWithGetContactsJSInterfaceFragment

class ContactsPermissionCallback(private val fragment: WebViewWithGetContactsJSInterfaceFragment) :
    PermissionHelper.PermissionResultListener {

    override fun onPermissionGranted() {
        // Opens the contact list for picking; the result comes back to the fragment with request
        // code 100.
        fragment.startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI
            ),
            100
        )
    }

    override fun onPermissionPermanentlyDenied() {
        // The dialog receives request code 101.
        DialogUtils.showPermissionSettingDialog(fragment.activity, 101)
    }

    override fun onPermissionDenied(permission: PermissionInfo) {
    }

    override fun onShowRequestAgain(requestAgainInvokable: RequestAgainInvokable) {
        // The snackbar is stored on the fragment's mPermissionSnackbar field, replacing any
        // earlier reference. LENGTH_INDEFINITE keeps it on screen until it is dismissed or its OK
        // action runs requestAgainInvokable.
        fragment.mPermissionSnackbar = Snackbar.make(
            fragment.requireView(),
            StringIds.permission_snackbar_allow_read_contact,
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(
                fragment.getString(StringIds.ok)
            ) { requestAgainInvokable.invoke() }
            .also {
                SnackbarUtils.applyStyle(it)
                it.show()
            }
    }

    override fun onRequestAgain(requestAgainInvokable: PermissionRequester.RequestAgain) {
    }
}
