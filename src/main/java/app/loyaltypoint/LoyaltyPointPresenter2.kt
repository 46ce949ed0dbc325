/*
 * Loads a member's loyalty-point page and drives the view from the result. setRefreshing chains
 * the loyalty data request with VIP-settings and transaction loads, then passes each emitted page
 * to the view. It also stores the transaction count that onTabChanged checks before fetching
 * another batch. The selected card code and the feature flags live in the shared
 * LoyaltyPointPresenterImpl, and every subscription is added to the CompositeDisposableHelper.
 */
package app.loyaltypoint

import android.content.Intent
import androidx.viewpager.widget.ViewPager
import app.launch.ResourceIds
import app.launch.StringIds
import com.torlanix.module.coupon.ui.point.IxvoZoListActivity
import com.torlanix.base.api.TorlaNixApiClientV2
import com.torlanix.base.config.AppConfig2
import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver
import rx.BaseSubscriber
import m4.CompositeDisposableHelper
import java.math.BigDecimal
import org.reactivestreams.Publisher

internal class LoyaltyPointPresenter2(
    private val manager: LoyaltyPointPresenterImpl,
    view: LoyaltyPointViewImpl,
    private val disposableHelper: CompositeDisposableHelper
) : LoyaltyPointPresenter {

    /**
     * Both fields hold the same object: view gives the LoyaltyPointView calls, and viewImpl gives
     * the fragment, root view and card sheet that only the concrete class exposes.
     */
    private val view: LoyaltyPointView = view
    private val viewImpl = view
    /**
     * Written by each onNext of setRefreshing and read by onTabChanged; it stays 0 until a page
     * arrives, and while it is 0 every tab load is skipped.
     */
    private var transactionTotal = 0

    override fun selectCard(cardCode: String) {
        // Only stored here; the next setRefreshing result reads it to pick the shown card.
        manager.selectedCardCode = cardCode
    }

    override fun setRefreshing(refreshing: Boolean) {
        // A false argument, which clickReloadPoint also passes, hides the loading view first and
        // later lets showNoMoreData run; true skips both.
        if (!refreshing) {
            view.hideLoading()
        }

        // The shop id from AppConfig2 is sent as the member id to the page request and to both
        // chained loads.
        val memberId = AppConfig2.getShopId()
        val flowable = TorlaNixApiClientV2.getLoyaltyPointData(memberId)
        val mapVip = flowable.map(
            VipSettingsFunctionWrapper(
                VipSettingsHandler(manager)
            )
        )
        // With concatMap each stage handles items in arrival order and finishes one inner load
        // before subscribing to the next.
        val concatVipSettings = mapVip.concatMap(
            SingleFunctionWrapper<Any, Any>(
                LoadVipSettingsLambda(manager, memberId)
            )
        )
        val concatTransactions = concatVipSettings.concatMap(
            SwitchFunctionWrapper(
                LoadTransactionsLambda(manager, memberId),
                0
            ) as io.reactivex.functions.Function<Any, Publisher<Any>>
        )

        val disposable = concatTransactions.subscribeWith(
            object : BaseSubscriber<Any>() {
                // A failure anywhere along the chain ends here, so the user sees the error message
                // and a retry control.
                override fun onError(e: Throwable) {
                    view.showLoading()
                    view.showMessage(StringIds.member_loyalty_point_dialog_error)
                    view.showRetry()
                    view.showError()
                    view.hideRefreshing()
                }

                override fun onNext(item: Any?) {
                    val data = item as LoyaltyPointPageData?
                    view.showLoading()

                    // A null page resets the count to 0, which also stops onTabChanged from
                    // loading more.
                    transactionTotal = data?.count ?: 0

                    val totalBalance = data?.totalBalance
                    val balancePoint =
                        totalBalance?.totalBalancePoint ?: BigDecimal.ZERO
                    view.showTotalPoints(balancePoint)

                    val earliest = totalBalance?.earliestExpirationPoint
                    if (earliest != null) {
                        // compareTo is used rather than equals, so 0.00 counts as zero:
                        // BigDecimal("0.00").compareTo(ZERO) is 0, while equals would be false. A
                        // zero or missing balance shows 0 with no date.
                        if (earliest.balancePoint?.compareTo(BigDecimal.ZERO) == 0 ||
                            earliest.balancePoint == null
                        ) {
                            view.showExpiringPoints(BigDecimal.ZERO)
                            view.showExpireDate(null)
                        } else {
                            view.showExpireDate(earliest.expireDate)
                            view.showExpiringPoints(earliest.balancePoint)
                        }
                    } else {
                        view.showExpiringPoints(BigDecimal.ZERO)
                        view.showExpireDate(null)
                    }

                    val cardList: List<MemberCardWrapper> = data?.sections ?: emptyList()

                    if (totalBalance != null && totalBalance.isPointHistoryTabBarEnabled) {
                        val pointList = totalBalance.pointList
                        val txItems = data?.transactionItems

                        // Loading-more is switched on only when both the point list and the
                        // transaction list are null or empty; otherwise both lists are shown with
                        // null entries dropped.
                        if ((pointList == null || pointList.isEmpty()) &&
                            (txItems == null || txItems.isEmpty())
                        ) {
                            view.setLoadingMore(true)
                        } else {
                            if (!refreshing) {
                                view.showNoMoreData()
                            }
                            view.showTransactions(
                                transactionTotal,
                                if (txItems != null) txItems.filterNotNull() else emptyList()
                            )
                            view.showLoyaltyPoints(
                                if (pointList != null) pointList.filterNotNull() else emptyList()
                            )
                        }
                    } else {
                        view.setLoadingMore(false)
                    }

                    // Without a selected card code, look for the default online card
                    val findCard: () -> Boolean = {
                        if (manager.selectedCardCode == null)
                            cardList.any { it.isDefault && it.isOnlineCard }
                        else
                            cardList.any { it.isOnlineCard && it.code == manager.selectedCardCode }
                    }

                    // Because && short-circuits, the card search runs only when
                    // showPointExchangeCytero is set; when a code is selected, the matching card
                    // must also be online.
                    if (manager.showPointExchangeCytero && findCard()) {
                        view.clearTransactions()
                    } else {
                        view.showError()
                    }

                    if (manager.showPointSwapEntry) {
                        view.showEmptyState()
                    } else {
                        view.hideRefreshing()
                    }

                    // Unlike findCard, this pick ignores isOnlineCard: with no selected code it
                    // takes the first default card, otherwise the first card whose code matches.
                    val selected: MemberCardWrapper? =
                        if (manager.selectedCardCode == null) {
                            cardList.firstOrNull { it.isDefault }
                        } else {
                            cardList.firstOrNull { it.code == manager.selectedCardCode }
                        }

                    // If no card matches, for example a selected code missing from a new list, the
                    // card widgets are not updated; cardList.size > 1 tells the view whether there
                    // is more than one card.
                    if (AppConfig2.isMemberCardEnabled() &&
                        cardList.isNotEmpty() &&
                        selected != null
                    ) {
                        view.updateCardSelection(selected, cardList.size > 1)
                        view.showMemberCards(cardList)
                    } else {
                        view.hideEmptyState()
                    }

                    view.showRetry()
                }
            }
        )
        disposableHelper.add(disposable)
    }

    /** Offers the member's other cards in the switch sheet that showMemberCards made. */
    override fun switchCard() {
        // Does nothing while switchCardSheet is null.
        viewImpl.switchCardSheet?.show(viewImpl.fragment.childFragmentManager, null)
    }

    /** Opens the coupons that the points can be exchanged for. */
    override fun clickCoupon() {
        viewImpl.fragment.startActivity(Intent(viewImpl.fragment.requireContext(), IxvoZoListActivity::class.java))
    }

    override fun swapToValidPointPage() {
        // Moves the pager to index 1, its second page; requireViewById throws if the pager id is
        // not in rootView.
        viewImpl.rootView.requireViewById<ViewPager>(ResourceIds.member_loyalty_point_viewpager).currentItem = 1
    }

    override fun clickItem(orderId: String) = TradesDetailNavigator(viewImpl).onSelected(orderId)

    override fun clickReloadPoint() = setRefreshing(false)

    override fun onTabChanged(position: Int) {
        // Positions at or beyond the count from the last page load are ignored: with
        // transactionTotal 3, position 3 returns here while position 2 requests data.
        if (position >= transactionTotal) return

        val memberId = AppConfig2.getShopId()
        // The request carries the selected card code, which may be null, together with position
        // and the fixed value 20.
        val cardCode = manager.selectedCardCode
        val flowable = com.google.android.exoplayer2.source.w_2.a(
            TorlaNixApiClientV2.getService().getTransaction(
                memberId, position, 20, cardCode
            ),
            "compose(...)"
        )
        val poll = flowable.map(
            ListFunctionWrapper(
                TransactionListMapper(manager)
            )
        )
        // single with a default emits the given empty list when the source completes with no item,
        // and signals an error if the source emits more than one.
        val single: Single<List<TransactionInfoWrapper>> =
            poll.single(ArrayList<Any>()) as Single<List<TransactionInfoWrapper>>

        val disposable = single.subscribeWith(
            object : DisposableSingleObserver<List<TransactionInfoWrapper>>() {
                override fun onError(e: Throwable) {
                    // An error only shows a message; transactions already on screen stay.
                    view.showMessage(StringIds.member_loyalty_point_dialog_error)
                }

                override fun onSuccess(items: List<TransactionInfoWrapper>) {
                    // New items are appended together with the count from the last page load.
                    view.appendTransactions(transactionTotal, items)
                }
            }
        )
        disposableHelper.add(disposable)
    }
}
