/*
 * A dialog with a message and one button whose text depends on the mode. The mode must be set
 * before the view is built, because onCreateView reads it only once. The button's click is handled
 * by ClickAction, which is given this dialog.
 */
package com.torlanix.postnotification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.permission.PermissionRequestAction
import com.torlanix.R
import shoppingcart.designatepromotion.ClickAction

/**
 * Explains why the app wants to post notifications. Its one button (asking, or in
 * [PermissionRequestAction.TO_SETTING] mode going to the settings) runs [onButtonClick] and closes.
 */
class PostNotificationDialog : DialogFragment() {
    /**
     * Public, so it can be set directly or through setListener.
     */
    var onButtonClick: (() -> Unit)? = null
    /**
     * Defaults to REQUEST, so the button asks for permission unless setMode is called first.
     */
    private var mode = PermissionRequestAction.REQUEST

    /**
     * Only affects a view built after the call, since the text is chosen in onCreateView.
     */
    internal fun setMode(mode: PermissionRequestAction) {
        this.mode = mode
    }

    fun setListener(listener: () -> Unit) {
        onButtonClick = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Converts 16 dp to pixels, so a density of 2.0 gives 32 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(R.string.post_notification_dialog_message) })
            addView(Button(context).apply {
                // Any mode other than REQUEST shows the settings text.
                setText(
                    if (mode == PermissionRequestAction.REQUEST) R.string.post_notification_dialog_allow
                    else R.string.post_notification_dialog_setting
                )
                setOnClickListener(ClickAction(this@PostNotificationDialog, 1))
            })
        }
    }
}
