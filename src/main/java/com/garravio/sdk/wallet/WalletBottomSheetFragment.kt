/*
 * Draws a bottom sheet built in code: a vertical layout holding a message and one button, both
 * texts read from the arguments. The button's click is handed to DialogClickListener along with
 * this fragment and 1. onButtonClick is left for whoever shows the sheet to set.
 */
package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.click.DialogClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The wallet's message sheet: its message and one button, which runs [onButtonClick] and closes
 * the sheet (app.click.DialogClickListener); the texts come in the arguments.
 */
class WalletBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Null until the caller sets it, and as a plain field it is not kept when the fragment is
     * recreated.
     */
    var onButtonClick: (() -> Unit)? = null

    override fun getTheme(): Int = app.wallet.ui.R.style.CustomBottomSheetDialogFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Padding is 48 raw pixels, not dp.
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = arguments?.getString(MESSAGE) })
            addView(Button(context).apply {
                // Without a BUTTON argument the button shows the platform's OK text.
                text = arguments?.getString(BUTTON) ?: context.getString(android.R.string.ok)
                setOnClickListener(DialogClickListener(this@WalletBottomSheetFragment, 1))
            })
        }
    }

    /**
     * Keys onCreateView reads the texts under; callers put the message and button text in the
     * arguments with these.
     */
    companion object {
        const val MESSAGE = "message"
        const val BUTTON = "button"
    }
}
