/*
 * Presenter for a coupon's product screen: it loads the member's collection ids and then the
 * coupon detail, turns them into a Coupon, and decides which dialogs and panels the view shows. If
 * the coupon can't be drawn, a first load also fetches the product categories, and product pages
 * are loaded separately. The fields coupon, detailFailed, productListFailed and isLoading are
 * shared state: every load callback updates them, and refreshState reads them to either dismiss
 * the view or show content. Rx subscriptions go into compositeDisposableHelper, while sharing runs
 * in a coroutine tied to one lazily created Job.
 */
package app.coupon.product

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.torlanix.base.config.CouponType2
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList
import com.torlanix.data.model.cytero.CyteRoProduct
import com.torlanix.data.model.cytero.CyteRoProductList
import com.torlanix.data.model.promotionprice.PricePromotion
import com.torlanix.data.model.salepage.PriceDisplayType
import com.torlanix.module.coupon.service.CollectCouponException
import com.torlanix.module.coupon.service.CouponManager
import com.torlanix.module.coupon.service.CouponService
import com.torlanix.module.coupon.service.GetCouponDetailException
import io.reactivex.Single
import java.math.BigDecimal
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import l3.ShareContent
import l3.ShareHelper
import l3.IxroRixShareRequest
import dn.MessageRequest
import datetime.TimeInstant
import h8.CouponProductItem
import l4.ShopSettings
import app.launch.AppContextHolder
import m4.CompositeDisposableHelper
import na.AppStrings
import ra.Coupon2 as Coupon
import app.coupon.cytero.MemberCollectionSubscriber
import w3.CouponTypeDef

/**
 * cyteRoId and shopId identify the coupon in every repository call, and source picks the dialog
 * and loading branches in handleCouponResult.
 */
class CouponProductPresenter(private val manager: CouponManager,
                             private val compositeDisposableHelper: CompositeDisposableHelper,
                             private val source: String?,
                             internal val cyteRoId: Long,
                             internal val shopId: Long,
                             internal val repo: CouponService) {
    /**
     * Bundles the three inputs that manager.buildCoupon needs, so one Single can carry them from
     * the repository to handleCouponResult.
     */
    class CouponData(val cyteRoDetail: CyteRoDetail, val cyteRoMemberCyteRoStatusList: CyteRoMemberCyteRoStatusList, val memberCollectionIds: List<String>)

    /**
     * Every call goes through ?., so results that arrive after the view is cleared are silently
     * dropped.
     */
    internal var view: CouponProductView? = null

    /**
     * Starts as a PRE_LOAD placeholder, so isDrawable and loadProductList have a coupon to read
     * before any detail has loaded.
     */
    internal var coupon = Coupon.CouponBuilder().setStatus(Coupon.CouponStatus.PRE_LOAD).build()
    /**
     * Inside this class it is only read, by refreshState, and a true value there dismisses the
     * view.
     */
    var isLoading = false

    /**
     * Load callbacks set these and refreshState reads them, so a failure in either load keeps the
     * view dismissed until that same load succeeds.
     */
    private var productListFailed = false
    private var detailFailed = false

    /**
     * Created on the first share only, and becomes the parent of every share coroutine.
     */
    private val job: Lazy<CompletableJob> = lazy {
        Job()
    }

    @VisibleForTesting
    fun refreshState() {
        // Content shows only when all three flags are false. For example, if the detail loads but
        // the product list fails, the view is still dismissed.
        if (detailFailed || isLoading || productListFailed) {
            view?.dismiss()
        } else {
            view?.showContent()
        }
    }

    /**
     * The member collection ids are fetched first and the detail is chained on with flatMap, so
     * the view gets the ids before the coupon is built.
     */
    fun loadCouponDetail(isInstantCollect: Boolean) {
        view?.clearCoupon()
        compositeDisposableHelper.add(Single
                .create(MemberCollectionSubscriber(repo))
                .flatMap { memberCollectionIds ->
                    view?.showMemberCollectionIds(memberCollectionIds)
                    // The ids go into the detail mapping, and handleCouponResult later passes them
                    // to buildCoupon.
                    loadCouponWithMembers(memberCollectionIds)
                }
                .subscribe(
                        { data ->
                            detailFailed = false
                            refreshState()
                            // isFirstTimeLoad is true, so a coupon that can't be drawn also starts
                            // the category load.
                            handleCouponResult(data, isFirstTimeLoad = true, isInstantCollect = isInstantCollect)
                        },
                        { throwable ->
                            if (throwable is GetCouponDetailException && throwable.kind == GetCouponDetailException.Kind.EMPTY) {
                                // An EMPTY result is not counted as a failure: the flag is cleared
                                // and a retry is offered instead.
                                detailFailed = false
                                refreshState()
                                view?.showRetry()
                            } else if (throwable is GetCouponDetailException && throwable.kind == GetCouponDetailException.Kind.MESSAGE) {
                                // A MESSAGE error only shows its text and leaves detailFailed and
                                // the view state unchanged.
                                view?.showMessage(throwable.errorMessage)
                            } else {
                                detailFailed = true
                                refreshState()
                            }
                            // Reached by every error branch, so the view refreshes whatever the
                            // error kind.
                            view?.refresh()
                        }
                )
        )
    }

    /**
     * Turns the detail response and the given ids into CouponData, and the mapper also receives
     * this presenter.
     */
    internal fun loadCouponWithMembers(memberCollectionIds: List<String>): Single<CouponData> {
        return repo
                .getCyteRoDetail(cyteRoId, shopId)
                .flatMap(CyteRoDetailMapper(this, memberCollectionIds))
    }

    /**
     * Handles a loaded coupon: updates local coupon state, manages UI visibility,
     * and either auto-collects or loads categories depending on the result.
     *
     * @param data The coupon, its status for the member, and its collection IDs
     * @param isFirstTimeLoad True if this is a first call to load the coupon, or false otherwise
     * @param isInstantCollect True if this coupon should be instantly collected, or false otherwise
     */
    private fun handleCouponResult(data: CouponData, isFirstTimeLoad: Boolean, isInstantCollect: Boolean) {
        // Built with the current time and the screen's source, so expiry and status reflect the
        // moment the result is handled.
        val coupon = manager.buildCoupon(
                data.cyteRoDetail,
                data.cyteRoMemberCyteRoStatusList,
                Date(),
                source,
                null,
                null,
                data.memberCollectionIds
        )
        // The collectable flag is pushed to the view only for gift-type coupons, compared without
        // regard to case.
        if ("gift".equals(coupon.type, ignoreCase = true)) {
            view?.setCollectable(coupon.isCollectable)
        }
        // Replaced before the later steps, so isDrawable here and any later loadProductList read
        // the new coupon.
        this.coupon = coupon
        view?.showShareDialog(coupon)

        val type = coupon.code
        // The collect dialog needs a type that isn't no-code, an unexpired coupon, a point, code
        // or CODE-def type, and a source other than the shopping cart. For example, an unexpired
        // point coupon opened from the cart gets no dialog.
        if (!CouponManager.isNoCodeType(type) && !coupon.isExpired() &&
                (CouponManager.isPointType(type) ||
                        type.lowercase(Locale.getDefault()) == CouponTypeDef.CODE.getTypeDef() ||
                        CouponManager.isCodeType(type)) && source != "arg_from_shopping_cart_cytero") {
            view?.showCollectDialog()
        }
        // Opened from the cart or from point exchange, the screen only stops loading and doesn't
        // show the collected coupon.
        if (source == "arg_from_shopping_cart_cytero" || source == "arg_from_point_exchange") {
            view?.hideLoading()
        } else {
            view?.showCollectedCoupon(coupon)
        }
        if (isInstantCollect) {
            // A non-point coupon is collected unless it is already COLLECTED. A point-based coupon
            // is collected only if its status is none of BEFORE_USE_TIME, AFTER_COLLECT_TIME or
            // COLLECTED.
            if ((coupon.status != Coupon.CouponStatus.COLLECTED && !coupon.isPointBased)
                    || coupon.isPointBased && coupon.status != Coupon.CouponStatus.BEFORE_USE_TIME && coupon.status != Coupon.CouponStatus.AFTER_COLLECT_TIME && coupon.status != Coupon.CouponStatus.COLLECTED) {
                // A set flag is consumed once for point-based coupons instead of collecting
                if (coupon.isPointBased
                        && repo.storage.sharedPreferences.getBoolean("com.cytero.is.firstdownload.can.auto.draw", false)) {
                    // The flag is cleared with commit, which writes synchronously, and the early
                    // return skips the drawable and category steps below.
                    val preferences = repo.storage.sharedPreferences
                    val editor = preferences.edit()
                    editor.putBoolean("com.cytero.is.firstdownload.can.auto.draw", false)
                    editor.commit()
                    return
                }
                // collectCoupon calls back into this method with isInstantCollect false, so
                // collection can't repeat itself.
                collectCoupon(coupon)
            }
        }

        // A drawable coupon shows its detail with no categories. A non-drawable one loads
        // categories only on the first load, and reloads after collection add nothing more here.
        if (isDrawable(coupon)) {
            view?.showCouponDetail(coupon)
            view?.showNoCategory()
            view?.refresh()
        } else if (isFirstTimeLoad) {
            view?.clearCoupon()
            val appContext = AppContextHolder.getContext()
            val sellerId = ShopSettings.get(appContext).sellerId

            // single(emptyList()) turns an empty source into an empty list rather than an error,
            // before the category handler runs.
            compositeDisposableHelper.add(repo
                    .getProductCategoryListSingle(cyteRoId, sellerId)
                    .single(emptyList())
                    .flatMap(CategoryListHandler(this))
                    .subscribe(
                            ReloadCouponLambda(this),
                            OnLoadErrorHandler(this)
                    )
            )
        }
    }

    /**
     * True only while drawing is allowed and hasn't happened yet.
     */
    internal fun isDrawable(c: Coupon): Boolean {
        return c.canDraw && !c.isDrawn
    }

    /**
     * Asks the repository to collect codes, then fetches the member ids again and rebuilds
     * CouponData, so the coupon is re-evaluated with its new status.
     */
    fun collectCoupon(coupon: Coupon) {
        view?.scrollToTop()
        // A type missing from the cache falls back to CYTERO.
        val couponType = CouponType2.from(coupon.type) ?: CouponType2.CYTERO

        compositeDisposableHelper.add(repo
                .loadCodes(cyteRoId, coupon.isPointBased, couponType)
                .flatMapSingle { title ->
                    if ("" != title)
                        // An empty title is not shown.
                        view?.showTitle(title)

                    return@flatMapSingle Single.create(MemberCollectionSubscriber(repo))
                            .flatMap(MemberCollectionIdsMapper(this))
                }
                .subscribe(
                        { data ->
                            handleCouponResult(data, isFirstTimeLoad = false, isInstantCollect = false)
                            // Runs after handleCouponResult, which has already replaced coupon
                            // with the collected state.
                            view?.showLoading()
                            view?.showEmpty()
                            view?.refresh()
                        },
                        { throwable: Throwable ->
                            if (throwable is CollectCouponException) {
                                // Only collection errors are reported to the user, and any error
                                // ends with the empty state and a refresh.
                                view?.showCollectError(throwable)
                            }
                            view?.showEmpty()
                            view?.refresh()
                        }
                )
        )
    }

    /**
     * Loads one page of the coupon's products for the current member and seller. The current
     * coupon decides whether items or the coupon detail are shown.
     */
    fun loadProductList(page: Int, pageSize: Int, sortType: Int, scrollingLoad: Boolean) {
        view?.clearCoupon()

        val id = cyteRoId
        val memberId = repo.memberId
        val appContext = AppContextHolder.getContext()
        val sellerId = ShopSettings.get(appContext).sellerId

        compositeDisposableHelper.add(repo
                .getProductListSingle(memberId, id, page, pageSize, sortType, sellerId)
                .subscribe(
                        { productList: CyteRoProductList? ->
                            var couponProductItems: List<CouponProductItem> = emptyList()
                            if (productList != null) {
                                val products = productList.productList
                                if (products != null) {
                                    couponProductItems = products.map { product: CyteRoProduct ->
                                        val tags = product.displayTags ?: emptyList()
                                        val promoPrice = product.promotionPriceList?.map { PricePromotion.from(it) } ?: emptyList()

                                        CouponProductItem(product.salePageId,
                                                product.title,
                                                product.price,
                                                picUrlList = product.picList,
                                                picUrl = product.picUrl,
                                                suggestPrice = product.suggestPrice,
                                                isSoldOut = product.isSoldOut,
                                                sellingStartDateTime = TimeInstant(product.sellingStartDateTime),
                                                soldOutActionType = product.soldOutActionType,
                                                priceDisplayType = product.priceDisplayType ?: PriceDisplayType.Price,
                                                pairsPrice = product.pairsPrice ?: BigDecimal.ZERO,
                                                pairsPoint = product.pairsPoints?.toInt() ?: 0,
                                                displayTags = tags,
                                                promoPrice = promoPrice,
                                                isRestricted = product.isRestricted,
                                                listingStartDateTime = TimeInstant(product.listingStartDateTime),
                                                isShowSellingStartDateTime = product.isShowSellingStartDateTime,
                                                enableIsComingSoon = product.enableIsComingSoon)
                                    }
                                }
                            }
                            // This reads as (empty and not scrolling) or drawable. An empty first
                            // page shows the coupon detail, an empty scrolling page still passes
                            // an empty list to showCouponItems, and a drawable coupon always shows
                            // the detail.
                            if (couponProductItems.isEmpty() && !scrollingLoad || isDrawable(coupon)) {
                                view?.showCouponDetail(coupon)
                            } else {
                                view?.showCouponItems(couponProductItems, scrollingLoad)
                            }
                            // A null response reports a count of 0.
                            view?.onCouponCount(productList?.totalCount ?: 0)
                            productListFailed = false
                            refreshState()
                            view?.refresh()
                        },
                        { throwable: Throwable? ->
                            productListFailed = true
                            // A failed page sets productListFailed, so refreshState dismisses the
                            // view.
                            refreshState()
                            view?.refresh()
                        }
                )
        )
    }

    /**
     * onFinish runs before the share request starts. The request runs on IO under the shared job,
     * and the message is sent on Main.
     */
    fun triggerShare(context: Context, description: String, link: String, id: Long) {
        view?.onFinish()
        val coroutineScope = CoroutineScope(job.value + Dispatchers.IO)
        coroutineScope.launch {
            try {
                // The share request carries the link and three localized strings, and the third
                // string gets the id appended; for id 42 it ends in "[-42]".
                val response = ShareHelper.share(
                    IxroRixShareRequest(
                        link,
                        ShareContent(
                            context.getString(AppStrings.fa_utm_app_sharing),
                            context.getString(AppStrings.fa_utm_cpc),
                            context.getString(AppStrings.fa_coupon_detail) + "[-$id]",
                        )
                    )
                )
                withContext(Dispatchers.Main) {
                    // The message uses description as its subject and the share response as its
                    // body.
                    view?.onStart()
                    MessageRequest.Builder()
                        .subject(description)
                        .body(response)
                        .build().send(context)
                }
            } catch (throwable: Exception) {
                // Share failures are ignored
            }
        }
    }
}
