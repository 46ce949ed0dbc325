/*
 * Builds the promotion-engine page in code: title, countdown header, rules, category tabs, a
 * sale-page list with an empty hint and a progress bar, and the basket at the bottom.
 * SydaZaPresenter is created in onCreate with this fragment and the promotion id and source from
 * the arguments, and loading starts once the views exist. The list adapter reads the presenter's
 * sale pages for the current tag on every bind, so a change to that data or to tagId shows only
 * after notifyListChanged. The countdown timer lives with the view and the presenter's scope with
 * the fragment, and each is stopped at its own end.
 */
package com.torlanix.module.promotion.ui.v3

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.launch.StringIds
import app.util.ToastHelper
import app.view.util.getSoldOutText
import checkout.model.SalePageItem
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.product.sku.ProductSKUDialogFragment
import status.SalePageStatus
import app.promotion.resources.StringResources
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData
import com.google.android.material.tabs.TabLayout
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout
import sydaza.callbacks.MessageDialogClickListener
import sydaza.callbacks.PromoteTabSelectionListener
import sydaza.callbacks.SydaZaPresenter
import sydaza.callbacks.SydaZaRefresher
import navigation.ProductCardNavigator
import java.util.Queue
import kotlinx.coroutines.cancel
import java.util.Timer

/**
 * Promotion-engine detail page (SydaZa): a header with the promotion's countdown, the category
 * tabs, and the basket of sale pages picked for the promotion.
 */
open class SydaZaFragment : ActionBarFragment() {
    lateinit var mPresenter: SydaZaPresenter
    lateinit var mContext: Context
    /**
     * Set only when the arguments carry an end time. It is null otherwise, and again after the
     * view is destroyed.
     */
    var mTimer: Timer? = null
    /**
     * Bound to the main looper, so work posted to it runs on the UI thread.
     */
    val mHandler = Handler(Looper.getMainLooper())
    val mCountdownRunnable: Runnable = SydaZaRefresher(this)
    private lateinit var header: PromotionHeaderView
    private lateinit var tabs: TabLayout
    private lateinit var basket: PromotionBasketLayout
    private lateinit var progress: ProgressBar
    private lateinit var title: TextView
    private lateinit var rules: TextView
    private lateinit var empty: TextView
    private val salePages = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // Holds the rows of the selected tag only. A tag with no entry yields an empty list
        // instead of failing.
        fun rows() = mPresenter.salePageData.salePageItemsByTag[mPresenter.tagId].orEmpty()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        override fun getItemCount() = rows().size
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val salePage = rows()[position].mPromoteSalePage
            (holder.itemView as TextView).text = listOfNotNull(salePage.title, salePage.price?.toPlainString()).joinToString("  ")
            holder.itemView.setOnClickListener { ProductCardNavigator.navigateToSalePage(salePage.salePageId.toInt(), true).navigate(it.context, null) }
        }
    }

    fun basketView(): PromotionBasketLayout = basket
    fun headerView(): PromotionHeaderView = header
    fun tabLayout(): TabLayout = tabs

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = SydaZaPresenter(this)
        // Missing arguments give promotion 0 and a null source.
        mPresenter.promotionId = arguments?.getLong(ARG_PROMOTION_ID) ?: 0
        mPresenter.promotionSource = arguments?.getString(ARG_SOURCE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        header = PromotionHeaderView(context)
        tabs = TabLayout(context)
        basket = PromotionBasketLayout(context)
        progress = ProgressBar(context).apply { visibility = View.GONE }
        title = TextView(context)
        rules = TextView(context)
        empty = TextView(context).apply { setText(StringResources.empty_promotion_no_sale_page); visibility = View.GONE }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = salePages }
        // Reaching the end of the list asks for the next page of sale pages.
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the bottom is reached, so this runs on
                // every scroll event there, and loadNextPage may be called several times in a row.
                if (!recyclerView.canScrollVertically(1)) mPresenter.loadNextPage()
            }
        })
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(header)
            addView(TextView(context).apply {
                setText(StringResources.promote_detail_info)
                // Reads mPresenter.detail at tap time, so it acts on whatever detail was loaded
                // last.
                setOnClickListener { sydaza.callbacks.PromotionEngineDetailAction(this@SydaZaFragment, mPresenter.detail).invoke() }
            })
            addView(rules)
            addView(tabs)
            // The list, empty hint and progress bar share one frame. Height 0 with weight 1 gives
            // the frame all the height the other rows leave, which keeps the basket at the bottom.
            addView(FrameLayout(context).apply { addView(list); addView(empty); addView(progress) }, LinearLayout.LayoutParams(-1, 0, 1f))
            addView(basket)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabs.addOnTabSelectedListener(PromoteTabSelectionListener(this))
        val endTime = arguments?.getLong(ARG_END_TIME) ?: 0
        // Only a positive end time starts a countdown. The task runs at once and then every 1000
        // ms, and the header's timer cancels it when time runs out.
        if (endTime > 0) {
            header.countdownTimer = header.CountdownTimer(endTime) { mTimer?.cancel() }
            mTimer = Timer().apply { scheduleAtFixedRate(sydaza.callbacks.SydaZaTimerTask(this@SydaZaFragment), 0, 1000) }
        }
        mPresenter.load()
    }

    override fun onDestroy() {
        // The scope is cancelled here rather than in onDestroyView, so loads stop only when the
        // fragment itself goes, not when just its view does.
        mPresenter.scope.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // A java.util.Timer keeps its own thread until cancelled. Nulling the field lets a new
        // view start a fresh timer.
        mTimer?.cancel()
        mTimer = null
        super.onDestroyView()
    }

    fun showLoading() {
        progress.visibility = View.VISIBLE
    }

    fun hideLoading() {
        progress.visibility = View.GONE
    }

    /** Shows the promotion's title and rules, or [message] when the shop has no such promotion. */
    fun showDetail(detail: PromotionEngineDetailData?, message: String?) {
        title.text = detail?.title ?: message
        rules.text = detail?.description
    }

    fun getShoppingBasket(): PromotionBasketLayout = basket

    /** Shows the sale pages loaded so far, and the empty hint where a page of the tag came back empty. */
    fun notifyListChanged() {
        salePages.notifyDataSetChanged()
        val data = mPresenter.salePageData
        // The hint shows only when the current tag's items contain the presenter's emptyItem
        // marker, and every other state hides it.
        empty.visibility = if (data.itemsByTag[mPresenter.tagId]?.contains(data.emptyItem) == true) View.VISIBLE else View.GONE
    }

    fun selectTab(position: Int) {
        // Selecting only on a change keeps the tab listener from being called again for the tab
        // already chosen.
        if (tabs.selectedTabPosition != position) tabs.getTabAt(position)?.select()
    }

    /** Opens the SKU choice of the sale page [wrapper] (row [position], under promotion tag [tagId]). */
    fun showSkuSelection(position: Int, wrapper: SalePageWrapper, tagId: String) {
        ProductSKUDialogFragment.newInstance(wrapper.salePageId, AppConfig2.getShopId(), wrapper.salePageId, null, 1, false)
            .show(childFragmentManager, "SkuFragment")
    }

    /** Tells the member why a sale page can't be picked now: sold out, not started or not on sale. */
    fun showSalePageStatus(status: SalePageStatus) {
        // Does nothing once the fragment is no longer attached to a context.
        val context = context ?: return
        val message = when (status) {
            SalePageStatus.SoldOut -> getSoldOutText(context, null)
            SalePageStatus.NoStart -> getString(R.string.salepage_not_start)
            else -> getString(R.string.salepage_not_available)
        }
        ToastHelper.show(context, message)
    }

    /** Puts the sale page of [item] (row [position]), which needs no SKU choice, into the promotion's basket. */
    fun addToShoppingCart(wrapper: SalePageWrapper, item: SalePageItem, position: Int, tagId: String) {
        // Replaces any earlier pick of the same sale page in this promotion, keeping the row it
        // was picked from.
        basket.selectSalePage(mPresenter.promotionId, item.salePage.salePageId, position)
        updatePromotion(mPresenter.promotionId)
    }

    /** Shows the promotion again after its basket changed. */
    fun updatePromotion(promotionId: Long) {
        // Only records the id and redraws the basket rows; it does not reload the promotion.
        mPresenter.promotionId = promotionId
        basket.adapter.notifyDataSetChanged()
    }

    /** Shows the queued messages one dialog at a time; the OK button shows the next one. */
    fun showNextMessage(queue: Queue<*>) {
        // An empty queue ends the chain without a dialog.
        val message = queue.poll() ?: return
        AlertDialog.Builder(requireContext())
            .setMessage(message.toString())
            .setPositiveButton(getString(StringIds.ok), MessageDialogClickListener(this, queue))
            .show()
    }

    companion object {
        const val ARG_PROMOTION_ID = "promotionId"
        const val ARG_SOURCE = "promotionSource"
        /**
         * Epoch millis, as CountdownTimer reads it; a value of 0 or a missing key means no
         * countdown.
         */
        const val ARG_END_TIME = "promotionEndTime"
    }
}
