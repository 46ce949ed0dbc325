/*
 * Shows a non-cancelable dialog with a title, a message and two buttons, filled from the strings
 * that newInstance stores in the arguments bundle. onStart sizes the window. A button is shown
 * only when its click action is set. Callers must assign both actions before the view is created,
 * because onViewCreated reads them only once.
 */
package com.torlanix.brivanor.v3.dialog

import action.Function0ClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.binding.BrivaNorNormalCustomPopupBinding
import app.launch.DrawableIds
import app.view.util.ThemeManager

class NormalCustomPopup : DialogFragment() {

    companion object Factory {
        /**
         * Each parameter defaults to an empty string. onViewCreated then hides the title or
         * message, or keeps the layout's own button label.
         */
        fun newInstance(
            title: String = "", message: String = "",
            negativeBtnText: String = "", positiveBtnText: String = ""
        ): NormalCustomPopup {
            return NormalCustomPopup().apply {
                arguments = bundleOf(
                    "arg_title" to title,
                    "arg_message" to message,
                    "negative_btn_text" to negativeBtnText,
                    "positive_btn_text" to positiveBtnText
                )
            }
        }
    }

    private lateinit var binding: BrivaNorNormalCustomPopupBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BrivaNorNormalCustomPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The width is 80% of the screen width in pixels, so 1080 px gives 864 px; the height
        // wraps the content.
        val dp0_8 = (resources.displayMetrics.widthPixels * 0.8f).toInt()
        // Sizing is skipped while the dialog has no window.
        dialog?.window?.let {
            it.setLayout(dp0_8, WindowManager.LayoutParams.WRAP_CONTENT)
            it.setBackgroundDrawableResource(DrawableIds.bg_member_zone_normal_dialog)
        }
    }

    /**
     * Setting this after the view exists neither shows nor hides the button, and does not change
     * the listener.
     */
    var positiveClickAction: (() -> Unit)? = null
    var negativeClickAction: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do not dismiss the dialog.
        this.isCancelable = false
        val title = this.arguments?.getString("arg_title", "") ?: ""
        if (title.isEmpty()) binding.title.visibility = View.GONE
        else binding.title.visibility = View.VISIBLE.also {
            binding.title.text = title
        }
        val message = this.arguments?.getString("arg_message", "") ?: ""
        if (message.isEmpty()) binding.message.visibility = View.GONE
        else binding.message.visibility = View.VISIBLE.also {
            binding.message.text = message
        }
        val negativeBtnText = this.arguments?.getString("negative_btn_text", "") ?: ""
        // Empty text keeps the label defined in the layout.
        if (negativeBtnText.isNotEmpty()) binding.negativeBtn.text = negativeBtnText
        val positiveBtnText = this.arguments?.getString("positive_btn_text", "") ?: ""
        if (positiveBtnText.isNotEmpty()) binding.positiveBtn.text = positiveBtnText
        ThemeManager.getInstance().applySecondaryButtonStyle(binding.negativeBtn)
        ThemeManager.getInstance().applyPrimaryButtonStyle(binding.positiveBtn)
        // With no action the negative button is gone; otherwise the action is passed to
        // Function0ClickListener together with 1.
        negativeClickAction?.let {
            binding.negativeBtn.visibility = View.VISIBLE
            binding.negativeBtn.setOnClickListener(Function0ClickListener(it, 1))
        } ?: run {
            binding.negativeBtn.visibility = View.GONE
        }
        positiveClickAction?.let { action ->
            binding.positiveBtn.visibility = View.VISIBLE
            binding.positiveBtn.setOnClickListener {
                action.invoke()
            }
        } ?: run {
            binding.positiveBtn.visibility = View.GONE
        }
    }

}
