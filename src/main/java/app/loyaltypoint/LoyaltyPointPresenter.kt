/*
 * Declares the actions the loyalty point screen forwards to its presenter: refreshing, tab and
 * card changes, and item clicks.
 */
package app.loyaltypoint

interface LoyaltyPointPresenter {

    fun setRefreshing(forceRefresh: Boolean)

    fun onTabChanged(tabPosition: Int)

    fun selectCard(selectedCardCode: String)

    fun switchCard()

    fun clickCoupon()

    fun swapToValidPointPage()

    fun clickItem(orderId: String)

    fun clickReloadPoint()
}
