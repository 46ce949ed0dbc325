/*
 * Shows a dialog with a member's name, their referral code and a link rendered as a QR code.
 * newInstance stores the three values in the fragment's arguments, so they survive the dialog
 * being recreated. onViewCreated reads them back, binds the views and starts the QR load at a size
 * taken from a dimension resource.
 */
package com.torlanix.referee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.torlanix.R
import qrcode.QrCodeImageLoader
import referee.ReferralQrCallback

/** The member's own employee referral: their name and referral code, and the link customers scan to bind them, as a QR code. */
class EmployeeReferralCodePopup : DialogFragment() {
    /**
     * requireViewById throws if the layout lacks any of these ids.
     */
    class Binding(root: View) {
        val name: TextView = root.requireViewById(R.id.employee_referral_name)
        val code: TextView = root.requireViewById(R.id.employee_referral_code)
        val qrCodeImage: ImageView = root.requireViewById(R.id.employee_referral_qr)
    }

    lateinit var binding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.employee_referral_code_popup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = Binding(view)
        // Throws if the dialog was created without newInstance's arguments.
        val args = requireArguments()
        binding.name.text = args.getString(NAME)
        binding.code.text = args.getString(CODE)
        val size = resources.getDimensionPixelSize(R.dimen.employee_referral_qr_size)
        // A missing link is passed as empty text; the callback receives this dialog, and the image
        // is handled there.
        QrCodeImageLoader(size).load(args.getString(SCAN_CODE_URL).orEmpty(), ReferralQrCallback(this))
    }

    companion object {
        private const val NAME = "name"
        private const val CODE = "code"
        private const val SCAN_CODE_URL = "scanCodeUrl"

        fun newInstance(name: String, code: String, scanCodeUrl: String) = EmployeeReferralCodePopup().apply {
            arguments = bundleOf(NAME to name, CODE to code, SCAN_CODE_URL to scanCodeUrl)
        }
    }
}
