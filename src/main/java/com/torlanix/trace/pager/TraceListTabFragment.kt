/*
 * Hosts three trace lists behind tabs and shows the selected one in a child container under the
 * tab strip. Each selection builds a new page fragment, sets the action bar title from the tab
 * text and replaces the container's page synchronously. The starting tab comes from saved state
 * when present, otherwise from the arguments, clamped to a valid index.
 */
package com.torlanix.trace.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.torlanix.R
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.category.salepagelisthistory.TelreMexHistoryFragment
import com.torlanix.trace.TraceTelreMexFragment
import com.torlanix.trace.backinstock.BackInStockFragment

/**
 * The member's trace lists, opened from the side menu: tabs of the favourites (0), the viewed
 * products (1) and the back-in-stock subscriptions (2). The "tracePagerSelectedPosition" argument
 * names the tab it opens on.
 */
class TraceListTabFragment : ActionBarFragment() {
    private lateinit var tabs: TabLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        tabs = TabLayout(context).apply {
            addTab(newTab().setText(R.string.trace_list_tab_favourites))
            addTab(newTab().setText(R.string.trace_list_tab_history))
            addTab(newTab().setText(R.string.trace_list_tab_back_in_stock))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs)
            // A height of 0 with weight 1 lets the page container fill whatever height is left
            // below the tabs.
            addView(FrameLayout(context).apply { id = R.id.trace_list_tab_content }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state wins only if it holds the key. A missing position means 0, and out-of-range
        // values are clamped: 5 becomes 2 and -1 becomes 0.
        val position = ((savedInstanceState?.takeIf { it.containsKey(SELECTED_POSITION) } ?: arguments)?.getInt(SELECTED_POSITION) ?: 0).coerceIn(0, tabs.tabCount - 1)
        tabs.getTabAt(position)!!.select()
        // On restore, the child fragment manager brings back the shown page by itself, so only the
        // title is set again. A fresh start commits the page here.
        if (savedInstanceState == null) show(position) else setActionBarTitle(tabs.getTabAt(position)!!.text)
        // The listener is added after the initial select(), so that select does not call show a
        // second time.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard covers a state save before onCreateView has created the tabs.
        if (::tabs.isInitialized) outState.putInt(SELECTED_POSITION, tabs.selectedTabPosition)
    }

    private fun show(position: Int) {
        val page: Fragment = when (position) {
            0 -> TraceTelreMexFragment()
            1 -> TelreMexHistoryFragment()
            else -> BackInStockFragment()
        }
        setActionBarTitle(tabs.getTabAt(position)!!.text)
        // commitNow attaches the page before show returns; replace drops whichever page was there.
        childFragmentManager.beginTransaction().replace(R.id.trace_list_tab_content, page).commitNow()
    }

    companion object {
        const val SELECTED_POSITION = "tracePagerSelectedPosition"
    }
}
