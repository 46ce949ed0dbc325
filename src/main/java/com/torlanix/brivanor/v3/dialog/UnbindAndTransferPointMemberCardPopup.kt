/*
 * Shows a non-cancelable dialog whose message is built from a point amount and card strings read
 * from the arguments bundle. Its three buttons get ThemeManager styles and listener objects
 * constructed with this fragment. onStart sizes the window to 80% of the screen width and lets the
 * height wrap the content.
 */
package com.torlanix.brivanor.v3.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.bundle.BundleArgs as PointArgumentReader
import app.bundle.SalePageClickListener
import app.binding.MemberCardUnbindAndTransferPointDialogBinding
import app.util.PointFormatter
import app.einvoice.listeners.FragmentClickListener
import app.einvoice.listeners.MultiTargetClickListener
import app.launch.DrawableIds
import app.launch.StringIds
import app.view.util.ThemeManager
import java.math.BigDecimal

class UnbindAndTransferPointMemberCardPopup : DialogFragment() {

    private lateinit var binding: MemberCardUnbindAndTransferPointDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MemberCardUnbindAndTransferPointDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dp0_8 = (resources.displayMetrics.widthPixels * 0.8f).toInt()
        dialog?.window?.let {
            it.setLayout(dp0_8, WindowManager.LayoutParams.WRAP_CONTENT)
            it.setBackgroundDrawableResource(DrawableIds.bg_member_zone_normal_dialog)
        }
    }

    var confirmClickAction: (() -> Unit)? = null
    var cancelClickAction: (() -> Unit)? = null

    /**
     * Covers the deprecated one-argument getSerializable used below API 33.
     */
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.isCancelable = false
        // The format string receives four values in order: the formatted points, the card title,
        // the card code and the card title again. A missing string argument becomes empty.
        binding.message.text = view.context.getString(
            StringIds.member_card_manager_unbind_and_transfer_point_popup_message,
            PointFormatter.format(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.arguments?.let {
                        PointArgumentReader.readPoint(it) as BigDecimal?
                    } ?: BigDecimal.ZERO
                } else {
                    this.arguments?.getSerializable("arg_point").let {
                        it as? BigDecimal
                    } ?: BigDecimal.ZERO
                }
            ),
            this.arguments?.getString("arg_card_title", "") ?: "",
            this.arguments?.getString("arg_card_code", "") ?: "",
            this.arguments?.getString("arg_card_title", "") ?: ""
        )
        ThemeManager.getInstance().applySecondaryButtonStyle(binding.unbindBtn)
        ThemeManager.getInstance().applyPrimaryButtonStyle(binding.unbindAndTransferBtn)
        ThemeManager.getInstance().applySecondaryButtonStyle(binding.cancelBtn)
        // Each listener gets this fragment and an integer; the classes themselves decide what a
        // click does.
        binding.cancelBtn.setOnClickListener(MultiTargetClickListener(this, 1))
        binding.unbindAndTransferBtn.setOnClickListener(FragmentClickListener(this, 1))
        binding.unbindBtn.setOnClickListener(SalePageClickListener(this, 0))
    }

}
