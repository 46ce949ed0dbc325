/*
 * Binds presenter-driven loyalty point data to the views under rootView: a transaction history
 * page and a valid-points page inside a tabbed ViewPager, the total and expiring point summaries,
 * the selected member card row, a card-switch sheet and a reload dialog. Every view change comes
 * from a presenter call, and every user action (item, card, coupon, swap or dialog taps) goes back
 * to the presenter. The pages and both adapters stay null until showNoMoreData builds them, so
 * earlier list updates do nothing. showTransactions and appendTransactions share pointList; the
 * first replaces its contents and the second grows it.
 */
package app.loyaltypoint

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.launch.AppContextHolder
import app.launch.DrawableIds
import app.launch.ResourceIds
import app.launch.StringIds
import na.AppStrings
import app.ui.common.EndlessScrollListener
import alert.AlertDialogHelper
import scrolllistener.ScrollListenerWrapper
import app.util.ImageLoader
import app.util.PointFormatter
import x4.DateFormatter
import app.view.util.ThemeManager
import com.torlanix.base.views.custom.IconTextView
import com.torlanix.base.views.toolbartab.SlidingTabLayout
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.data.model.brivanor.LoyaltyPointInfo
import com.torlanix.brivanor.v2.loyaltypoint.MemberLoyaltyPointFragment
import com.torlanix.brivanor.v2.loyaltypoint.switchcard.SwitchCardBottomSheet
import com.squareup.picasso.Callback
import java.math.BigDecimal

class LoyaltyPointViewImpl(
    val rootView: View,
    val fragment: MemberLoyaltyPointFragment,
    val onScrollListener: EndlessScrollListener
) : LoyaltyPointView {
    /**
     * Read only inside click listeners and the sheet callback, so it must be assigned before the
     * user can tap; reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: LoyaltyPointPresenter

    /**
     * These views are looked up once, at construction; requireViewById throws
     * IllegalArgumentException if an id is missing from rootView.
     */
    private val totalPointText: TextView = rootView.requireViewById(ResourceIds.total_member_loyalty_point)
    private val earliestExpirePointText: TextView = rootView.requireViewById(ResourceIds.earliest_expiration_point)
    private val earliestExpireDateText: TextView = rootView.requireViewById(ResourceIds.earliest_expire_date)
    private val emptyImage: ImageView = rootView.requireViewById(ResourceIds.member_loyalty_point_empty_image)
    private val emptyText: TextView = rootView.requireViewById(ResourceIds.member_loyalty_point_empty_text)
    /**
     * This same list instance is handed to transactionAdapter, and it may end with one footer row.
     */
    val pointList = ArrayList<TransactionInfoWrapper>()
    private val recordingLayout: LinearLayout = rootView.requireViewById(ResourceIds.member_loyalty_point_recoding_layout)
    private val couponButton: Button = rootView.requireViewById(ResourceIds.member_loyalty_point_coupon_btn)

    private val swapGroup: Group = rootView.requireViewById(ResourceIds.member_loyalty_point_swap_group)
    private val progressBar: ProgressBar = rootView.requireViewById(ResourceIds.progressbar)
    /**
     * Holds the most recently built card sheet; each showMemberCards call replaces it.
     */
    var switchCardSheet: SwitchCardBottomSheet? = null

    /**
     * Null until showNoMoreData runs, so the ?. calls on them are skipped before then.
     */
    private var transactionAdapter: TransactionListAdapter? = null
    private var validPointAdapter: LoyaltyPointExpireAdapter? = null

    private var transactionPage: LoyaltyPointListView? = null
    private var validPointPage: LoyaltyPointListView? = null

    /**
     * Resets the endless scroll listener so paging starts over for a fresh first page; an empty
     * list only marks the page empty and leaves pointList and the adapter untouched.
     */
    override fun showTransactions(amountCount: Int, transactionList: List<TransactionInfoWrapper>) {
        onScrollListener.reset()
        if (transactionList.isEmpty()) {
            transactionPage?.setEmptyState(true)
        } else {
            transactionPage?.setEmptyState(false)
            pointList.clear()
            pointList.addAll(transactionList)
            // Once every record is loaded, a footer row closes the list
            if (pointList.size == amountCount) {
                // The footer is a sentinel row made of "footer" strings, a new date and a zero
                // amount; for example amountCount 3 with 3 rows gives pointList size 4.
                pointList.add(
                    TransactionInfoWrapper(
                        "footer",
                        TorlanixDate(),
                        BigDecimal.ZERO,
                        LoyaltyPointTransactionType.OthersTransaction,
                        "footer",
                        "footer",
                        "footer",
                        "footer"
                    )
                )
            }
            // Assigning the shared list and calling notifyDataSetChanged rebinds every row rather
            // than just the changed ones.
            transactionAdapter?.items = pointList
            transactionAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The page shows its empty view for an empty list; otherwise the adapter gets the whole new
     * list and rebinds.
     */
    override fun showLoyaltyPoints(loyaltyPoints: List<LoyaltyPointInfo>) {
        if (loyaltyPoints.isNotEmpty()) {
            validPointPage?.setEmptyState(false)
            validPointAdapter?.loyaltyPoints = loyaltyPoints
            validPointAdapter?.notifyDataSetChanged()
        } else {
            validPointPage?.setEmptyState(true)
        }
    }

    /**
     * Selecting a card closes the sheet, passes the choice to presenter.selectCard, then calls
     * setRefreshing(false) in that order.
     */
    override fun showMemberCards(cardList: List<MemberCardWrapper>) {
        val sheet = SwitchCardBottomSheet.newInstance(cardList)
        sheet.setCardSelectListener {
            sheet.dismiss()
            presenter.selectCard(it)
            presenter.setRefreshing(false)
        }
        switchCardSheet = sheet
    }

    /**
     * Views are looked up on every call, and the card row is made visible before it is filled.
     */
    override fun updateCardSelection(card: MemberCardWrapper, hasOtherCard: Boolean) {
        val memberCardLayout = rootView.requireViewById<ConstraintLayout>(ResourceIds.member_card_layout)
        val cardImg = rootView.requireViewById<ImageView>(ResourceIds.card_img)
        val cardInfo = rootView.requireViewById<TextView>(ResourceIds.card_info)
        val downButton = rootView.requireViewById<IconTextView>(ResourceIds.icon_down)

        memberCardLayout.visibility = View.VISIBLE

        ImageLoader.getInstance(rootView.context).load(card.imageUrl, cardImg, DrawableIds.default_member_card, object : Callback {
            override fun onSuccess() {
            }

            // On a failed load the default card drawable is set again, so the slot never stays
            // blank.
            override fun onError() {
                cardImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        rootView.context,
                        DrawableIds.default_member_card
                    )
                )
            }
        })

        // Title and code are joined by one space, e.g. title "Gold" and code "123" give "Gold
        // 123".
        cardInfo.text = "${card.title} ${card.code}"

        // The row is clickable only when other cards exist; the null listener removes any handler
        // left from an earlier call.
        if (hasOtherCard) {
            downButton.visibility = View.VISIBLE
            memberCardLayout.setOnClickListener {
                presenter.switchCard()
            }
        } else {
            downButton.visibility = View.GONE
            memberCardLayout.setOnClickListener(null)
        }
    }

    /**
     * Three cases: no date shows the no-expiring-points text, a never-expire date shows permanent
     * validity, and any other date is formatted from timeLong into the expire-date string.
     */
    override fun showExpireDate(earliestExpireDate: TorlanixDate?) {
        if (earliestExpireDate == null) {
            earliestExpireDateText.text = rootView.context.getString(StringIds.member_loyalty_point_no_expire_point)
            return
        }
        if (TorlanixDateHelper.isNeverExpire(earliestExpireDate)) {
            earliestExpireDateText.text = rootView.context.getString(StringIds.member_loyalty_point_permanent_validity)
        } else {
            val date = DateFormatter(earliestExpireDate.timeLong).toString()
            earliestExpireDateText.text = rootView.context.getString(StringIds.member_loyalty_point_expire_date, date)
        }
    }

    override fun showTotalPoints(pendingPoints: BigDecimal) {
        totalPointText.text = PointFormatter.format(pendingPoints)
    }

    override fun showExpiringPoints(totalPoints: BigDecimal?) {
        // Zero is matched by value regardless of scale, so a value such as 0.00 also shows the
        // dash.
        if (totalPoints == null || totalPoints.signum() == 0) {
            // The dash uses a fixed color, while a nonzero amount below uses the theme color
            // derived from a fallback.
            earliestExpirePointText.text = "-"
            earliestExpirePointText.setTextColor(Color.parseColor("#323232"))
        } else {
            earliestExpirePointText.text = PointFormatter.format(totalPoints)
            earliestExpirePointText.setTextColor(ThemeManager.getInstance().getThemeColor(Color.parseColor("#ff5353")))
        }
    }

    /**
     * Only hides the coupon button; the rest of the screen is left as it is.
     */
    override fun showError() {
        couponButton.visibility = View.GONE
    }

    override fun hideRefreshing() {
        swapGroup.visibility = View.GONE
    }

    /**
     * Shows the coupon button, applies the theme to it and routes its taps to
     * presenter.clickCoupon.
     */
    override fun clearTransactions() {
        couponButton.visibility = View.VISIBLE
        ThemeManager.getInstance().applyButtonTheme(couponButton)
        couponButton.setOnClickListener {
            presenter.clickCoupon()
        }
    }

    /**
     * Unlike showTransactions, the scroll listener is not reset and an empty batch changes
     * nothing. For example, amountCount 5 with 3 rows held plus 2 appended reaches 5 and adds the
     * footer.
     */
    override fun appendTransactions(amountCount: Int, transactionList: List<TransactionInfoWrapper>) {
        if (transactionList.isNotEmpty()) {
            pointList.addAll(transactionList)
            if (pointList.size == amountCount) {
                pointList.add(
                    TransactionInfoWrapper(
                        "footer",
                        TorlanixDate(),
                        BigDecimal.ZERO,
                        LoyaltyPointTransactionType.OthersTransaction,
                        "footer",
                        "footer",
                        "footer",
                        "footer"
                    )
                )
            }
            transactionAdapter?.items = pointList
            transactionAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Makes the progress bar visible and raises its translationZ to 10 so it draws above sibling
     * views with lower elevation.
     */
    override fun hideLoading() {
        progressBar.visibility = View.VISIBLE
        progressBar.translationZ = 10.0f
    }

    /**
     * Shows the swap group, themes its background, icon and text, and sends taps to
     * presenter.swapToValidPointPage.
     */
    override fun showEmptyState() {
        swapGroup.visibility = View.VISIBLE
        val swapLayout =
            rootView.requireViewById<ConstraintLayout>(ResourceIds.member_loyalty_point_swap_layout)
        val swapIcon = rootView.requireViewById<IconTextView>(ResourceIds.member_loyalty_point_swap_icon)
        val swapText = rootView.requireViewById<TextView>(ResourceIds.member_loyalty_point_swap_text)
        swapLayout.background = ThemeManager.getInstance().getBackgroundDrawable(rootView.context)
        swapIcon.setTextColor(ThemeManager.getInstance().getOnThemeTextColor())
        swapText.setTextColor(ThemeManager.getInstance().getOnThemeTextColor())
        swapLayout.setOnClickListener {
            presenter.swapToValidPointPage()
        }
    }

    /**
     * Only hides the member card row; the lists are not touched.
     */
    override fun hideEmptyState() {
        val memberCardLayout = rootView.requireViewById<ConstraintLayout>(ResourceIds.member_card_layout)
        memberCardLayout.visibility = View.GONE
    }

    /**
     * The image is always shown and the record layout becomes INVISIBLE, which keeps its space in
     * the layout; only the text's visibility follows the flag.
     */
    override fun setLoadingMore(isLoadingMore: Boolean) {
        emptyImage.visibility = View.VISIBLE
        recordingLayout.visibility = View.INVISIBLE

        if (isLoadingMore) emptyText.visibility = View.VISIBLE else emptyText.visibility = View.GONE
    }

    /**
     * Only hides the progress bar.
     */
    override fun showRetry() {
        progressBar.visibility = View.GONE
    }

    /**
     * Builds both list pages and their adapters, puts them into a new pager adapter and binds the
     * tabs. Each call creates fresh pages, adapters and recycler setups, replacing the earlier
     * ones.
     */
    override fun showNoMoreData() {
        recordingLayout.visibility = View.VISIBLE
        val adapter = LoyaltyPointPagerAdapter()

        transactionPage = LoyaltyPointRefreshLayout(this, rootView.context).apply {
            getEmptyView().setEmptyWording(
                rootView.context.getString(StringIds.member_loyalty_point_transaction_empty)
            )

            transactionAdapter = TransactionListAdapter().apply {
                // A tapped transaction's code string goes to presenter.clickItem.
                clickListener = CardSelectListener {
                    presenter.clickItem(it)
                }
            }

            getRecyclerView().layoutManager = LinearLayoutManager(rootView.context, LinearLayoutManager.VERTICAL, false)
            getRecyclerView().addItemDecoration(BottomSpacingDecoration())
            getRecyclerView().adapter = transactionAdapter
            // The wrapped EndlessScrollListener is the same instance that showTransactions resets.
            getRecyclerView().setOnScrollListener(ScrollListenerWrapper(onScrollListener))
        }

        validPointPage = MemberCardRefreshLayout(this, rootView.context).apply {
            getEmptyView().setEmptyWording(
                rootView.context.getString(StringIds.member_loyalty_point_valid_point_empty)
            )

            validPointAdapter = LoyaltyPointExpireAdapter()

            getRecyclerView().layoutManager = LinearLayoutManager(rootView.context, LinearLayoutManager.VERTICAL, false)
            getRecyclerView().addItemDecoration(BottomSpacingDecoration())
            getRecyclerView().adapter = validPointAdapter
        }

        // Both pages were assigned just above, so !! holds here; their order sets tab index 0 to
        // transactions and 1 to valid points.
        adapter.addPage(transactionPage!!)
        adapter.addPage(validPointPage!!)

        rootView.requireViewById<ViewPager>(ResourceIds.member_loyalty_point_viewpager)
            .apply {
                setAdapter(adapter)
            }

        rootView.requireViewById<SlidingTabLayout>(ResourceIds.member_loyalty_point_tabs)
            .apply {
                // Tab views are read after setViewPager, and indices 0 and 1 match the order the
                // pages were added.
                setViewPager(rootView.requireViewById(ResourceIds.member_loyalty_point_viewpager))
                getTabView(0).contentDescription =
                    AppContextHolder.context.getString(AppStrings.content_des_loyalty_point_record_tab)
                getTabView(1).contentDescription =
                    AppContextHolder.context.getString(AppStrings.content_des_loyalty_point_available_tab)
            }
    }

    /**
     * The dialog's reload button calls presenter.clickReloadPoint; the back button finishes the
     * host activity, or does nothing when the fragment is not attached.
     */
    override fun showMessage(resId: Int) {
        AlertDialogHelper.showDialog(rootView.context, rootView.context.getString(resId), false,
            rootView.context.getString(StringIds.member_loyalty_point_dialog_reload_btn),
            DialogInterface.OnClickListener { _, _ -> presenter.clickReloadPoint() },
            rootView.context.getString(StringIds.member_loyalty_point_dialog_back_btn),
            DialogInterface.OnClickListener { _, _ ->
                fragment.activity?.finish()
            }
        )
    }

    /**
     * Stops the swipe refresh spinner on both pages; before showNoMoreData both pages are null and
     * nothing happens.
     */
    override fun showLoading() {
        transactionPage?.swipeRefresh?.isRefreshing = false
        validPointPage?.swipeRefresh?.isRefreshing = false
    }

    /**
     * Declared as a fun interface so a lambda can be passed where a listener is expected.
     */
    fun interface CardSelectListener {
        fun onSelected(code: String)
    }
}
