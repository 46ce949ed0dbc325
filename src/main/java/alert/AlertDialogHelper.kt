/*
 * Every public method here ends in build, either directly (create) or through the private display,
 * which returns null without building anything when the context is null and otherwise shows the
 * dialog it built. The many show, showAlert, showDialog, showMessage and showError overloads
 * differ only in which arguments they pass on. Several of them chain through each other before
 * they reach display, so a change to display or build reaches all of them. Most are @JvmStatic so
 * Java callers can reach them as static methods.
 */
package alert

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.view.util.ThemeManager

/**
 * Builds and shows the app's plain alert dialogs: an optional title, a message and up to two
 * buttons. A blank positive label reads "OK", a blank negative label "Cancel"; a null negative
 * label leaves that button out.
 */
object AlertDialogHelper {
    @JvmStatic
    @JvmOverloads
    fun build(
        context: Context,
        title: CharSequence?,
        message: CharSequence?,
        positive: CharSequence? = null,
        positiveListener: DialogInterface.OnClickListener? = null,
        negative: CharSequence? = null,
        negativeListener: DialogInterface.OnClickListener? = null,
        cancelable: Boolean = true,
    ): AlertDialog {
        // The message is set even when null. The cancelable flag decides whether the user can
        // cancel the dialog without pressing a button.
        val builder = AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable)
        // A null or empty title sets no title at all, so the dialog has no title area rather than
        // a blank one.
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        // The positive button is always added. A null or "" label falls back to the platform's ok
        // string, and a null listener still gives a button that closes the dialog.
        builder.setPositiveButton(if (positive.isNullOrEmpty()) context.getString(android.R.string.ok) else positive, positiveListener)
        // Null leaves the negative button out, but "" gives a button labelled with the platform's
        // cancel string; showConfirmDialog and showConfirm pass "" to get that button.
        if (negative != null) {
            builder.setNegativeButton(if (negative.isEmpty()) context.getString(android.R.string.cancel) else negative, negativeListener)
        }
        // Only create is called here; showing the dialog is left to display or to the caller.
        return builder.create()
    }

    /**
     * The negative label defaults to null, so callers that omit it get a single-button dialog that
     * can be cancelled.
     */
    private fun display(
        context: Context?, title: CharSequence?, message: CharSequence?, positive: CharSequence?,
        positiveListener: DialogInterface.OnClickListener?, negative: CharSequence? = null,
        negativeListener: DialogInterface.OnClickListener? = null, cancelable: Boolean = true,
    ): AlertDialog? = context?.let {
        // apply returns the same dialog after show(), so callers such as showConfirm can reach its
        // buttons once they exist.
        build(it, title, message, positive, positiveListener, negative, negativeListener, cancelable).apply { show() }
    }

    /**
     * create builds a dialog with no title and no negative button, and does not show it.
     */
    @JvmStatic
    fun create(context: Context, message: CharSequence?, cancelable: Boolean, positive: CharSequence?, listener: DialogInterface.OnClickListener?): AlertDialog =
        build(context, null, message, positive, listener, cancelable = cancelable)

    /**
     * This gives a single platform-ok button with no title, cancelable.
     */
    @JvmStatic
    fun show(context: Context?, message: CharSequence?, listener: DialogInterface.OnClickListener?) =
        display(context, null, message, null, listener)

    fun show(context: Context?, message: CharSequence?, onClickLambda: () -> Unit) =
        display(context, null, message, null, DialogInterface.OnClickListener { _, _ -> onClickLambda() })

    @JvmStatic
    fun show(context: Context?, title: CharSequence?, message: CharSequence?, listener: DialogInterface.OnClickListener?) =
        display(context, title, message, null, listener)

    /**
     * A null negative label leaves that button out; "" gives the platform cancel label.
     */
    @JvmStatic
    fun show(
        context: Context?, message: CharSequence?, cancelable: Boolean, positive: CharSequence?,
        positiveListener: DialogInterface.OnClickListener?, negative: CharSequence?, negativeListener: DialogInterface.OnClickListener?,
    ) = display(context, null, message, positive, positiveListener, negative, negativeListener, cancelable)

    @JvmStatic
    fun show(
        context: Context?, title: CharSequence?, message: CharSequence?, positive: CharSequence?,
        positiveListener: DialogInterface.OnClickListener?, negative: CharSequence?,
        negativeListener: DialogInterface.OnClickListener?, cancelable: Boolean,
    ) = display(context, title, message, positive, positiveListener, negative, negativeListener, cancelable)

    /**
     * showAlert, showDialog, showAlertDialog, showMessage, showMessageDialog and showError below
     * are aliases that each end in one of the show overloads, with the same defaults.
     */
    @JvmStatic
    fun showAlert(context: Context?, title: CharSequence?, message: CharSequence?, listener: DialogInterface.OnClickListener?) =
        show(context, title, message, listener)

    @JvmStatic
    fun showAlert(context: Context?, message: CharSequence?, listener: DialogInterface.OnClickListener?) = show(context, message, listener)

    @JvmStatic
    fun showDialog(context: Context?, title: CharSequence?, message: CharSequence?, listener: DialogInterface.OnClickListener?) =
        showAlert(context, title, message, listener)

    @JvmStatic
    fun showAlertDialog(context: Context?, title: CharSequence?, message: CharSequence?, listener: DialogInterface.OnClickListener?) =
        show(context, title, message, listener)

    @JvmStatic
    fun showMessage(context: Context?, message: CharSequence?, listener: DialogInterface.OnClickListener?) = show(context, message, listener)

    @JvmStatic
    fun showMessageDialog(context: Context?, message: CharSequence?, listener: DialogInterface.OnClickListener?) = show(context, message, listener)

    @JvmStatic
    fun showError(parent: Context?, content: CharSequence?, listener: DialogInterface.OnClickListener?) = show(parent, content, listener)

    /**
     * Passing "" as the negative label gives a platform-labelled cancel button next to the
     * platform ok button.
     */
    @JvmStatic
    fun showConfirmDialog(
        context: Context?, message: CharSequence?, positiveListener: DialogInterface.OnClickListener?,
        negativeListener: DialogInterface.OnClickListener?,
    ) = display(context, null, message, null, positiveListener, "", negativeListener)

    /**
     * A null or empty button label falls back to the platform ok string.
     */
    @JvmStatic
    fun showSimpleDialog(context: Context?, message: CharSequence?, cancelable: Boolean, button: CharSequence?, listener: DialogInterface.OnClickListener?) =
        display(context, null, message, button, listener, cancelable = cancelable)

    @JvmStatic
    fun showDialog(
        context: Context?, message: CharSequence?, cancelable: Boolean, positive: CharSequence?,
        positiveListener: DialogInterface.OnClickListener?, negative: CharSequence?, negativeListener: DialogInterface.OnClickListener?,
    ) = show(context, message, cancelable, positive, positiveListener, negative, negativeListener)

    @JvmStatic
    fun showDialog(
        context: Context?, title: CharSequence?, message: CharSequence?, positive: CharSequence?,
        positiveListener: DialogInterface.OnClickListener?, negative: CharSequence?,
        negativeListener: DialogInterface.OnClickListener?, cancelable: Boolean,
    ) = show(context, title, message, positive, positiveListener, negative, negativeListener, cancelable)

    /**
     * Kotlin-only overload; the no-argument negative lambda is converted to a click listener that
     * ignores its arguments.
     */
    fun showDialog(
        context: Context?, title: CharSequence?, message: CharSequence?, positive: CharSequence?,
        positiveListener: DialogInterface.OnClickListener?, negative: CharSequence?,
        negativeListener: () -> Unit, cancelable: Boolean,
    ) = show(context, title, message, positive, positiveListener, negative, { _, _ -> negativeListener() }, cancelable)

    /** Two-button confirmation; with [isLeftColor] the left (negative) button takes the theme colour. */
    fun showConfirm(
        parent: Context?, title: CharSequence?, message: CharSequence?, yes: CharSequence?,
        yesListener: DialogInterface.OnClickListener?, no: CharSequence?, noListener: DialogInterface.OnClickListener?,
        isLeftColor: Boolean = false,
    ) = display(parent, title, message, yes, yesListener, no ?: "", noListener)?.also {
        // The no ?: "" step guarantees that a negative button exists. display has already shown
        // the dialog, so getButton can find it here.
        if (isLeftColor) it.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(ThemeManager.getInstance().getThemeColor())
    }
}
