/*
 * Builds the dialog's whole layout in code from string keys in its arguments, top to bottom: close
 * icon, optional image, three text sizes and the positive button. The callers' listeners are plain
 * properties, held only by this instance and never written to the arguments. A positive click runs
 * onBtnClickListener and then dismisses, and every dismissal reaches onDismissListener through
 * onDismiss.
 */
package com.torlanix.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.customui.ShopHomeDialogCloseListener

/**
 * The shop home's dialog: a close button, the image and texts its arguments give (big title,
 * title, subtitle) and a positive button that runs [onBtnClickListener] and closes the dialog.
 */
class ShopHomeDialogFragment : DialogFragment() {
    fun interface CloseListener {
        fun onClose()
    }

    var closeListener: CloseListener? = null
    var onBtnClickListener: View.OnClickListener? = null
    var onDismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // With no arguments an empty bundle is used, so each lookup below finds nothing: only the
        // close icon and an unlabelled button are shown.
        val args = arguments ?: Bundle()
        // Converts 16 dp to pixels, for example 32 px at density 2.0.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
        }
        val close = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener(ShopHomeDialogCloseListener(this@ShopHomeDialogFragment))
        }
        root.addView(close, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.END })
        // The key is checked first because getInt returns 0 for a missing key.
        if (args.containsKey("ShopHomeDialogFragment.IMAGE")) {
            root.addView(ImageView(context).apply { setImageResource(args.getInt("ShopHomeDialogFragment.IMAGE")) })
        }
        addText(root, args.getString("ShopHomeDialogFragment.BigTittle"), 22f)
        // Read as a CharSequence, unlike the other two texts, so any styling in it is kept.
        addText(root, args.getCharSequence("ShopHomeDialogFragment.Tittle"), 16f)
        addText(root, args.getString("ShopHomeDialogFragment.SubTittle"), 14f)
        val positive = Button(context).apply {
            text = args.getString("ShopHomeDialogFragment.PositiveText")
            setOnClickListener {
                // The caller's listener runs before the dialog is dismissed.
                onBtnClickListener?.onClick(it)
                dismiss()
            }
        }
        root.addView(positive)
        return root
    }

    private fun addText(root: LinearLayout, text: CharSequence?, sizeSp: Float) {
        // An empty text takes no room.
        if (!text.isNullOrEmpty()) {
            root.addView(TextView(root.context).apply {
                this.text = text
                textSize = sizeSp
                gravity = Gravity.CENTER
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // super handles the dismissal first, then the caller's listener is told.
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }
}
