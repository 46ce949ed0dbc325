package com.torlanix.base.views.appcompat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torlanix.base.views.custom.NySwipeRefreshLayout

/** A [RetrofitActionBarFragment] whose content can be pulled down to refresh; subclasses reload in [onRefresh]. */
abstract class PullToRefreshFragmentV3 : RetrofitActionBarFragment(), SwipeRefreshLayout.OnRefreshListener {
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    /** Creates the pull-to-refresh layout (not attached) that the content is inflated into. */
    fun createSwipeRefreshLayout(inflater: LayoutInflater, container: ViewGroup?): NySwipeRefreshLayout =
        NySwipeRefreshLayout(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            swipeRefreshLayout = this
        }

    fun wrapWithPullToRefresh(inflater: LayoutInflater, container: ViewGroup?) = createSwipeRefreshLayout(inflater, container)

    /** Makes [swipeRefreshLayout] call [onRefresh] when pulled. */
    fun setupSwipeRefreshLayout() {
        swipeRefreshLayout?.setOnRefreshListener(this)
        setRefreshOffset()
    }

    fun initPullToRefresh() = setupSwipeRefreshLayout()

    /** Hook to move the refresh spinner; the default keeps the layout's own offset. */
    open fun setRefreshOffset() {}

    fun finishRefresh() {
        swipeRefreshLayout?.isRefreshing = false
    }

    fun stopRefreshing() = finishRefresh()

    /** A load that the page started is done: the refresh spinner stops. */
    fun onDone() = finishRefresh()

    fun sendGaScreen(screenName: String) = trackScreenName(screenName)
}
