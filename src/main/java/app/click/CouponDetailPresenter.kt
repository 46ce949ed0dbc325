/*
 * Drives the coupon detail screen. clearState loads the coupon detail, member status, loyalty
 * points, refund setting and a fifth source from CouponExtraOnSubscribe together, enriches the
 * combined DetailBundle in three further steps and renders it on the fragment. collectCoupon,
 * useCoupon and removeCoupon send the collect, exchange and refund requests and report back
 * through dialogs or the fragment's views. The bundle is set only by a successful load, so
 * isExchangeable and getPointBalance must not run before one. Every subscription is added to
 * disposables.
 */
package app.click

import alert.AlertDialogHelper
import android.content.Context
import android.view.View
import app.coupon.cytero.CompletableMapper
import app.coupon.cytero.CouponExtraOnSubscribe
import app.coupon.cytero.ExchangePointCouponMapper
import app.coupon.cytero.ExchangeResultChecker
import app.coupon.cytero.MemberCouponSetupMapper
import app.coupon.cytero.RefundExchangePointEnabledMapper
import app.coupon.cytero.TotalBalancePointMapper
import app.quanelor.ActionClickListener
import app.quanelor.ActionClickListener as DialogClickListener
import app.launch.ResponseMapper
import app.launch.ResponseMapper as ResultMapper
import app.launch.RxCallHelper
import app.launch.ResponseMapper as TypedMapper
import com.google.android.exoplayer2.source.w_2
import com.torlanix.base.api.TorlaNixApiClientV2
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.CouponCenterDebugConfig
import com.torlanix.base.config.CouponType2
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList
import com.torlanix.data.model.cytero.MemberCouponSetupReturnData
import com.torlanix.data.model.newo2o.LocationListDataList
import com.torlanix.data.model.newo2o.RefundCyteRoExchangePointEnabled
import com.torlanix.module.coupon.service.CollectCouponException
import com.torlanix.module.coupon.service.CouponManager
import com.torlanix.module.coupon.service.CouponService
import com.torlanix.module.coupon.service.CouponSetupFunctions
import com.torlanix.module.coupon.service.ExchangeCouponException
import com.torlanix.module.coupon.service.GetCouponDetailException
import com.torlanix.retrofit.TorlaNixApiClient
import coupon.dialog2.CouponExchangeResultDialog
import coupon.dialog2.CouponGiftDialog
import coupontype.CouponCodeType
import ra.Coupon
import couponmodel.Coupon2
import exchange.ExchangePointCouponResult as ExchangeResult
import couponres.R
import cytero.mapping.CyteRoGiftMapper
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.subscribers.DisposableSubscriber
import java.math.BigDecimal
import java.util.Date
import app.lang.ColorPair
import m4.CompositeDisposableHelper

class CouponDetailPresenter(
    val context: Context,
    view: CouponDetailFragment,
    val disposables: CompositeDisposableHelper,
    val converter: CouponManager,
    val couponId: Long,
    val storeId: Long,
    val source: String?,
    val service: CouponService,
    val config: CouponCenterDebugConfig?,
) : CouponDetailContract {

    /**
     * This val is initialised from the CouponDetailFragment parameter, so the casts back to
     * CouponDetailFragment in the methods below always succeed.
     */
    @JvmField val view: CouponDetailProvider = view

    /**
     * Only the onSuccess of clearState assigns this. Reading it earlier throws
     * UninitializedPropertyAccessException, which isExchangeable and getPointBalance would hit.
     */
    lateinit var bundle: DetailBundle

    /**
     * Holds everything one detail load gathers. The lateinit fields must be assigned by the load
     * steps before anything reads them, while the nullable ones may stay null.
     */
    class DetailBundle {
        lateinit var detail: CyteRoDetail
        @JvmField var status: CyteRoMemberCyteRoStatusList? = null
        lateinit var loyaltyPoints: BigDecimal
        @JvmField var discountType: String? = null
        @JvmField var enabled: Boolean? = null
        /**
         * first and second are passed to the coupon converter as its two name arguments, in that
         * order.
         */
        lateinit var names: ColorPair<String, String>
        /**
         * Only the first entry is used, and it becomes the coupon's exchange location.
         */
        @JvmField var locations: List<LocationListDataList>? = null
        lateinit var tags: List<String>
        @JvmField var description: String? = null
    }

    /** The exchange's callback, which CouponDetailSubscriber hands the exchange result or error. */
    abstract class DetailResultHandler {
        abstract fun onSuccess(sendData: ExchangeResult?)
        abstract fun onError(t: Throwable)
    }

    /** The refund's callback: the presenter it reports to and the coupon as shown before, shown again if the refund fails. */
    class CancelResultHandler(@JvmField val presenter: CouponDetailPresenter, @JvmField val capturedStatus: Coupon2)

    /**
     * Null means the load left the setting unset.
     */
    override fun isExchangeable(): Boolean? {
        return bundle.enabled
    }

    override fun getPointBalance(): BigDecimal {
        return bundle.loyaltyPoints
    }

    /**
     * Asks the server to collect the coupon for this member by its cyteRoId, using the guid stored
     * in preferences. Success opens the gift dialog with the server's message, and failure opens
     * an alert.
     */
    override fun collectCoupon(coupon: Coupon2) {
        val cyteRoId = coupon.cyteRoId
        val helper = service.apiHelper
        val guid = service.preferences.getString("com.torlanix.app.guid")
        val platformId = service.platformId
        // helper.errorHandler runs on any error before the subscriber's onError.
        val disposable = RxCallHelper.applySchedulers(TorlaNixApiClient.instance.cyteRoService.setMemberCyteRoByCyteRoId(cyteRoId, guid, platformId, "All"))
            .doOnError(helper.errorHandler)
            .map(MemberCouponSetupMapper(CouponSetupFunctions))
            .subscribeWith(object : DisposableSubscriber<MemberCouponSetupReturnData?>() {
                override fun onNext(t: MemberCouponSetupReturnData?) {
                    val message = t!!.message
                    val detailView = view as CouponDetailFragment
                    val listener = CouponDialogCallback(detailView, message)
                    CouponGiftDialog(detailView.context, coupon.startDate.timeLong, false, listener).show()
                }

                override fun onError(t: Throwable) {
                    val detailView = view as CouponDetailFragment
                    if (t is CollectCouponException) {
                        // A CollectCouponException with its own non-empty errorMessage shows that
                        // text. A null or empty message, or any other error, shows the generic
                        // fail title.
                        var message = context.getString(R.string.cytero_get_fail_title)
                        val body = t.errorMessage
                        if (body != null && body.isNotEmpty()) {
                            message = body
                        }
                        AlertDialogHelper.showAlert(detailView.context, message, null)
                    } else {
                        AlertDialogHelper.showAlert(detailView.context, context.getString(R.string.cytero_get_fail_title), null)
                    }
                }

                override fun onComplete() {}
            })
        disposables.add(disposable)
    }

    /**
     * Exchanges the coupon in the given mode. The mode is sent as its toString text and is parsed
     * back on success to set the matching use flags.
     */
    override fun useCoupon(coupon: Coupon2, useType: CouponManager.ExchangeCallback) {
        val detailView = view as CouponDetailFragment
        detailView.showContent(detailView.loadingView)
        val mode = useType.toString()
        var location: String? = null
        var name: String? = null
        var lid: Int? = null
        // Location code and name are sent only when an exchange location is set, and its id only
        // when that id is also positive. For example, an id of 0 or null sends null, while 42
        // sends 42.
        coupon.exchangeLocation?.let {
            location = it.outerLocationCode
            name = it.name
            lid = when ((coupon.exchangeLocationId ?: 0) > 0) {
                true -> coupon.exchangeLocationId
                false -> null
            }
        }

        val pid = coupon.exchangeCouponId
        val exchange = object : DetailResultHandler() {
            override fun onSuccess(sendData: ExchangeResult?) {
                // A null result skips the dialog but still hides the loading view below.
                sendData?.let {
                    // Stores the record id that removeCoupon later needs to refund this exchange.
                    coupon.exchangeRecordId = it.cyteRoSlaveId
                    // Only an Online or Offline parse result flips the flags, and any other result
                    // leaves both flags as they were.
                    when (CouponManager.parseUseCouponAssume(mode)) {
                        CouponManager.ExchangeCallback.Online -> {
                            coupon.isOfflineUse = false
                            coupon.isOnlineUse = true
                        }
                        CouponManager.ExchangeCallback.Offline -> {
                            coupon.isOfflineUse = true
                            coupon.isOnlineUse = false
                        }
                        else -> {}
                    }
                    val useListener = GiftCouponActions(detailView, it.message, coupon)
                    val tabListener = CouponTabListener(detailView)
                    // The dialog gets the exchange record id, or the coupon's own id when the
                    // server returns none.
                    CouponExchangeResultDialog(detailView.context, Coupon(it.cyteRoSlaveId ?: coupon.id, coupon.typeDef), tabListener, useListener).showResultDialog()
                }
                detailView.loadingView.visibility = View.GONE
            }

            override fun onError(t: Throwable) {
                // An ExchangeCouponException shows its message in an alert with an action listener
                // bound to the fragment. Any other error swaps the content to the error view, and
                // either way the loading view is then hidden.
                when (t is ExchangeCouponException) {
                    true -> AlertDialogHelper.showAlert(detailView.context, t.message, ActionClickListener(detailView, 1))
                    else -> detailView.showContent(detailView.errorView)
                }
                detailView.loadingView.visibility = View.GONE
            }
        }
        val shopId = service.shopId
        val helper = service.apiHelper
        val memberCode = helper.memberCode
        // pid is the coupon's exchangeCouponId, and lid, location and name may each be null as set
        // above.
        val flowable = RxCallHelper.applySchedulers(TorlaNixApiClient.instance.cyteRoService.exchangePointCoupon(shopId, pid, memberCode, lid, location, name, mode))
            .doOnError(helper.errorHandler)
            .map(TypedMapper(ExchangePointCouponMapper, 1))
        disposables.add(flowable.subscribeWith(CouponDetailSubscriber(exchange)))
    }

    /**
     * Refunds an earlier exchange. coupon.exchangeRecordId must be non-null here, which useCoupon
     * ensures by setting it on success.
     */
    override fun removeCoupon(coupon: Coupon2) {
        val detailView = view as CouponDetailFragment
        detailView.showContent(detailView.loadingView)
        val recordId = coupon.exchangeRecordId!!
        val callbacks = CancelResultHandler(this, coupon)
        val helper = service.apiHelper
        val cyteRoService = TorlaNixApiClient.instance.cyteRoService
        // ExchangeResultChecker turns the response into a Completable, so the observer sees only
        // completion or an error.
        disposables.add(RxCallHelper.applySchedulers(cyteRoService.refundCyteRoExchangePoint(service.shopId, recordId, helper.memberCode))
            .doOnError(helper.errorHandler)
            .flatMapCompletable(CompletableMapper(ExchangeResultChecker))
            .subscribeWith(CouponCancelObserver(callbacks)))
    }

    // Loads the coupon detail together with the member status, loyalty points and refund setting.
    override fun clearState() {
        val detailView = view as CouponDetailFragment
        detailView.showContent(detailView.loadingView)
        val couponType = CouponType2.All
        // The service supplies detail and status as ready Singles for couponId and storeId, and
        // status is requested for all coupon types.
        val detail = service.getCyteRoDetail(couponId, storeId)
        val status = service.getMemberCyteRoStatus(couponId, storeId, couponType)
        val loyaltyShopId = AppConfig2.getShopId()
        val helper = service.apiHelper
        // If the loyalty points stream emits nothing, the balance defaults to BigDecimal.ZERO.
        val magic = w_2.a(TorlaNixApiClientV2.getApiService().getLoyaltyPoints(loyaltyShopId, null), "compose(...)")
            .map(ResultMapper(TotalBalancePointMapper, 1))
            .single(BigDecimal.ZERO)
        val refundShopId = AppConfig2.getShopId()
        // If the refund setting request emits nothing, the setting defaults to enabled.
        val policy = RxCallHelper.applySchedulers(TorlaNixApiClient.instance.apiService.getRefundCyteRoExchangePointEnabled(refundShopId))
            .doOnError(helper.errorHandler)
            .map(ResponseMapper(RefundExchangePointEnabledMapper, 1))
            .single(RefundCyteRoExchangePointEnabled(true))
        val count = Single.create(CouponExtraOnSubscribe(service))
        // zip waits for all five sources and fails as soon as any one fails, so a single failed
        // request sends the whole load to onError. The combined bundle then passes in order
        // through the gift mapper, the exchange location lookup and the custom discount lookup,
        // with each step taking the previous step's bundle.
        val disposable = Single.zip(
            detail,
            status,
            magic,
            policy,
            count,
            CouponDetailCombiner(this)
        ).flatMap { CyteRoGiftMapper(this, 1).apply(it) as SingleSource<DetailBundle> }
            .flatMap(ExchangeLocationMapper(service))
            .flatMap(CustomDiscountMapper(this))
            .subscribeWith(object : DisposableSingleObserver<DetailBundle>() {
                private fun notFound() {
                    detailView.showContent(detailView.emptyView)
                }

                override fun onSuccess(result: DetailBundle) {
                    // Stores the bundle that isExchangeable and getPointBalance read.
                    bundle = result
                    // The converter gets the current time as its date argument.
                    val coupon = converter.toCoupon(
                        result.detail,
                        result.status,
                        Date(),
                        source,
                        result.names.first,
                        result.names.second,
                        result.tags
                    ).apply {
                        // Only a non-empty location list sets exchangeLocation, and only its first
                        // entry; otherwise the converter's value stays.
                        result.locations?.takeIf { it.isNotEmpty() }?.run {
                            exchangeLocation = get(0)
                        }
                        discountType = result.discountType
                    }
                    detailView.onDisplay(coupon)
                    if (!CouponManager.isPointExchangeType(coupon.typeDef) && !coupon.isUnavailable()) {
                        val typeDef = coupon.typeDef
                        if (CouponManager.isOnlineType(typeDef) || typeDef.lowercase() == CouponCodeType.CODE.typeDef
                            || CouponManager.isOfflineType(typeDef)
                        ) {
                            "arg_from_shopping_cart_cytero" == source
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    // EMPTY shows only the empty view. MESSAGE shows an alert and still falls
                    // through to the error view, as every other error does.
                    if (t is GetCouponDetailException) {
                        if (t.kind == GetCouponDetailException.Kind.EMPTY) {
                            notFound()
                            return
                        }
                        if (t.kind == GetCouponDetailException.Kind.MESSAGE) {
                            AlertDialogHelper.showAlert(detailView.context, t.errorMessage, DialogClickListener(detailView, 1))
                        }
                    }
                    detailView.showContent(detailView.errorView)
                }
            })
        disposables.add(disposable)
    }
}
