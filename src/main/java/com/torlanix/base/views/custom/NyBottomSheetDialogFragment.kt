/*
 * A fragment that shows its content in a NyBottomSheetDialog placed straight into the activity's
 * content view, with a scrim beneath it. onCreateView builds the dialog from createContent, wires
 * the scrim and back press to dismiss, and returns the dialog. When the sheet reaches hidden or
 * collapsed, the fragment removes itself, and onDestroyView takes both views off their parent.
 * Subclasses supply content by overriding createContent.
 */
package com.torlanix.base.views.custom

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import common.CartTarget
import gifts.GiftSelectorActions

open class NyBottomSheetDialogFragment : Fragment() {
    private var scrimView: ScrimView? = null
    private var bottomSheet: NyBottomSheetDialog? = null
    private var onHiddenListener: (() -> Unit)? = null
    private var containerParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
    )

    var bottomSheetParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
    )

    open fun createContent(inflater: LayoutInflater, container: ViewGroup?): View = View(inflater.context)

    fun dismiss() {
        bottomSheet?.hideOrExpand()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the host activity is a GiftSelectorActions and gives non-null params, they replace
        // the default full-size scrim params.
        containerParams = ((activity as? GiftSelectorActions)?.getDialogLayoutParams() ?: containerParams)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialog = NyBottomSheetDialog(inflater.context)
        bottomSheet = dialog
        dialog.setContentView(createContent(inflater, container))
        dialog.setOnHiddenListener {
            onHiddenListener?.invoke()
            // Allowing state loss lets the removal commit even after the activity has saved its
            // state.
            parentFragmentManager.beginTransaction().remove(this@NyBottomSheetDialogFragment)
                .commitAllowingStateLoss()
        }

        val scrim = ScrimView(inflater.context).apply {
            setBackgroundColor(Color.parseColor("#99000000"))
            alpha = 0f
        }
        scrimView = scrim
        dialog.setScrimView(scrim)

        activity?.apply {
            // The scrim is added before the dialog, so it sits beneath it.
            addContentView(scrim, containerParams)
            addContentView(dialog, bottomSheetParams)
            // Tied to the view lifecycle, so the back callback is dropped when the view is
            // destroyed.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                dismiss()
            }
        }
        return dialog
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        if (scrimView != null && bottomSheet != null) {
            (scrimView?.parent as? ViewGroup)?.apply {
                removeView(scrimView)
                removeView(bottomSheet)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Only when the sheet rests hidden or collapsed is a CartTarget for this fragment posted,
        // to run on the UI thread after the current message.
        if (bottomSheet?.isMoving() == false) {
            bottomSheet?.post(CartTarget(this))
        }
    }

    fun show(manager: FragmentManager, tag: String) {
        // Added without a container id, so the fragment manager places no view; onCreateView adds
        // the views to the activity itself.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }
}
