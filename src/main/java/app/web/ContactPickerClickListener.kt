/*
 * Sends the fragment's current contact name and the phone number tapped in a choice dialog to the
 * web page.
 */
package app.web

import android.content.DialogInterface
import com.torlanix.web.WebViewWithGetContactsJSInterfaceFragment

class ContactPickerClickListener(private val fragment: WebViewWithGetContactsJSInterfaceFragment) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // which is the tapped item's index, so the dialog's items must be listed in the same order
        // as mPhoneNumbers.
        fragment.sendContactToWeb(fragment.mContactName, fragment.mPhoneNumbers[which])
    }
}
