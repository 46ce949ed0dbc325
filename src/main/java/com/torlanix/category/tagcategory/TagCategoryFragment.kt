/*
 * Fragment whose whole screen is built in code in onCreateView: a header with the title (tap to
 * pick a sort order), the layout switch and a share label; a tag row; and a body that stacks the
 * pull-to-refresh list, a progress bar and an empty view. The lazy view properties find those
 * views later by their tags, so they need root to be set first. onViewCreated then creates the
 * view model from the tags, feeds each LiveData into a helper built with this fragment, and wires
 * refresh and paging. The list gets a layout manager only in switchDisplayMode.
 */
package com.torlanix.category.tagcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.category.model.PlaceholderItem
import app.category.tagcategory.AddPlaceholderLambda
import app.category.tagcategory.DisplayModeLambda
import app.category.tagcategory.EmptyStateObserver
import app.category.tagcategory.ItemsUpdateLambda
import app.category.tagcategory.OrderChangeListener
import app.category.tagcategory.ProductClickListener
import app.category.tagcategory.ProgressVisibilityLambda
import app.category.tagcategory.ShareLinkListener
import app.category.tagcategory.ShareTextLambda
import app.category.tagcategory.SmartTagListLambda
import app.category.tagcategory.TagCategoryViewModel
import app.category.tagcategory.TagCategoryViewModelFactory
import app.category.tagcategory.TitleTextSetter
import app.category.tagcategory.ViewModeChangeListener
import app.navigation.ViewMode
import app.promotion.DisplayMode
import app.share.Shareable
import backinstock.ui.ProductCardDataSource
import com.torlanix.R
import com.torlanix.category.OrderByEnum
import com.torlanix.category.newcategory.RadioBannerV2
import com.torlanix.category.ui.SmartTagView
import com.torlanix.views.TorlanixEmptyView
import dn.ContextBuilder

/**
 * Products carrying all of the given tags (argument "tagIds": a string list or comma-separated
 * string), with sort order, layout switch, pull-to-refresh, paging and sharing.
 */
class TagCategoryFragment : Fragment() {
    /** Refreshes the card state (e.g. favourites) of the rows shown. */
    class CardStateLoader(private val adapter: () -> RecyclerView.Adapter<*>) {
        /**
         * Rebinds every row, since no change range is known.
         */
        fun loadCards() = adapter().notifyDataSetChanged()
    }

    /**
     * Set in onCreateView or onViewCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: TagCategoryAdapter
    lateinit var viewModel: TagCategoryViewModel
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var contentView: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var radioBanner: RadioBannerV2
    private lateinit var root: View
    /**
     * The lambda reads adapter each call, so creating the loader before onCreateView is fine as
     * long as loadCards runs after it.
     */
    val productCardViewModel = CardStateLoader { adapter }
    /**
     * Resolved on first access by tag under root, then cached.
     */
    val emptyView: Lazy<TorlanixEmptyView> = lazy { root.findViewWithTag<TorlanixEmptyView>(TAG_EMPTY) }
    val progressBar: Lazy<View> = lazy { root.findViewWithTag<View>(TAG_PROGRESS) }
    val smartTagView: Lazy<View> = lazy { root.findViewWithTag<View>(TAG_TAGS) }
    val titleView: Lazy<View> = lazy { root.findViewWithTag<View>(TAG_TITLE) }
    /**
     * A string list wins; otherwise, e.g. "12,,34" splits to ["12", "", "34"] and blank parts drop
     * out, giving ["12", "34"]. A missing argument gives an empty list.
     */
    val tags: ArrayList<String> by lazy {
        arguments?.getStringArrayList(ARG_TAG_IDS)
            ?: ArrayList(arguments?.getString(ARG_TAG_IDS).orEmpty().split(',').filter { it.isNotBlank() })
    }
    var shareData: ContextBuilder.ShareableData? = null
        set(value) {
            field = value
            shareable.data = value
        }
    val shareable = Shareable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        adapter = TagCategoryAdapter(context).also { it.itemViewClickListener = ProductClickListener(this) }
        // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
        // fragment's adapter is named explicitly.
        recyclerView = RecyclerView(context).apply { adapter = this@TagCategoryFragment.adapter }
        swipeRefreshLayout = SwipeRefreshLayout(context).apply { addView(recyclerView) }
        contentView = swipeRefreshLayout
        radioBanner = RadioBannerV2(context).apply { onModeChangeListener = ViewModeChangeListener(this@TagCategoryFragment) }
        val header = LinearLayout(context).apply {
            // With width 0 and weight 1, the title takes the header space the switch and share
            // label leave.
            addView(TextView(context).apply { tag = TAG_TITLE; setOnClickListener { showOrderChoice() } },
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(radioBanner)
            addView(TextView(context).apply {
                setText(R.string.tag_category_share)
                setOnClickListener { ShareLinkListener(this@TagCategoryFragment).onShare() }
            })
        }
        val body = FrameLayout(context).apply {
            addView(swipeRefreshLayout)
            // The progress bar and empty view start hidden, stacked over the list.
            addView(ProgressBar(context).apply { tag = TAG_PROGRESS; visibility = View.GONE },
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
            addView(TorlanixEmptyView(context, null).apply { tag = TAG_EMPTY; visibility = View.GONE })
        }
        root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(header)
            addView(SmartTagView(context).apply { tag = TAG_TAGS })
            // Height 0 with weight 1 lets the body fill everything below the header and tag row.
            addView(body, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val factory = TagCategoryViewModelFactory(requireContext(), tags, ProductCardDataSource(), true)
        // Scoped to this fragment, so the view model outlives view recreation.
        viewModel = ViewModelProvider(this, factory).get(TagCategoryViewModel::class.java)
        val owner = viewLifecycleOwner
        viewModel.itemsLiveData.observe(owner) {
            ItemsUpdateLambda(this)(it)
            // The empty state applies only when there are no tagged items and no load is running.
            EmptyStateObserver(this)(it.tagCategoryItems.isEmpty() && !viewModel.isLoading)
        }
        // On error, the empty state shows when the list holds nothing but placeholders, an empty
        // list included.
        viewModel.errorLiveData.observe(owner) { if (it) EmptyStateObserver(this)(adapter.itemList.none { i -> i != PlaceholderItem }) }
        viewModel.loadingLiveData.observe(owner, ProgressVisibilityLambda(this))
        viewModel.orderLiveData.observe(owner, TitleTextSetter(this))
        viewModel.viewModeLiveData.observe(owner, DisplayModeLambda(this))
        viewModel.tagsLiveData.observe(owner, SmartTagListLambda(this))
        viewModel.shareLinkLiveData.observe(owner, ShareTextLambda(this))
        swipeRefreshLayout.setOnRefreshListener { viewModel.reloadItems() }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // Loads more only when scrolling down at the very bottom with no load running; a
                // nextPage of 0 or less means there are no more pages. The placeholder row goes in
                // before the request.
                if (dy > 0 && !rv.canScrollVertically(1) && !viewModel.isLoading && viewModel.nextPage > 0) {
                    AddPlaceholderLambda(this@TagCategoryFragment)(true)
                    viewModel.loadMore()
                }
            }
        })
        // Skips the first load when a kept view model already has items.
        if (viewModel.itemsLiveData.value == null) viewModel.reloadItems()
    }

    /** Lays the list out for the mode: a two-column grid, or one card per row. */
    fun switchDisplayMode(mode: DisplayMode) {
        // GRID gives 2 columns; through spanSize, product rows take 1 and every other row takes
        // both.
        val spans = if (mode == DisplayMode.GRID) 2 else 1
        // Each call installs a new layout manager.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), spans).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = adapter.spanSize(position, spans)
            }
        }
        // valueOf matches by name and throws IllegalArgumentException if ViewMode has no entry
        // with that name.
        radioBanner.setCheckedMode(ViewMode.valueOf(mode.name))
    }

    private fun showOrderChoice() {
        val orders = OrderByEnum.values()
        // which indexes orders, which is in the same order as the labels shown.
        AlertDialog.Builder(requireContext())
            .setItems(orders.map { getString(it.resourceId) }.toTypedArray()) { _, which ->
                OrderChangeListener(this).onAddToCart(orders[which])
            }
            .show()
    }

    companion object {
        const val ARG_TAG_IDS = "tagIds"
        private const val TAG_EMPTY = "tag_category_empty"
        private const val TAG_PROGRESS = "tag_category_progress"
        private const val TAG_TAGS = "tag_category_tags"
        private const val TAG_TITLE = "tag_category_title"
    }
}
