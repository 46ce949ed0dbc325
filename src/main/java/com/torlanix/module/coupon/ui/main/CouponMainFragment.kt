/*
 * onCreate turns the "type" and "tag" arguments into the view model's state and keeps a snapshot
 * of it. onCreateView builds the tab row from CouponListType and a container with a fixed id.
 * onViewCreated adds the tab listener and then selects the state's tab. switchTab writes the new
 * state and routes the tab's screen into the container, so the LiveData always names the current
 * tab and tag.
 */
package com.torlanix.module.coupon.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.torlanix.nineyirouter.Router
import coupon.list.CouponListState
import coupon.list.CouponListType
import coupon.main.router.CouponMainViewModel
import coupon.main.router.CouponRouteInfoConfig
import coupon.main.router.CouponTabSelectedListener
import pa.CouponMainResIds

/**
 * Coupon main screen: a tab row (coupon list, my coupons, history) over a container that the
 * selected tab's screen is routed into. Arguments "type" and "tag" choose the first tab.
 */
class CouponMainFragment : Fragment() {
    val viewModel: CouponMainViewModel by viewModels()
    lateinit var mTabLayout: TabLayout
    lateinit var initialState: CouponListState
    private val tabItems = CouponListType.values().toList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.updateCouponState(arguments?.getString("type"), arguments?.getString("tag"))
        // The !! needs updateCouponState to have set a state, or it throws. The snapshot is the
        // fallback whenever the LiveData is empty later.
        initialState = viewModel.stateLiveData.value!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        mTabLayout = TabLayout(ctx)
        // Tabs are added unselected and in enum order, so a tab's index equals its type's position
        // in tabItems.
        tabItems.forEach { mTabLayout.addTab(mTabLayout.newTab().setText(it.titleResId), false) }
        // The fixed id is where the routed screens are placed.
        val content = FrameLayout(ctx).apply { id = CouponMainResIds.coupon_main_fl }
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(mTabLayout)
            addView(content, LinearLayout.LayoutParams(-1, -1))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is added before the selection below, so it hears that first selection.
        mTabLayout.addOnTabSelectedListener(CouponTabSelectedListener(this, tabItems))
        // After the view is rebuilt, the LiveData holds the last switched tab, so that tab comes
        // back instead of the one the arguments named.
        val state = viewModel.stateLiveData.value ?: initialState
        // indexOf gives -1 for a type not among the tabs. getTabAt(-1) returns null, and no tab is
        // selected.
        mTabLayout.getTabAt(tabItems.indexOf(state.type))?.select()
    }

    companion object {
        /** Routes the tab's screen into the container, keeping the current coupon source. */
        fun switchTab(type: CouponListType, fragment: CouponMainFragment) {
            // Only the type changes here. The tag carries over from the current state, or from the
            // snapshot when there is none.
            val tag = fragment.viewModel.stateLiveData.value?.tag ?: fragment.initialState.tag
            // The state is written before navigating, so a later onViewCreated selects this tab.
            fragment.viewModel.stateLiveData.value = CouponListState(type, tag)
            // The type's route key picks the screen. CouponRouteInfoConfig hands it the tag, the
            // type and this fragment.
            Router.build(type.routeKey)
                .withInfo(CouponRouteInfoConfig(tag, type, fragment))
                .navigate(fragment.requireContext(), null)
        }
    }
}
