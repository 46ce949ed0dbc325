package app.wallet.ui

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.garravio.sdk.wallet.InterruptDialog

/**
 * 返回时弹出中断确认对话框
 */
class BackInterruptCallback(private val fragment: Fragment, private val onDismiss: () -> Unit, private val enabled: Boolean) : (OnBackPressedCallback) -> Unit {
    /**
     * Shows the confirmation dialog; the back press goes ahead only after the user confirms.
     */
    override fun invoke(callback: OnBackPressedCallback) {
        InterruptDialog().apply {
            description = fragment.getString(R.string.back_interrupt_description)
            setListener(object : InterruptDialog.Listener {
                override fun onConfirm(dialog: InterruptDialog) {
                    // When enabled, the callback is switched off and the back press is sent again
                    // through the dispatcher. Otherwise the fragment is popped and onDismiss runs.
                    if (enabled) {
                        callback.isEnabled = false
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    } else {
                        fragment.parentFragmentManager.popBackStack()
                        onDismiss.invoke()
                    }
                    dialog.dismiss()
                }

                override fun onCancel(dialog: InterruptDialog) {
                    dialog.dismiss()
                }
            })
        }.show(fragment.requireActivity())
    }
}
