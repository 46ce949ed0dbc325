/*
 * A list view whose onRefresh callback forwards a forced refresh to the fragment's presenter.
 */
package app.loyaltypoint

import android.content.Context

class MemberCardRefreshLayout(private val fragment: LoyaltyPointViewImpl, context: Context?) : LoyaltyPointListView(context) {
    public override fun onRefresh() {
        fragment.presenter.setRefreshing(true)
    }
}
