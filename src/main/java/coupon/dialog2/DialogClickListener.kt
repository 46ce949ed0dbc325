/*
 * Dialog click handler shared by several dialogs, where which selects how the untyped target is
 * cast. Cases 0 to 2 run a coupon dialog's positive callback, finish the promotion page's
 * activity, or set the cart presenter to loading. Any other value treats the target as a debug
 * ListDialog and opens a follow-up dialog that matches the type of the tapped option.
 */
package coupon.dialog2

import android.content.DialogInterface
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.launch.StringIds
import app.shoppingcart.checkout.PromoteCartPresenter
import com.torlanix.module.promotion.ui.v3.SydaZaFragment
import debug.menu.ActionItem
import debug.menu.DebugItemHolder
import debug.menu.ListDialog
import debug.menu.NestedListItem
import debug.menu.SwitchItem
import debug.menu.SwitchItemHolder
import debug.menu.TextInputItem

// The meaning of target depends on which: 0 dialog behavior, 1 promotion page, 2 cart presenter, else debug list dialog
class DialogClickListener(private val target: Any, private val which: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        when (which) {
            0 -> {
                (target as CouponExchangeResultDialog.DialogBehavior).positiveBehavior?.invoke()
            }
            1 -> {
                (target as SydaZaFragment).activity?.finish()
            }
            2 -> {
                (target as PromoteCartPresenter).setLoading(true)
            }
            else -> {
                with(target as ListDialog) {
                    // The dialog interface must be non-null here, and the list dialog is closed
                    // before the chosen option is handled.
                    di!!.dismiss()
                    // i is the tapped row index and must be within options; item types not matched
                    // below fall through with no action.
                    when (val item = options[i]) {
                        is ActionItem -> item.execute()
                        is SwitchItem -> {
                            // One holder is shared by both button listeners of the switch dialog.
                            val holder = SwitchItemHolder(item, this.context)
                            AlertDialog.Builder(this.context).apply {
                                setMessage(item.title)
                                // this@with refers to the ListDialog, because inside apply a bare
                                // this is the builder.
                                setPositiveButton(this@with.context.getString(StringIds.open_mode), EasyWalletPayRequest(holder, 1))
                                setNegativeButton(this@with.context.getString(StringIds.close_mode), LinePayTarget(holder, 1))
                            }.show()
                        }
                        is NestedListItem -> ListDialog(item.title, item.options, this.context).show2()
                        is TextInputItem -> {
                            val holder = DebugItemHolder(item, this.context)
                            // The field takes plain text and starts out holding the item's default
                            // value.
                            val editText = EditText(this.context).apply {
                                inputType = InputType.TYPE_CLASS_TEXT
                                setText(item.defaultValue)
                            }
                            AlertDialog.Builder(this.context).apply {
                                setTitle(item.title)
                                setView(editText)
                                // On confirm, InputClickListener with kind 1 passes the entered
                                // text to the item's execute.
                                setPositiveButton("Confirm", InputClickListener(holder, editText, 1))
                                setNegativeButton("Cancel", DialogDismissListener(3))
                            }.show()
                        }
                    }
                }

            }
        }
    }
}
