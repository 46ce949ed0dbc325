/*
 * Runs the second cart step, where the user picks a payment method and a shipping method, as the
 * CheckoutView that CheckoutAndDeliveryPresenter drives. The lifecycle sets things up in order:
 * onAttach fetches the cart data manager, onCreate builds the presenter around it, onCreateView
 * inflates and wires listeners, and onViewCreated hands the activity to the presenter's data
 * holder. A user choice goes from a list listener to the data manager, then to the presenter with
 * currentSelection(), then to refresh(). The presenter answers through the show/set methods, which
 * rebuild the lists, footer and dialogs. Sub-screens are pushed onto the back stack in
 * shoppingcart_content_frame.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import com.google.android.exoplayer2.ui.e0_2
import com.torlanix.base.agatha.AgathaLogger
import com.torlanix.base.config.AppConfig
import com.torlanix.base.router.args.PayLaterDeclarationFragmentArgs
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import com.torlanix.module.shoppingcart.service.OnShoppingCartErrorListener
import shoppingcart.callbacks.ShoppingCartView as IAbsShoppingCart
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.CheckoutListView
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.banklist.BankListFragment
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.declaration.offlinepay.CustomOfflinePaymentDeclarationFragment
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shippinglist.ShippingListView
import com.torlanix.module.shoppingcart.ui.globalpayready.GlobalPayReadyFragment
import com.torlanix.module.shoppingcart.ui.payready.TaiwanPayReadyFragment
import com.torlanix.nineyirouter.Router
import com.torlanix.views.ProgressBarView

import app.resources.DrawableResIds
import app.resources.ErrorMessageProvider
import app.resources.IdRes
import app.resources.ShoppingCartLayoutIds
import app.resources.StringResources

import shippingoption.OnShippingViewItemClickListener
import app.shipping.radio.ShippingOptionBase
import shippingoption.ShippingOtherOptionView
import app.shipping.radio.ShippingRadioView

import checkout.radio.CheckoutRadioView
import checkoutlist.OnCheckoutViewItemClickListener
import checkoutlist.PromotionHintDismissListener
import checkoutlist.PromotionHintShowListener

import checkoutdelivery.BackInStockBinding
import app.payment.pxpay.CheckoutAndDeliveryPresenter
import app.payment.pxpay.CheckoutClickListener
import app.payment.pxpay.CheckoutDataHolder
import app.payment.pxpay.CheckoutDialogCancelListener
import app.payment.pxpay.CheckoutDialogClickListener
import app.payment.pxpay.CheckoutDialogClickListener2
import checkoutdelivery.CheckoutErrorClickListener
import checkoutdelivery.CheckoutGoHomeClickListener
import app.payment.pxpay.CheckoutView
import app.payment.pxpay.EasyWalletPayRequest
import app.payment.pxpay.PayTypeWrapper
import app.payment.pxpay.ShippingTypeWrapper

import app.launch.DialogCancelDismissHandler
import app.launch.DialogClickHandler
import app.launch.StringIds
import app.dialog.ChoiceClickListener
import listeners.ActionDialogNegativeClickListener
import app.product.dialog.ActionDialogClickListener
import overweight.ActionDialogConfirmClickListener
import app.product.dialog.BackPressDialogListener
import app.product.dialog.DialogAction
import app.product.dialog.joinWithComma
import currency.CurrencyAmountFactory
import app.util.HttpErrorParser as ApiErrorParser
import utils.PackageUtils
import utils.viewLazy
import app.view.util.ThemeManager
import app.util.ViewUtils
import routes.PayLaterDeclarationInfo
import app.shoppingcart.di.ShoppingCartComponentProvider
import shippingdialog.ChangeShippingClickListener
import shipping.ShippingProfileType
import na.AppStrings
import res.ColorRes
import analytics.AnalyticsTracker
import payment.CartTarget
import payment.LinePayFailureTarget
import errors.MemberZoneErrorCode
import util.StringUtils
import alert.AlertDialogHelper
import navigation.FragmentTransactionBuilder
import navigation.SchemeRoute as SchemeRouteBuilder
import cart.CheckoutSummaryView
import retrofit2.HttpException
import tech.cherri.tpdirect.exception.TPDEasyWalletException

import java.math.BigDecimal

/**
 * Fragment for the payment-and-delivery step that the presenter calls back into. Its views come
 * from a root view it inflates only once, and it also builds the dialogs and the navigation for
 * that step.
 */
@StabilityInferred(parameters = 0)
class ShoppingCartCheckoutAndDeliveryFragment : ActionBarFragment(), CheckoutView {

    /**
     * Set in onViewCreated only when the host activity implements the listener, so it stays null
     * under any other host and reloadCheckout then does nothing.
     */
    private var errorListener: OnShoppingCartErrorListener? = null

    /**
     * Inflated once and kept across view recreations. Every viewLazy field below resolves against
     * it, so none of them may be touched before onCreateView has run.
     */
    private lateinit var mView: View

    // Views are looked up lazily in the inflated root view.
    private val checkoutView by viewLazy(IdRes.shoppingcart_checkout_view) { mView }
    /**
     * Each lazy view is typed loosely and cast at its point of use, so a layout whose view type
     * differs fails with ClassCastException when first used.
     */
    private val progressBar by viewLazy(IdRes.shoppingcart_checkout_and_delivery_progressbar) { mView }
    private val shippingView by viewLazy(IdRes.shoppingcart_shipping_view) { mView }
    private val shippingSummary by viewLazy(IdRes.shoppingcart_shipping_summary) { mView }
    private val nextStepButton by viewLazy(IdRes.shoppingcart_next_step_button) { mView }
    private val displayMessage by viewLazy(IdRes.shoppingcart_display_message) { mView }
    private val overseaSummary by viewLazy(IdRes.shoppingcart_oversea_summary) { mView }
    private val overseaSummaryAreaMsg by viewLazy(IdRes.shoppingcart_oversea_summary_area_msg) { mView }
    private val overseaSummaryWeightMsg by viewLazy(IdRes.shoppingcart_oversea_summary_weight_msg) { mView }
    private val stepTwoTitle by viewLazy(IdRes.tv_shoppingcart_step2) { mView }
    private val stepTwoProgress by viewLazy(IdRes.view_shoppingcart_step2_progress) { mView }
    private val footerTotalPaymentTitle by viewLazy(IdRes.footer_total_payment_title) { mView }
    private val footerTotalPayment by viewLazy(IdRes.footer_total_payment) { mView }
    private val overseasOpenSheetIcon by viewLazy(IdRes.icon_overseas_open_sheet) { mView }
    private val overseasIcon by viewLazy(IdRes.icon_overseas) { mView }
    private val footerShippingAreaTitle by viewLazy(IdRes.footer_shipping_area_title) { mView }
    private val footerShippingArea by viewLazy(IdRes.footer_shipping_area) { mView }

    /**
     * Taken from the shopping cart component in onAttach, which runs before onCreate, where the
     * presenter needs it.
     */
    private lateinit var mIShoppingCartDataManager: CheckoutSummaryView

    /**
     * Created in onCreate. Listeners and lifecycle methods reach the data manager through
     * mPresenter.dataHolder.mDataManager, so they must not run before onCreate.
     */
    internal lateinit var mPresenter: CheckoutAndDeliveryPresenter

    /**
     * Shows the message in the single-OK confirm dialog, with a CheckoutDialogClickListener2 for
     * the button.
     */
    override fun showMessage(message: String) {
        showConfirmDialog(message, CheckoutDialogClickListener2())
    }

    /**
     * Rebuilds the payment-method list from PayTypeWrapper entries: a bold title, a divider and,
     * if the list is not empty, a radio group holding one row per supported pay type. It does
     * nothing unless hosted by ShoppingCartActivity, whose cartDataHolder each row is bound with.
     */
    override fun showFreeGifts(mWrapperList: ArrayList<Any>) {
        val activity = this.activity as? ShoppingCartActivity ?: return
        val checkoutListView = checkoutView as CheckoutListView
        val dataHolder = activity.cartDataHolder
        // Clearing first lets repeated presenter calls replace the list instead of appending a
        // second copy.
        checkoutListView.removeAllViews()
        val inflater = LayoutInflater.from(checkoutListView.context)
        val title =
            inflater.inflate(
                ShoppingCartLayoutIds.shoppingcart_delivery_title,
                checkoutListView,
                false
            )
        title.requireViewById<TextView>(IdRes.delivery_title).apply {
            setTypeface(typeface, Typeface.BOLD)
            setText(StringResources.shoppingcart_checkout_method)
        }
        checkoutListView.addView(title)
        checkoutListView.addView(ImageView(checkoutListView.context).apply {
            setBackgroundResource(DrawableResIds.divider_shoppingcart_delivery)
        })
        // For an empty list only the title and divider are shown, with no radio group container.
        if (mWrapperList.isNotEmpty()) {
            val data = LayoutInflater.from(checkoutListView.context).inflate(
                ShoppingCartLayoutIds.shoppingcart_delivery_data,
                checkoutListView,
                false
            )
            val deliveryRadioGroup = data.requireViewById<LinearLayout>(IdRes.delivery_radio_group)
            ViewUtils.applyLowElevation(deliveryRadioGroup)
            // The loop index is passed to bind, so every row keeps its position in mWrapperList
            // even when earlier entries were skipped. For example, with entries [A, unknown, C], C
            // is bound with index 2 but is the group's second child.
            for (i in mWrapperList.indices) {
                val wrapper = mWrapperList[i] as PayTypeWrapper
                val payType = wrapper.displayPayType

                // A row is made only when the pay type's statisticsTypeDef maps to a known
                // StatisticsTypeDef; unknown types are left out of the group.
                @Suppress("DEPRECATION")
                val checkoutView = if (StatisticsTypeDef.from(payType.statisticsTypeDef) != null) {
                    val checkoutRadioView = CheckoutRadioView(checkoutListView.context, null, 0)
                    checkoutRadioView.setOnDesignatePaymentPromotionHintShow(
                        PromotionHintShowListener(checkoutListView)
                    )
                    checkoutRadioView.setOnDesignatePaymentPromotionHintDismiss(
                        PromotionHintDismissListener(checkoutListView)
                    )
                    checkoutRadioView.setOnCheckRadioClickListener(checkoutListView.checkRadioClickListener)
                    checkoutRadioView
                } else {
                    null
                }
                if (checkoutView != null) {
                    checkoutView.bind(i, wrapper, dataHolder)
                    deliveryRadioGroup.addView(checkoutView)
                }
            }
            checkoutListView.addView(data)
        }
    }

    /**
     * Same single-OK dialog as showMessage, but the button is handled by
     * CheckoutErrorClickListener.
     */
    override fun showErrorMessage(message: String) {
        showConfirmDialog(message, CheckoutErrorClickListener(this, 0))
    }

    override fun hideProgress() {
        (overseaSummary as LinearLayout).visibility = View.GONE
    }

    /**
     * Fills the oversea summary with the chosen area and the weight, then shows it.
     * stripTrailingZeros removes padding (2.500 becomes 2.5), and toPlainString keeps 10.00 as
     * "10" rather than the "1E+1" that stripTrailingZeros alone would print.
     */
    override fun showShippingFee(selectedShippingArea: String, totalWeight: BigDecimal) {
        (overseaSummaryAreaMsg as TextView).text = selectedShippingArea
        (overseaSummaryWeightMsg as TextView).text = getString(
            StringResources.shoppingcart_oversea_weight_msg,
            totalWeight.stripTrailingZeros().toPlainString()
        )
        (overseaSummary as LinearLayout).visibility = View.VISIBLE
    }

    /**
     * Sends three analytics events (pay click count, delivery click count, next step) before
     * opening the pay-ready screen for returnCode.Data. The counts are the presenter's counters,
     * which onDestroyView resets.
     */
    override fun showPaymentFailed(
        returnCode: ReturnCode,
        statisticsTypeDef: String,
        clickTime_pay: Int,
        clickTime_delivery: Int
    ) {
        AnalyticsTracker.getInstance().sendGaEvent(
            getString(AppStrings.ga_shoppingcart_payment_and_delivery_category),
            getString(AppStrings.ga_btn_press),
            String.format(
                getString(AppStrings.ga_shoppingcart_pay_click_times),
                clickTime_pay
            )
        )
        AnalyticsTracker.getInstance().sendGaEvent(
            getString(AppStrings.ga_shoppingcart_payment_and_delivery_category),
            getString(AppStrings.ga_btn_press),
            String.format(
                getString(AppStrings.ga_shoppingcart_delivery_click_times),
                clickTime_delivery
            )
        )
        AnalyticsTracker.getInstance().sendGaEvent(
            getString(AppStrings.ga_shoppingcart_checkout_and_delivery),
            getString(AppStrings.ga_btn_press),
            getString(AppStrings.ga_shoppingcart_checkout_and_delivery_nextstep)
        )
        // The pay-ready screen reads its URL from this argument key, so the key must match what
        // that fragment expects.
        val bundle = Bundle().apply { putString("com.torlanix.extra.url", returnCode.Data) }
        // AppConfig.globalPayFlag picks the screen. Only the Taiwan screen also gets the cookie
        // re-init flag, which is added to the same bundle before it is attached as arguments.
        val next = if (AppConfig.globalPayFlag) {
            GlobalPayReadyFragment()
        } else {
            TaiwanPayReadyFragment().also {
                bundle.putBoolean("reinit.cookie.with.adtrack.id", true)
            }
        }
        next.arguments = bundle
        // AddStack puts the pay-ready screen on the back stack above this fragment in the cart
        // content frame, so Back returns to this step.
        FragmentTransactionBuilder().apply {
            transactionMode = FragmentTransactionBuilder.TransactionMode.AddStack
            targetFragment = next
            containerId = IdRes.shoppingcart_content_frame
            commit(activity)
        }
    }

    /**
     * Only GooglePay starts a payment, using the locale and amount carried by the request; every
     * other type is ignored. If createPayment yields null the safe call skips pay, and an
     * exception from the payment layer reaches the caller.
     */
    @Throws(TPDEasyWalletException::class)
    override fun processEasyWalletPay(typeDef: StatisticsTypeDef, cb: EasyWalletPayRequest) {
        when (typeDef) {
            StatisticsTypeDef.GooglePay -> {
                LinePayFailureTarget(requireContext()).createPayment(CartTarget.GooglePay)?.pay(cb.locale, cb.amount)
            }

            else -> { }
        }
    }

    /**
     * Hands the reload to the activity's error listener. Without one it does nothing.
     */
    override fun reloadCheckout() {
        errorListener?.onMessage("")
    }

    /**
     * Shows a non-cancelable dialog with a single back button. The base text gets any provider
     * detail in parentheses: with base "Error" and detail "E01" the text is "Error(E01)"; with no
     * detail it is just "Error".
     */
    override fun showDeliveryOption(info: MemberZoneErrorCode.ApiErrorInfo?, displayMessage: String?) {
        val baseMessage = getString(StringResources.shoppingcart_step2_api_error_message)
        val message = ErrorMessageProvider.getMessage(info, displayMessage)?.let { "$baseMessage($it)" } ?: run { baseMessage }
        AlertDialogHelper.showSimpleDialog(
            context,
            message,
            false,
            getString(AppStrings.dialog_back_btn),
            CheckoutDialogClickListener(this)
        )
    }

    /**
     * Reports a lost network with a short toast, not a dialog, so nothing blocks the screen.
     */
    override fun showPaymentNetworkError() {
        Toast.makeText(requireContext(), resources.getString(StringIds.offline_network_disable_msg), Toast.LENGTH_SHORT).show()
    }

    /**
     * Rebuilds the shipping list in the same way as the payment list: title, divider and a radio
     * group with one row per ShippingTypeWrapper. Unlike the payment list, the data container is
     * added even when the list is empty.
     */
    override fun showDeliveryList(mWrapperList: ArrayList<Any>) {
        val shippingView = shippingView as ShippingListView
        // Null when the host is not ShoppingCartActivity. It is passed through to each row's bind
        // unchanged.
        val shippingTypesDef = (activity as? ShoppingCartActivity)?.shoppingCartNavigator?.shippingTypes
        shippingView.removeAllViews()
        val inflater = LayoutInflater.from(shippingView.context)
        val title = inflater.inflate(
            ShoppingCartLayoutIds.shoppingcart_delivery_title,
            shippingView,
            false
        )
        title.requireViewById<TextView>(IdRes.delivery_title).apply {
            setTypeface(typeface, Typeface.BOLD)
            setText(StringResources.checkout_delivery_shipping_method)
        }
        shippingView.addView(title)
        shippingView.addView(ImageView(shippingView.context).apply {
            setBackgroundResource(DrawableResIds.divider_shoppingcart_delivery)
        })
        val data = inflater.inflate(
            ShoppingCartLayoutIds.shoppingcart_delivery_data,
            shippingView,
            false
        )
        val deliveryRadioGroup = data.requireViewById<LinearLayout>(IdRes.delivery_radio_group)
        ViewUtils.applyLowElevation(deliveryRadioGroup)
        // True for zero or one entries, and passed to every row so a lone option can be shown
        // differently from a choice.
        val isSingleShippingOption = mWrapperList.size <= 1
        for (i in 0 until mWrapperList.size) {
            // Each entry must be a ShippingTypeWrapper with a non-null shipping type; otherwise
            // the cast or the !! throws and the list is left part-built.
            val shippingType = (mWrapperList[i] as ShippingTypeWrapper).getShippingType()!!

            // The listed profile types get a selectable radio row wired to the list's radio click
            // handler. Any other or unmapped type gets a ShippingOtherOptionView, which gets no
            // radio listener here.
            @Suppress("DEPRECATION")
            val checkoutView: ShippingOptionBase = when (ShippingProfileType.from(shippingType.shippingProfileTypeDef)) {
                ShippingProfileType.SFBusinessStores,
                ShippingProfileType.SFLocker,
                ShippingProfileType.SFConvenienceStores,
                ShippingProfileType.SFOthersStores,
                ShippingProfileType.Family,
                ShippingProfileType.SevenEleven,
                ShippingProfileType.HiLife,
                ShippingProfileType.Home,
                ShippingProfileType.LocationPickup,
                ShippingProfileType.FamilyPickup,
                ShippingProfileType.SevenElevenPickup,
                ShippingProfileType.SevenElevenTCatPickup,
                ShippingProfileType.HiLifePickup,
                ShippingProfileType.CircleKPickup,
                ShippingProfileType.CashOnDelivery,
                ShippingProfileType.Oversea,
                ShippingProfileType.PartialPickup,
                ShippingProfileType.AlfredPickup,
                ShippingProfileType.RetailStoreDelivery,
                ShippingProfileType.RetailStorePickup,
                ShippingProfileType.DigitalDelivery -> ShippingRadioView(shippingView.context).apply {
                    setOnCheckRadioClickListener(shippingView.checkRadioClickListener)
                }
                else -> ShippingOtherOptionView(shippingView.context!!, null, 0)
            }

            // Index i matches the position used by onShippingSelected, onShippingToggle and
            // onShippingOtherOptionClick when they update the data manager.
            checkoutView.bind(i, mWrapperList[i] as ShippingTypeWrapper, shippingTypesDef, isSingleShippingOption)
            deliveryRadioGroup.addView(checkoutView)
        }
        shippingView.addView(data)
    }

    /**
     * Returns the free-shipping hint with a zero amount formatted in the app currency with its
     * symbol, whatever option is selected.
     */
    override fun getSelectedShippingName(): String {
        val currencyAmount = CurrencyAmountFactory.of(BigDecimal.ZERO).apply {
            showCurrencySymbol = true
        }
        return resources.getString(
            StringResources.shoppingcart_checkout_top_bar_hint_free,
            currencyAmount.toString()
        )
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        if (isVisible) {
            (progressBar as ProgressBarView).visibility = View.VISIBLE
        } else {
            (progressBar as ProgressBarView).visibility = View.GONE
        }
    }

    /**
     * Despite its name, this shows a non-cancelable two-button dialog: OK goes to
     * CheckoutDialogCancelListener and the go-home button goes to CheckoutGoHomeClickListener.
     */
    override fun showSnackbar(message: String) {
        AlertDialogHelper.showDialog(
            activity,
            null,
            message,
            getString(StringIds.ok),
            CheckoutDialogCancelListener(this),
            getString(StringResources.shoppingcart_go_home),
            CheckoutGoHomeClickListener(this),
            false
        )
    }

    /**
     * Acts only when typeName equals the GooglePay value; other names show nothing. Both buttons
     * of the non-cancelable dialog use handlers created with code 2.
     */
    override fun showErrorAlert(typeName: String) {
        if (typeName == StatisticsTypeDef.GooglePay.value) {
            val message = resources.getString(StringResources.shoppingcart_google_pay_not_available)
            val positiveButton = resources.getString(StringResources.shoppingcart_google_pay_not_available_positive_title)
            val negativeButton =  resources.getString(StringResources.shoppingcart_google_pay_not_available_negative_title)
            AlertDialogHelper.showDialog(
                context,
                null,
                message,
                positiveButton,
                DialogClickHandler(this, 2),
                negativeButton,
                DialogCancelDismissHandler(2),
                false,
            )
        }
    }

    /**
     * Chooses the overweight dialog by DialogAction subtype. All three share a title, include the
     * weight limit from the action and cannot be cancelled; the listeners get the action so they
     * can act on its data.
     */
    override fun showPopup(action: DialogAction) {
        val activity = requireActivity()
        when (action) {
            is DialogAction.Full -> {
                // Full: the message lists the gifts joined with commas. The user can remove the
                // gifts or go back to the cart.
                AlertDialogHelper.showDialog(
                    activity,
                    activity.getString(StringResources.shoppingcart_checkout_overweight_dialog_title),
                    activity.getString(
                        StringResources.shoppingcart_checkout_overweight_dialog_message1,
                        action.limitWeightKilo,
                        joinWithComma(activity, action.gifts),
                    ),
                    activity.getString(StringResources.shoppingcart_checkout_overweight_dialog_remove_gift_action),
                    ActionDialogClickListener(action, 0),
                    activity.getString(StringResources.shoppingcart_checkout_overweight_dialog_back_to_cart_action),
                    ActionDialogNegativeClickListener(1, action, activity),
                    false,
                )
            }

            is DialogAction.Interrupt -> {
                // Interrupt: the message gives only the weight limit. The user can change shipping
                // or go back to the cart.
                AlertDialogHelper.showDialog(
                    activity,
                    activity.getString(StringResources.shoppingcart_checkout_overweight_dialog_title),
                    activity.getString(
                        StringResources.shoppingcart_checkout_overweight_dialog_message2,
                        action.limitWeightKilo,
                    ),
                    activity.getString(StringResources.shoppingcart_checkout_overweight_dialog_change_shipping_action),
                    ChangeShippingClickListener(1),
                    activity.getString(StringResources.shoppingcart_checkout_overweight_dialog_back_to_cart_action),
                    BackPressDialogListener(activity, action),
                    false,
                )
            }

            is DialogAction.Next -> {
                // Next: lists the gifts like Full, but pairs removing them with changing shipping.
                // No listener is passed for the change-shipping button.
                AlertDialogHelper.showDialog(
                    activity,
                    activity.getString(StringResources.shoppingcart_checkout_overweight_dialog_title),
                    activity.getString(
                        StringResources.shoppingcart_checkout_overweight_dialog_message3,
                        action.limitWeightKilo,
                        joinWithComma(activity, action.gifts),
                    ),
                    activity.getString(StringResources.shoppingcart_checkout_overweight_dialog_remove_gift_action),
                    ActionDialogConfirmClickListener(action, 0),
                    activity.getString(StringResources.shoppingcart_checkout_overweight_dialog_change_shipping_action),
                    null,
                    false,
                )
            }
        }
    }

    /**
     * Logs an API error only for an HttpException that comes with an apiErrorId; anything else is
     * dropped. Any exception raised while parsing or logging is swallowed, so logging never breaks
     * the checkout flow.
     */
    override fun logError(apiErrorId: String?, error: Throwable?) {
        try {
            if (error is HttpException && apiErrorId != null) {
                val errorEvent = ApiErrorParser.parse(error, apiErrorId)
                AgathaLogger.getInstance(requireContext()).logApiError(
                    errorEvent.responseStatus,
                    errorEvent.url,
                    errorEvent.method,
                    errorEvent.responseBody,
                    errorEvent.errorCode
                )
            }
        } catch (ignore: Exception) { }
    }

    /**
     * Asks PackageUtils whether the package is installed under the given code, using the
     * fragment's current context.
     */
    override fun isValidCode(code: Int, packageName: String): Boolean {
        return PackageUtils.isPackageInstalled(context, code, packageName)
    }

    /**
     * Must fill the data manager field before onCreate, which needs it to build the presenter.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mIShoppingCartDataManager = ShoppingCartComponentProvider.get().shoppingCartDataManager
    }

    /**
     * The presenter and its CheckoutDataHolder are made once per fragment instance. They outlive
     * view recreation, unlike the listeners set in onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = CheckoutAndDeliveryPresenter(this, CheckoutDataHolder(mIShoppingCartDataManager))
    }

    /**
     * Inflates the root view, applies the theme, wires the next button and the two list listeners,
     * and returns the root. Listeners are set again on every call even when mView is reused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is inflated only on the first call. Later calls return the same view, so lists
        // built earlier stay until the presenter rebuilds them.
        if (!this::mView.isInitialized) {
            mView = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_checkout_delivery, container, false)
        }
        (stepTwoTitle as TextView).setTextColor(ThemeManager.getInstance().getThemeColor(ContextCompat.getColor(requireContext(), ColorRes.cms_color_regularRed)))
        stepTwoProgress.setBackgroundColor(ThemeManager.getInstance().getThemeColor(ContextCompat.getColor(requireContext(), ColorRes.cms_color_regularRed)))

        // The next-step button is themed before its click handler, CheckoutClickListener with code
        // 0, is attached.
        ThemeManager.getInstance().applyButtonTheme(nextStepButton as Button)
        (nextStepButton as Button).setOnClickListener(CheckoutClickListener(this, 0))

        (checkoutView as CheckoutListView).setOnCheckoutViewItemClickListener(object : OnCheckoutViewItemClickListener {
            // Pushes the offline payment declaration screen onto the back stack in the cart
            // content frame.
            override fun onOfflinePaymentClick() {
                val frag = CustomOfflinePaymentDeclarationFragment()
                FragmentTransactionBuilder().apply {
                    transactionMode = FragmentTransactionBuilder.TransactionMode.AddStack
                    targetFragment = frag
                    tag = "ShoppingCartDaldeNexFragment"
                    containerId = IdRes.shoppingcart_content_frame
                    commit(activity)
                }
            }

            // Records the chosen channel in the data manager only; unlike a pay type change, it
            // does not notify the presenter or refresh.
            override fun onChannelSelected(channel: String) {
                this@ShoppingCartCheckoutAndDeliveryFragment.mPresenter.dataHolder.mDataManager.selectChannel(channel)
            }

            // Counts the click, then updates the data manager before reading currentSelection(),
            // so the presenter sees the new pay type. The refresh comes last, once the presenter
            // has been told.
            override fun onPayTypeChanged(index: Int, id: Long) {
                this@ShoppingCartCheckoutAndDeliveryFragment.mPresenter.payClickTimes++
                this@ShoppingCartCheckoutAndDeliveryFragment.mPresenter.dataHolder.mDataManager.updatePayType(index, id)
                this@ShoppingCartCheckoutAndDeliveryFragment.mPresenter.onPayTypeChanged(this@ShoppingCartCheckoutAndDeliveryFragment.mPresenter.currentSelection())
                this@ShoppingCartCheckoutAndDeliveryFragment.mPresenter.refresh()
            }

            // Opens the bank list for the pay type, passing its displayPayType as a Parcelable.
            override fun onBankListClick(wrapper: PayTypeWrapper) {
                val frag = BankListFragment()
                val bundle = Bundle()
                // This key is how the bank list screen finds the pay type, so the two sides must
                // use the same string.
                bundle.putParcelable(
                    "com.extra.shopinstallmentlist",
                    wrapper.displayPayType
                )
                frag.arguments = bundle
                FragmentTransactionBuilder().apply {
                    transactionMode = FragmentTransactionBuilder.TransactionMode.AddStack
                    targetFragment = frag
                    tag = "BankListFragment"
                    containerId = IdRes.shoppingcart_content_frame
                    commit(activity)
                }
            }

            // Routes to the pay-later declaration screen by name. The route info carries the
            // declaration text and the cart content frame it should be shown in.
            override fun onDeclarationClick(declaration: String) {
                val args = PayLaterDeclarationFragmentArgs(declaration)
                val meta = Router.build("com.torlanix.base.router.args.PayLaterDeclarationFragment")
                meta.withInfo(PayLaterDeclarationInfo(args, IdRes.shoppingcart_content_frame))
                meta.withInfo(DeclarationRouteOption)
                meta.navigate(activity, null)
            }
        })

        (shippingView as ShippingListView).setOnShippingViewItemClickListener(object : OnShippingViewItemClickListener {
            // Same order as a pay type change: count the click, select the shipping index, notify
            // the presenter with the fresh selection, then refresh.
            override fun onShippingSelected(index: Int) {
                this@ShoppingCartCheckoutAndDeliveryFragment.mPresenter.shippingClickTimes++
                this@ShoppingCartCheckoutAndDeliveryFragment.mPresenter.dataHolder.mDataManager.selectShipping(index)
                this@ShoppingCartCheckoutAndDeliveryFragment.mPresenter.onShippingTypeChanged(this@ShoppingCartCheckoutAndDeliveryFragment.mPresenter.currentSelection())
                this@ShoppingCartCheckoutAndDeliveryFragment.mPresenter.refresh()
            }

            // Like onShippingSelected, but toggles the option at index instead of selecting it.
            // The wrapper argument is not used.
            override fun onShippingToggle(index: Int, wrapper: ShippingTypeWrapper) {
                this@ShoppingCartCheckoutAndDeliveryFragment.mPresenter.shippingClickTimes++
                this@ShoppingCartCheckoutAndDeliveryFragment.mPresenter.dataHolder.mDataManager.toggleShipping(index)
                this@ShoppingCartCheckoutAndDeliveryFragment.mPresenter.onShippingTypeChanged(this@ShoppingCartCheckoutAndDeliveryFragment.mPresenter.currentSelection())
                this@ShoppingCartCheckoutAndDeliveryFragment.mPresenter.refresh()
            }

            // Sends an analytics event, then opens the other-option screen through a scheme route
            // and hands it the row position.
            override fun onShippingOtherOptionClick(index: Int, wrapper: ShippingTypeWrapper) {
                AnalyticsTracker.getInstance().sendGaEvent(
                    getString(AppStrings.ga_shoppingcart_checkout_and_delivery),
                    getString(AppStrings.ga_btn_press),
                    getString(AppStrings.ga_shoppingcart_other_option)
                )
                // The position travels under this fully qualified key, which the other-option
                // screen must read with the same name.
                val bundle = Bundle().apply {
                    putInt(
                        "com.torlanix.base.utils.navigator.argument.provider.ShoppingCartDeliveryOtherOptionArgumentProvider.position",
                        index
                    )
                }
                val builder = SchemeRouteBuilder.Builder(
                    resources.getString(AppStrings.scheme_shoppingcart_delivery_other_potion)
                )
                builder.bundle = bundle
                builder.build().start(requireActivity())
            }
        })

        return mView
    }

    /**
     * Resets both click counters when the view goes away, so the counts in showPaymentFailed cover
     * only the current view's lifetime.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        mPresenter.payClickTimes = 0
        mPresenter.shippingClickTimes = 0
    }

    /**
     * Resumes according to the data manager's state. Any state not matched below leaves the screen
     * as it is.
     */
    override fun onResume() {
        super.onResume()
        val dataHolder = mPresenter.dataHolder

        // GetShoppingCart asks the presenter's view to reload. Calculate switches the state to
        // FromJson and refreshes. FromJson reloads the presenter with the current selection
        // without changing state.
        when (dataHolder.mDataManager.currentState()) {
            CheckoutSummaryView.State.GetShoppingCart -> {
                mPresenter.view.reloadCheckout()
            }
            // The state is set before refresh, so the refresh runs in FromJson state, and a later
            // resume takes the FromJson branch rather than calculating again.
            CheckoutSummaryView.State.Calculate -> {
                dataHolder.mDataManager.setState(CheckoutSummaryView.State.FromJson)
                mPresenter.refresh()
            }
            CheckoutSummaryView.State.FromJson -> {
                mPresenter.onLoaded(mPresenter.currentSelection())
            }
            else -> {}
        }
    }

    /**
     * Sets the action bar title and reports the screen view and checkout step 2 to analytics on
     * every start.
     */
    override fun onStart() {
        super.onStart()
        this.setActionBarTitle(StringResources.shoppingcart_checkout_and_delivery)
        AnalyticsTracker.getInstance().sendGaScreen(getString(AppStrings.ga_shoppingcart_checkout_and_delivery_page))
        AnalyticsTracker.getInstance().sendFaScreenView(getString(AppStrings.fa_shopping_cart), null, null)
        AnalyticsTracker.getInstance().sendFaCheckoutStep(getString(AppStrings.fa_confirm_cart_list), 2, null, null)
    }

    /**
     * Shared single-OK, non-cancelable dialog; the caller's listener decides what the OK button
     * does.
     */
    override fun showConfirmDialog(message: String, clickListener: DialogInterface.OnClickListener) {
        AlertDialogHelper.showDialog(activity, null, message, getString(StringIds.ok), clickListener, null, null, false)
    }

    /**
     * Hides any loading shown on the cart model, which may be null under a host that is not
     * IAbsShoppingCart. Then it drops pending subscriptions.
     */
    override fun onStop() {
        super.onStop()
        mPresenter.dataHolder.model?.hideLoading()
        // clear() disposes the current subscriptions but leaves the container usable, so work
        // started after the next onStart can still be added.
        mPresenter.dataHolder.compositeDisposable.clear()
    }

    /**
     * Offers a retry. The dialog shows the return code's message, and its continue button gets a
     * BackInStockBinding carrying the return code, pay type and both click counts.
     */
    override fun showPaymentRetry(
        returnCode: ReturnCode,
        statisticsTypeDef: String,
        clickTime_pay: Int,
        clickTime_delivery: Int
    ) {
        AlertDialogHelper.showDialog(
            activity,
            null,
            returnCode.Message,
            getString(StringResources.shoppingcart_continue),
            BackInStockBinding(
                this,
                returnCode,
                statisticsTypeDef,
                clickTime_pay,
                clickTime_delivery
            ),
            null,
            null,
            false
        )
    }

    /**
     * Gives the presenter's data holder the activity as its model and keeps the activity as error
     * listener, each only when the activity implements that interface.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity is IAbsShoppingCart) {
            mPresenter.dataHolder.model = activity as IAbsShoppingCart
        }
        if (activity is OnShoppingCartErrorListener) {
            errorListener = activity as OnShoppingCartErrorListener
        }
    }

    /**
     * Passes the cart data straight to the summary layout, which does its own rendering.
     */
    override fun updateCartData(shoppingCartData: ShoppingCartData) {
        (shippingSummary as SummaryLayout).setup(shoppingCartData)
    }

    /**
     * An empty message hides the text view. Any other text is shown, including whitespace alone.
     */
    override fun setTitle(displayMessage: String) {
        if (displayMessage.isNotEmpty()) {
            (this.displayMessage as TextView).text = displayMessage
            (this.displayMessage as TextView).visibility = View.VISIBLE
        } else {
            (this.displayMessage as TextView).visibility = View.GONE
        }
    }

    /**
     * Warns that the app for typeName is missing. The positive button offers another payment
     * method, handled by ChoiceClickListener(1); the negative one offers the download through e0_2
     * with the package name.
     */
    override fun setDeliveryInfo(typeName: String, packageName: String) {
        val listener = ChoiceClickListener(1)
        val listener2 = e0_2(1, packageName, this)
        // Not cancelable, so the user must pick one of the two buttons.
        val alertDialog = AlertDialog.Builder(requireContext())
            .setMessage(
                String.format(
                    getString(StringResources.shoppingcart_third_party_not_install_message_v2, typeName)
                )
            )
            .setPositiveButton(
                getString(StringResources.shoppingcart_third_party_choose_other_payment),
                listener
            )
            .setNegativeButton(
                getString(StringResources.shoppingcart_third_party_download),
                listener2
            )
            .setCancelable(false)
            .show()
        // Button colors are set after show(), because an AlertDialog has no buttons to return
        // before it is shown.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ThemeManager.getInstance().getDialogButtonColor(ContextCompat.getColor(requireContext(), ColorRes.ui_default)))
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ThemeManager.getInstance().getDialogButtonColor(ContextCompat.getColor(requireContext(), ColorRes.ui_default)))
    }

    /**
     * Fills the footer with the total, formatted in the app currency with its symbol, and with the
     * selected area. Area texts are black and the open-sheet icon is always hidden.
     */
    override fun showTotalFee(
        selectedAreaName: String,
        totalPayment: BigDecimal
    ) {
        val shippingTypeTextColor = ContextCompat.getColor(requireContext(), ColorRes.cms_color_black)
        (footerTotalPaymentTitle as TextView).text = this@ShoppingCartCheckoutAndDeliveryFragment.resources.getString(StringResources.shoppingcart_checkout_total_price)
        (footerShippingArea as TextView).setTextColor(shippingTypeTextColor)
        (footerShippingAreaTitle as TextView).setTextColor(shippingTypeTextColor)
        (overseasIcon as TextView).setTextColor(shippingTypeTextColor)
        (overseasOpenSheetIcon as TextView).visibility = View.GONE

        // For a blank area name, the area views are made INVISIBLE rather than GONE, so the footer
        // keeps its layout. For a non-blank name, the text is set and the area views are made
        // visible again.
        if (StringUtils.isBlank(selectedAreaName)) {
            (footerShippingArea as TextView).visibility = View.INVISIBLE
            (footerShippingAreaTitle as TextView).visibility = View.INVISIBLE
            (overseasIcon as TextView).visibility = View.INVISIBLE
        } else {
            (footerShippingArea as TextView).text = selectedAreaName
            (footerShippingArea as TextView).visibility = View.VISIBLE
            (footerShippingAreaTitle as TextView).visibility = View.VISIBLE
            (overseasIcon as TextView).visibility = View.VISIBLE
        }

        (footerTotalPayment as TextView).setTextColor(ThemeManager.getInstance().getThemeColor(ContextCompat.getColor(requireContext(), ColorRes.cms_color_regularRed)))
        (footerTotalPayment as TextView).text = CurrencyAmountFactory.of(totalPayment).apply {
            showCurrencySymbol = true
        }.toString()
    }

    /**
     * Shared constants of the checkout step.
     */
    companion object {
        /** The request code of a reload the checkout step asks of the cart. */
        const val RELOAD_DEMAND_REQUEST_CODE = 1001

        @JvmField
        var stabilityFlags = 0
    }
}
