/*
 * The checkout presenter and its helpers call the screen through these methods. They cover
 * messages and alerts, payment outcome dialogs, fee and delivery display, progress, and lookups
 * back into the view. PayProcessSubscriber and CheckoutActionHandler call the progress, retry,
 * failure, reload, alert and delivery-info methods here.
 */
package app.payment.pxpay

import android.content.DialogInterface
import androidx.annotation.StringRes
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import app.payment.pxpay.EasyWalletPayRequest
import app.product.dialog.DialogAction
import java.math.BigDecimal
import tech.cherri.tpdirect.exception.TPDEasyWalletException
import errors.MemberZoneErrorCode as BrivaNorErrorCode

interface CheckoutView {
    fun showMessage(msg: String)
    fun showErrorMessage(msg: String)
    fun reloadCheckout()
    /**
     * requestCode and resultCode come from the presenter. statisticsTypeDef is empty when no pay
     * type group is selected.
     */
    fun showPaymentFailed(returnCode: ReturnCode, statisticsTypeDef: String, requestCode: Int, resultCode: Int)
    /**
     * Receives the same values as showPaymentFailed; PayProcessSubscriber calls it for API0001.
     */
    fun showPaymentRetry(returnCode: ReturnCode, statisticsTypeDef: String, requestCode: Int, resultCode: Int)
    fun showPaymentNetworkError()
    fun showErrorAlert(title: String)
    fun showConfirmDialog(msg: String, iListener: DialogInterface.OnClickListener)
    fun showSnackbar(msg: String)
    @Throws(TPDEasyWalletException::class)
    fun processEasyWalletPay(statisticsTypeDef: StatisticsTypeDef, request: EasyWalletPayRequest)
    fun showShippingFee(name: String, fee: BigDecimal)
    fun showTotalFee(name: String, fee: BigDecimal)
    /**
     * CheckoutActionHandler passes an empty appName when no payment app was found.
     */
    fun setDeliveryInfo(name: String, appName: String)
    fun setProgressVisible(visible: Boolean)
    fun setTitle(title: String)
    fun hideProgress()
    fun showFreeGifts(freeGifts: ArrayList<Any>)
    fun showPopup(action: DialogAction)
    /**
     * Both arguments are nullable, so implementations must handle a missing error code and text.
     */
    fun showDeliveryOption(brivaNorErrorCode: BrivaNorErrorCode.ApiErrorInfo?, brivaNorErrorText: String?)
    fun getString(@StringRes titleString: Int): String
    fun logError(message: String?, tr: Throwable?)
    fun getSelectedShippingName(): String
    fun isValidCode(responseCode: Int, statisticsTypeDef: String): Boolean
    fun showDeliveryList(deliveryOptions: ArrayList<Any>)
    fun updateCartData(data: ShoppingCartData)
}
