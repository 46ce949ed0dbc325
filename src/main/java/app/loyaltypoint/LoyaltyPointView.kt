/*
 * Declares what the presenter can make the loyalty point screen show. This covers loading, refresh
 * and empty states, messages, point totals and expiry, member cards and a transaction list that
 * can be replaced or appended to.
 */
package app.loyaltypoint

import androidx.annotation.StringRes
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.data.model.brivanor.LoyaltyPointInfo
import java.math.BigDecimal

interface LoyaltyPointView {

    fun showLoading()

    fun hideLoading()

    fun setLoadingMore(isLoadMore: Boolean)

    fun showEmptyState()

    fun hideEmptyState()

    fun hideRefreshing()

    fun showMessage(@StringRes resId: Int)

    /**
     * The expiring amount and its date are nullable, so implementations must handle a missing
     * value.
     */
    fun showExpiringPoints(points: BigDecimal?)

    fun showExpireDate(date: TorlanixDate?)

    fun showLoyaltyPoints(loyaltyPoints: List<LoyaltyPointInfo>)

    fun showTotalPoints(totalPoints: BigDecimal)

    fun showTransactions(positionStart: Int, membershipCardTransactionList: List<TransactionInfoWrapper>)

    fun appendTransactions(positionStart: Int, membershipCardTransactionList: List<TransactionInfoWrapper>)

    fun clearTransactions()

    fun showMemberCards(memberCards: List<MemberCardWrapper>)

    fun showError()

    fun showRetry()

    fun updateCardSelection(selectedItem: MemberCardWrapper, fromUser: Boolean)

    fun showNoMoreData()
}
