package apierror

import app.resources.ErrorMessageProvider
import app.util.ToastHelperStatic
import cartdata.ShoppingCartFailCallback
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity
import errorhandling.ApiErrorReporter

/** A failed cart load on [activity]: the loading stops and the member is told the error's code. */
class ApiErrorCallback(private val activity: ShoppingCartActivity) : ShoppingCartFailCallback {
    override fun onFail(source: ApiErrorReporter.ErrorSource, code: String, error: Throwable?) {
        activity.progressBar.visibility = android.view.View.GONE
        ToastHelperStatic.show(activity, ErrorMessageProvider.getErrorMessage(source, code))
    }
}
