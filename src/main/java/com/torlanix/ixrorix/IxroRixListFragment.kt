/*
 * Builds the staff board list screen on IxroRixListViewModel. onCreateView finds the views and
 * sets up a two-column grid whose scroll listener asks for the next page. onViewCreated attaches
 * observers and starts the first load only if the view model holds no data yet. The filter lists,
 * dropdowns and buttons share one order, so index 0 to 2 is a filter's place here and in the view
 * model's selection. When the filter group arrives, showFilters wires each button to its list.
 */
package com.torlanix.ixrorix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.launch.LoadingErrorObserver
import app.launch.WelcomeObserver
import app.ui.ixrorix.IxroRixHolderObserver
import app.ui.ixrorix.PagingMode
import app.ui.ixrorix.model.FilterItem
import com.torlanix.R
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.ixrorix.order.DropdownLayout
import com.torlanix.ixrorix.ui.IxroRixFilterLayout
import com.torlanix.utils.IxroRixRoutes
import com.torlanix.views.TorlanixEmptyView

/**
 * The staff board list: three filter buttons over a pull-to-refresh grid of the board's works, with
 * loading and empty states; a work opens its detail page, and scrolling to the end loads the next
 * page.
 */
class IxroRixListFragment : ActionBarFragment() {
    lateinit var progressBar: ProgressBar
    lateinit var emptyView: TorlanixEmptyView
    lateinit var firstButton: Button
    lateinit var secondButton: Button
    lateinit var thirdButton: Button
    /** The filters' choice lists, each opened under its button. */
    lateinit var filterLayouts: List<IxroRixFilterLayout>
    /** The drop-downs that hold the three lists, and the bar of buttons over them. */
    private lateinit var dropdowns: List<DropdownLayout>
    private lateinit var tabBar: View
    /**
     * Found with findViewById, so it is null when the layout lacks that view; it is cleared in
     * onDestroyView.
     */
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /** The works' list, shown while it has works. */
    var loadingView: RecyclerView? = null
    /**
     * Lazy and kept for the fragment's whole life, so the same adapter and its list survive view
     * recreation; onDestroyView detaches it.
     */
    val adapter = lazy { IxroRixAdapter { IxroRixRoutes.detail(it.styleId, it.styleSource).open(context, null) } }
    val viewModel: IxroRixListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ixrorix_list, container, false).apply {
            progressBar = requireViewById<ProgressBar>(R.id.ixrorix_progress)
            emptyView = requireViewById<TorlanixEmptyView>(R.id.ixrorix_empty)
            firstButton = requireViewById<Button>(R.id.ixrorix_first)
            secondButton = requireViewById<Button>(R.id.ixrorix_second)
            thirdButton = requireViewById<Button>(R.id.ixrorix_third)
            filterLayouts = listOf(R.id.ixrorix_first_filter, R.id.ixrorix_second_filter, R.id.ixrorix_third_filter).map { requireViewById(it) }
            dropdowns = listOf(R.id.ixrorix_first_dropdown, R.id.ixrorix_second_dropdown, R.id.ixrorix_third_dropdown).map { requireViewById(it) }
            tabBar = requireViewById(R.id.ixrorix_tab_bar)
            swipeRefreshLayout = findViewById(R.id.ixrorix_refresh)
            loadingView = requireViewById<RecyclerView>(R.id.ixrorix_list).apply {
                layoutManager = GridLayoutManager(context, COLUMNS)
                adapter = this@IxroRixListFragment.adapter.value
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Fires only on downward scrolls that reach the bottom. The view model
                        // ignores the call while a load runs or when the paging has no next page,
                        // so a burst of scroll events does not stack requests.
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) viewModel.load(PagingMode.LOAD_MORE)
                    }
                })
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setActionBarTitle(R.string.staff_board_list_title)
        viewModel.holderData.observe(viewLifecycleOwner, IxroRixHolderObserver(this))
        viewModel.loading.observe(viewLifecycleOwner, LoadingErrorObserver.createLoadingObserver(this))
        viewModel.refreshing.observe(viewLifecycleOwner, WelcomeObserver.createRefreshingObserver(this))
        // The order sort, content, brand fixes each filter's place.
        viewModel.filterGroup.observe(viewLifecycleOwner) { group -> showFilters(listOf(group.sortFilter, group.contentFilter, group.brandFilter)) }
        swipeRefreshLayout?.setOnRefreshListener {
            // Set before loading; the view model clears it when that load ends, whether it
            // succeeds or not.
            viewModel.refreshing.value = true
            viewModel.load(PagingMode.NORMAL)
        }
        // holderData is set only when a load ends, so a recreated view keeps the loaded works. If
        // the first load was still running, this starts another NORMAL load, and the view model
        // drops the older result.
        if (viewModel.holderData.value == null) viewModel.load(PagingMode.NORMAL)
    }

    /** Each button names its filter's choice and opens its list (closing the others); a choice closes it and filters the works. */
    private fun showFilters(filters: List<List<FilterItem>>) {
        val buttons = listOf(firstButton, secondButton, thirdButton)
        filters.forEachIndexed { place, items ->
            val list = filterLayouts[place]
            list.populateFilters(items, viewModel.selection[place])
            list.setItemClickListener { _, item ->
                buttons[place].text = item.displayName
                list.visibility = View.GONE
                // Stores the item at this place and reloads the board from its first page with the
                // new filters.
                viewModel.choose(place, item)
            }
            buttons[place].text = list.getDefaultSelectedItem().displayName
            buttons[place].setOnClickListener {
                // The tapped button's list opens unless it is already open, and every other list
                // closes. For example, with the first list open, tapping the second closes the
                // first and opens the second; tapping the second again closes them all.
                filterLayouts.forEachIndexed { i, other -> other.visibility = if (i == place && other.visibility != View.VISIBLE) View.VISIBLE else View.GONE }
            }
        }
    }

    fun firstDropdown(): DropdownLayout = dropdowns[0]
    fun secondDropdown(): DropdownLayout = dropdowns[1]
    fun thirdDropdown(): DropdownLayout = dropdowns[2]
    fun tabBarView(): View = tabBar
    fun filterViewModel(): IxroRixListViewModel = viewModel
    /**
     * These return the same views as firstDropdown, secondDropdown and the third filter list.
     */
    val spinnerCallSelect get() = firstDropdown()
    val spinnerVisitSelect get() = secondDropdown()
    val staffSelector get() = filterLayouts[2]

    /** What the list shares, from the list's own context. */
    val shareable = Shareable()

    inner class Shareable {
        // The fragment's context at the time of reading, or null while detached.
        val context get() = this@IxroRixListFragment.context
    }

    override fun onDestroyView() {
        // Drops the view references, because the fragment outlives its view; the list's adapter is
        // detached before the list is released.
        swipeRefreshLayout = null
        loadingView?.adapter = null
        loadingView = null
        super.onDestroyView()
    }

    private companion object {
        const val COLUMNS = 2
    }
}
