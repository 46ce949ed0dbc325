package dialog

import alert.AlertDialogHelper
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** Alert dialogs with Kotlin click handlers; the dialogs themselves come from [AlertDialogHelper]. */
object AlertDialogHelper2 {
    private fun listener(handler: (() -> Unit)?) = handler?.let { DialogInterface.OnClickListener { _, _ -> it() } }

    @JvmStatic
    fun show(context: Context?, message: CharSequence?, listener: DialogInterface.OnClickListener?) =
        AlertDialogHelper.show(context, message, listener)

    @JvmStatic
    fun showMessage(context: Context?, message: CharSequence?, listener: DialogInterface.OnClickListener?) =
        AlertDialogHelper.show(context, message, listener)

    @JvmStatic
    fun show(context: Context?, title: CharSequence?, message: CharSequence?, listener: DialogInterface.OnClickListener?) =
        AlertDialogHelper.show(context, title, message, listener)

    /** Each listener is followed by its button label. */
    @JvmStatic
    fun show(
        context: Context?, title: CharSequence?, message: CharSequence?,
        positiveListener: DialogInterface.OnClickListener?, positive: CharSequence?,
        negativeListener: DialogInterface.OnClickListener?, negative: CharSequence?,
    ) = AlertDialogHelper.show(context, title, message, positive, positiveListener, negative, negativeListener, true)

    fun show(
        context: Context,
        message: CharSequence?,
        positiveClickHandler: () -> Unit = {},
        negativeClickHandler: (() -> Unit)? = null,
    ): AlertDialog = AlertDialogHelper.build(
        context, null, message, null, listener(positiveClickHandler),
        if (negativeClickHandler != null) "" else null, listener(negativeClickHandler),
    ).apply { show() }

    fun show(
        context: Context,
        title: CharSequence?,
        message: CharSequence?,
        onPositiveClick: () -> Unit,
        positiveButtonText: CharSequence?,
        onNegativeClick: () -> Unit,
    ): AlertDialog = AlertDialogHelper.build(
        context, title, message, positiveButtonText, listener(onPositiveClick), "", listener(onNegativeClick),
    ).apply { show() }

    /** A one-button dialog; [onCloseListener] runs when it is cancelled instead. */
    fun showAlertDialog(
        context: Context,
        message: CharSequence?,
        onCloseListener: () -> Unit,
        onClickListener: () -> Unit,
        positiveStr: CharSequence?,
    ): AlertDialog = AlertDialogHelper.build(context, null, message, positiveStr, listener(onClickListener)).apply {
        setOnCancelListener { onCloseListener() }
        show()
    }
}
