/*
 * Builds its whole view tree in code. The categoryId argument picks the mode. With 0 or less, the
 * shop's top categories are listed as tappable text. With a positive id, a TelreMexPresenter
 * drives the title, tabs, loading, paging and sort order, and the fetched tree supplies that
 * category's children as chips. Products from the presenter go into the cards map, which
 * cardViewModel reads. Any category tapped opens a new instance through Router with KEY.
 */
package com.torlanix.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.launch.StringIds
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.telremex.TelreMexAdapter
import app.telremex.TelreMexPresenter
import app.telremex.TelreMexView
import app.salepage.subcategory.ScrollableSubCategoryView
import app.salepage.subcategory.SubCategoryExpandController
import app.salepage.subcategory.SubCategoryWrapper
import com.torlanix.base.views.custom.ScrimView
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.router.args.TelreMexFragmentArgs
import com.torlanix.categorytree.CategoryTreeBottomSheetDialogFragment
import com.torlanix.categorytree.multilayer.CategoryTreeItem
import kotlinx.coroutines.launch
import logging.ErrorLogger
import com.torlanix.nineyirouter.Router
import productcard.ProductCardEntity
import productcard2.ProductCardDataSource
import productcard.viewmodel.ProductCardViewModel
import productcard.viewmodel.ProductCardViewModelFactory
import productcard.viewmodel.DataSourceHolder
import r6.CategoryTreeViewModel
import tabs.CategoryTab

/**
 * The shop's category list (the bottom navigation's category tab): the top categories, or the
 * children of argument categoryId as sub-category chips, with its tab row and its products (sorted, a page at a time);
 * a category opens its own list.
 */
class TelreMexFragment : Fragment(), TelreMexView {
    /**
     * Filled only in the top-level mode, by show().
     */
    private lateinit var list: LinearLayout
    private lateinit var tabs: LinearLayout
    private lateinit var orderView: TextView
    private lateinit var treeBar: TextView
    private lateinit var progress: ProgressBar
    /**
     * Null in the top-level mode. Every call uses ?. except showOrder's !!.
     */
    private var presenter: TelreMexPresenter? = null
    /** A category's children, shown as the sub-category chips above its products. */
    private val subCategories = MutableLiveData<List<SubCategoryWrapper>>()
    private lateinit var subCategoryBar: LinearLayout
    private lateinit var subCategoryController: SubCategoryExpandController
    /** The products shown, by sale page id, which the cards' view model reads. */
    private val cards by lazy {
        // A LinkedHashMap keeps products in insertion order, so each page follows the earlier
        // ones, and a sale page id seen again replaces its entry in place.
        ViewModelProvider(this)[DataSourceHolder::class.java].getOrPut {
            object : ProductCardDataSource {
                override val cards: MutableMap<Int, ProductCardEntity> = LinkedHashMap()
            }
        }
    }
    private lateinit var cardViewModel: ProductCardViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        tabs = LinearLayout(context)
        orderView = TextView(context).apply {
            setPadding(PADDING, PADDING, PADDING, PADDING)
            visibility = View.GONE
            setOnClickListener { showOrderChoice() }
        }
        treeBar = TextView(context).apply {
            setPadding(PADDING, PADDING, PADDING, PADDING)
            setText(StringIds.salepage_list_category_tree_title)
            visibility = View.GONE
            setOnClickListener { showCategoryTree() }
        }
        progress = ProgressBar(context).apply { visibility = View.GONE }
        subCategoryBar = LinearLayout(context).apply { visibility = View.GONE }
        val scrim = ScrimView(context).apply { visibility = View.GONE }
        // The controller gets the chip bar, the scrim laid over the grid, and a scrollable chip
        // view.
        subCategoryController = SubCategoryExpandController(subCategoryBar, scrim, ScrollableSubCategoryView(context))
        val salePages = RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 2)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Once the grid cannot scroll further down, every scroll callback asks the
                    // presenter for the next page.
                    if (!recyclerView.canScrollVertically(1)) presenter?.loadNextPage()
                }
            })
        }
        // Missing arguments become an empty Bundle. The id is read again in onViewCreated and
        // showCategoryTree.
        val categoryId = TelreMexFragmentArgs.fromBundle(arguments ?: Bundle()).categoryId
        // The factory gets the same data source that addSalePages fills.
        cardViewModel = ViewModelProvider(this, ProductCardViewModelFactory(context, cards))[ProductCardViewModel::class.java]
        // Only a positive id gets a presenter and an adapter for the grid. In the top-level mode
        // the grid stays empty.
        if (categoryId > 0) presenter = TelreMexPresenter(this, categoryId, TelreMexAdapter(this, viewLifecycleOwner)).also { salePages.adapter = it.adapter }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(HorizontalScrollView(context).apply { addView(tabs) })
            addView(list)
            addView(subCategoryBar)
            addView(LinearLayout(context).apply {
                addView(treeBar)
                addView(orderView)
            })
            addView(progress)
            addView(FrameLayout(context).apply {
                addView(salePages)
                addView(scrim)
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val categoryId = TelreMexFragmentArgs.fromBundle(arguments ?: Bundle()).categoryId
        // A chip tap opens that sub-category as a new page.
        subCategoryController.bind(viewLifecycleOwner, subCategories) { open(it) }
        // The tree bar and sort label appear only when there is a presenter, and showOrder relies
        // on that.
        presenter?.let {
            treeBar.visibility = View.VISIBLE
            showOrder()
            it.load(false)
        }
        // The tree is fetched in both modes. A failure is logged and treated as empty, which
        // leaves the list blank and hides the chips.
        viewLifecycleOwner.lifecycleScope.launch {
            val nodes = try {
                CategoryTreeViewModel.fetchShopCategories()
            } catch (e: Exception) {
                ErrorLogger.log(e)
                emptyList()
            }
            // Top-level mode: show the roots and stop.
            if (categoryId <= 0) return@launch show(nodes)
            // Searches each root until find returns a match, then takes its children. An id that
            // is not found gives none, so the bar stays hidden.
            val children = nodes.firstNotNullOfOrNull { CategoryTreeViewModel.find(it, categoryId) }?.childList.orEmpty()
            subCategoryBar.visibility = if (children.isEmpty()) View.GONE else View.VISIBLE
            subCategories.value = children.map { SubCategoryWrapper(it.categoryId, it.name, false) }
        }
    }

    private fun show(nodes: List<CategoryTreeItem>) {
        list.removeAllViews()
        nodes.forEach { node ->
            list.addView(TextView(requireContext()).apply {
                text = node.name
                setPadding(PADDING, PADDING, PADDING, PADDING)
                setOnClickListener { open(node.categoryId) }
            })
        }
    }

    /**
     * Opens a new page for that id through the route path in KEY.
     */
    private fun open(categoryId: Int) = Router.build(KEY, TelreMexFragmentArgs(categoryId).toBundle()).navigate(context, null)

    override fun onDestroyView() {
        // The presenter goes with the view. A new view makes a new one in onCreateView.
        presenter?.destroy()
        super.onDestroyView()
    }

    override fun showCategoryTitle(categoryId: Int, title: String) {
        // Sets the activity title. The id is not used.
        activity?.title = title
    }

    override fun showCategoryTabs(parentCategoryId: Int, tabs: List<CategoryTab>) {
        this.tabs.removeAllViews()
        tabs.forEach { tab ->
            this.tabs.addView(TextView(requireContext()).apply {
                text = tab.name
                isSelected = tab.isSelected
                setPadding(PADDING, PADDING, PADDING, PADDING)
                // The selected tab gets no click listener, so tapping the current category does
                // nothing.
                if (!tab.isSelected) setOnClickListener { open(tab.categoryId) }
            })
        }
    }

    override fun addSalePages(salePages: List<ProductCardEntity>) {
        // Keyed by sale page id, so a repeated product overwrites its card rather than being added
        // twice.
        salePages.forEach { cards.cards[it.salePageId] = it }
        cardViewModel.loadCards()
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun showLoading() {
        progress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progress.visibility = View.GONE
    }

    private fun showOrder() {
        orderView.visibility = View.VISIBLE
        // The !! holds because orderView only becomes visible through this method, and it is
        // called only where the presenter exists.
        orderView.text = getString(presenter!!.orderBy.resourceId)
    }

    private fun showOrderChoice() {
        // Every order is offered in declaration order, and which maps back into the same array.
        // For example, index 4 is Sales.
        val orders = OrderByEnum.values()
        AlertDialog.Builder(requireContext())
            .setItems(orders.map { getString(it.resourceId) }.toTypedArray()) { _, which ->
                presenter?.changeOrder(orders[which])
                // Refreshes the label to the order just chosen.
                showOrder()
            }
            .show()
    }

    /** The category tree sheet, this category marked; the category chosen there opens. */
    private fun showCategoryTree() {
        CategoryTreeBottomSheetDialogFragment().apply {
            // Inside apply, plain arguments would mean the sheet's own, so the fragment's
            // arguments are named explicitly.
            arguments = bundleOf("key.category.tree.selected.id" to TelreMexFragmentArgs.fromBundle(this@TelreMexFragment.arguments ?: Bundle()).categoryId)
            categorySelectListener = { open(it.categoryId) }
        }.show(childFragmentManager, "CategoryTree")
    }

    private companion object {
        /**
         * setPadding takes pixels, so this is 32 px on every screen density.
         */
        const val PADDING = 32
        /**
         * The route path used to open another category page.
         */
        const val KEY = "com.torlanix.base.router.args.TelreMexFragment"
    }
}
