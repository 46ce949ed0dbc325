package com.torlanix.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AlertDialog
import app.view.helper.PermissionRequester
import app.web.BrightnessHelper
import app.web.ContactPickerClickListener
import app.web.ContactsPermissionCallback
import app.web.SetBrightnessRunnable
import com.google.android.material.snackbar.Snackbar
import org.json.JSONObject

/**
 * A web page (its url in the "com.torlanix.extra.url" argument) whose script may ask, through the "android" object,
 * for one of the device's contacts (getContacts: the contacts permission, then the system's contact picker) and
 * for a screen brightness (setBrightness). The picked contact's name and phone number go back to the page's
 * window.onGetContacts; a contact with several numbers first asks which one.
 */
class WebViewWithGetContactsJSInterfaceFragment : WebViewWithControlsFragment() {
    /** What the page calls; the calls arrive on the web view's thread, so they go on to the main thread. */
    inner class GetContactsJSInterface {
        @JavascriptInterface
        fun getContacts() {
            activity?.runOnUiThread { permissionRequester.request(Manifest.permission.READ_CONTACTS) }
        }

        @JavascriptInterface
        fun setBrightness(value: Float) {
            activity?.runOnUiThread(SetBrightnessRunnable(this@WebViewWithGetContactsJSInterfaceFragment, value))
        }
    }

    lateinit var mBrightnessHelper: BrightnessHelper
    /** The picked contact's name and numbers, in the order the number dialog lists them. */
    var mContactName = ""
    var mPhoneNumbers: List<String> = emptyList()
    /** The snackbar asking for the contacts permission again, while one is shown. */
    var mPermissionSnackbar: Snackbar? = null
    private val permissionRequester = PermissionRequester(this, ContactsPermissionCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBrightnessHelper = BrightnessHelper(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getWebView()?.addJavascriptInterface(GetContactsJSInterface(), "android")
        super.onViewCreated(view, savedInstanceState)
    }

    /** Hands [name] and [phoneNumber] to the page's script. */
    fun sendContactToWeb(name: String, phoneNumber: String) {
        val arguments = JSONObject.quote(name) + ", " + JSONObject.quote(phoneNumber)
        getWebView()?.evaluateJavascript("window.onGetContacts && window.onGetContacts($arguments)", null)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /** The contact picked (request code 100): its name and phone numbers; several numbers are offered to choose from. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val contactUri = data?.data
        if (requestCode != 100 || resultCode != Activity.RESULT_OK || contactUri == null) return
        val resolver = requireContext().contentResolver
        val contactId = resolver.query(contactUri, arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME), null, null, null)?.use {
            if (!it.moveToFirst()) return
            mContactName = it.getString(1).orEmpty()
            it.getString(0)
        }
        mPhoneNumbers = resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(contactId), null
        )?.use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList() }.orEmpty()
        when (mPhoneNumbers.size) {
            0 -> sendContactToWeb(mContactName, "")
            1 -> sendContactToWeb(mContactName, mPhoneNumbers[0])
            else -> AlertDialog.Builder(requireContext()).setTitle(mContactName)
                .setItems(mPhoneNumbers.toTypedArray(), ContactPickerClickListener(this)).show()
        }
    }

    override fun onDestroyView() {
        mPermissionSnackbar?.dismiss()
        super.onDestroyView()
    }
}
