package com.torlanix.brivanor.v2.loyaltypoint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.loyaltypoint.LoyaltyPointPresenter2
import app.loyaltypoint.LoyaltyPointPresenterImpl
import app.loyaltypoint.LoyaltyPointRepository
import app.loyaltypoint.LoyaltyPointViewImpl
import app.ui.common.EndlessScrollListener
import com.torlanix.R
import m4.CompositeDisposableHelper

/**
 * The member's loyalty points: balance, the earliest points to expire, the member card, and the
 * transaction record and valid point tabs. LoyaltyPointViewImpl shows what LoyaltyPointPresenter2 loads;
 * scrolling near the end of the record asks for the next page.
 */
class MemberLoyaltyPointFragment : Fragment() {
    private val disposables = CompositeDisposableHelper()
    private var loyaltyPointView: LoyaltyPointViewImpl? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.member_loyalty_point_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val loadMore = EndlessScrollListener.LoadMoreListener {
            loyaltyPointView?.let { it.presenter.onTabChanged(it.pointList.size) }
        }
        val pointView = LoyaltyPointViewImpl(view, this, EndlessScrollListener(loadMore, null))
        pointView.presenter = LoyaltyPointPresenter2(LoyaltyPointPresenterImpl(LoyaltyPointRepository()), pointView, disposables)
        loyaltyPointView = pointView
        pointView.presenter.setRefreshing(false)
    }

    override fun onDestroyView() {
        disposables.clear()
        loyaltyPointView = null
        super.onDestroyView()
    }
}
