/*
 * Handles the outcome of a cart API request for one item. On success the presenter drops the item,
 * the adapter redraws, and the cart reloads. On an error or a non-success code, revert(position)
 * rolls back the item's change and the user is told.
 */
package app.shoppingcart.checkout

import app.callback.ApiResultCallback
import app.resources.ErrorMessageProvider
import app.util.ToastHelperStatic
import cart.CartItem
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.module.shoppingcart.ui.daldenex.ShoppingCartDaldeNexFragment
import errors.MemberZoneErrorCode

class CartApiCallback(private val fragment: ShoppingCartDaldeNexFragment,
                      private val wrapper: CartItem,
                      private val position: Int) : ApiResultCallback {
    override fun onError(e: Throwable?) {
        wrapper.revert(position)
        with(fragment) {
            this.dismissProgress()
            // The message is looked up by a fixed server error code. If no message is found, only
            // the progress indicator is dismissed and nothing is shown.
            val msg = ErrorMessageProvider.getErrorMessage(MemberZoneErrorCode.ApiErrorInfo.ApiServer, "102")
            if (msg != null) {
                ToastHelperStatic.show(this.mContext, msg)
                this.showException(msg, e)
            }
        }
    }

    override fun onResult(returnCode: ReturnCode) {
        with(fragment) {
            // Only the return code API0001 counts as success. Any other code, including null,
            // takes the revert branch.
            if ("API0001" == returnCode.ReturnCode) {
                this.getPresenter().removeItem(wrapper)
                this.mAdapter.notifyDataSetChanged()

                this.getPresenter().loadData()
            } else {
                wrapper.revert(position)
                this.dismissProgress()
                this.showDialog(returnCode.Message, null)
            }
        }
    }
}
