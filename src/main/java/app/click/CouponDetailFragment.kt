/*
 * Builds a coupon detail screen entirely in code as a FrameLayout. It holds a ticket view, a title
 * and subtitle, a column of detail rows and a column of action buttons. onDisplay stores the
 * coupon, clears earlier rows, hides the action buttons and picks a binder by the coupon's kind.
 * For a point coupon it then sets up the exchange and refund buttons. Button clicks go to the
 * presenter or to small listener classes that receive this page, so presenter and coupon must be
 * set before any button is tapped.
 */
package app.click

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.torlanix.R
import com.torlanix.data.model.cytero.ShippingCouponDiscountType
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.module.coupon.ui.view.ticket.CouponTicketView
import androidx.appcompat.app.AlertDialog
import app.launch.StringIds
import com.torlanix.module.coupon.service.CouponManager
import couponcore.SessionHandler
import coupon.dialog2.ExchangeDialogs
import couponmodel.Coupon2
import couponres.CouponResString
import model.CouponTicket
import model.TicketInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Coupon detail page, built in code for [activity]: a ticket header, rows of detail items, and the
 * take / use / transfer / point-exchange buttons at the bottom. A state binder fills it for one
 * coupon through the bind* methods and then shows it with [showContent] / [attachContent].
 */
class CouponDetailFragment(activity: Activity) : FrameLayout(activity), CouponDetailProvider {
    /**
     * The default instance set below finishes the hosting activity when invoked.
     */
    fun interface Callback { fun onDialogClick() }

    /**
     * Null when the given activity is not a FragmentActivity, so each use in this class goes
     * through a safe call.
     */
    @JvmField val activity: FragmentActivity? = activity as? FragmentActivity
    /**
     * Both are lateinit, and the click listeners and bind methods read them. Touching either
     * before it is set throws UninitializedPropertyAccessException; onDisplay is what sets coupon.
     */
    lateinit var presenter: CouponDetailContract
    lateinit var coupon: Coupon2
    @JvmField var expanded = false
    var isDirectGift = false
    var from: String? = null
    var couponAnalytics: SessionHandler? = null
    var callback: Callback? = Callback { this.activity?.finish() }

    /** The coupon's detail as its store page is opened with: the store it is exchanged at. */
    inner class CouponDetail {
        /**
         * A getter, so it reads whichever coupon is current at call time, not the one shown when
         * this object was made.
         */
        val o2oStore get() = coupon.exchangeLocation
    }

    val couponDetail = CouponDetail()

    val couponTicketView = CouponTicketView(context)
    val contentLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val detailLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    val bottomLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val titleView = TextView(context)
    private val subtitleView = TextView(context)
    @JvmField val useCouponLayout = Button(context)
    @JvmField val takeCouponLayout = Button(context)
    @JvmField val transferLayout = Button(context)
    @JvmField val pointExchangeLayout = LinearLayout(context)
    @JvmField val pointExchangeButton = Button(context)
    @JvmField val loginButton = Button(context)
    @JvmField val refundButton = Button(context)
    /**
     * contentLayout is the scroll view's only child, so the ticket, rows and buttons scroll
     * together.
     */
    val scrollView = ScrollView(context).apply { addView(contentLayout) }
    val loadingView: View = ProgressBar(context)
    /**
     * The same view object as loadingView, under a second name.
     */
    @JvmField val progressView: View = loadingView
    /**
     * Tapping the error text calls reload, which asks the presenter to clear its state.
     */
    val errorView: View = TextView(context).apply { setText(CouponResString.coupon_common_error_retry); gravity = Gravity.CENTER; setOnClickListener { reload() } }
    val emptyView: View = TextView(context).apply { setText(CouponResString.coupon_list_empty_title); gravity = Gravity.CENTER }

    init {
        takeCouponLayout.setText(R.string.coupon_detail_take_button)
        useCouponLayout.setText(R.string.coupon_detail_use_button)
        transferLayout.setText(R.string.coupon_detail_transfer_button)
        pointExchangeLayout.addView(pointExchangeButton)
        refundButton.setText(R.string.coupon_detail_refund_button)
        // The five action views start hidden. The order of this list is their top-to-bottom order
        // in bottomLayout.
        listOf(useCouponLayout, takeCouponLayout, transferLayout, pointExchangeLayout, refundButton).forEach { it.visibility = View.GONE; bottomLayout.addView(it) }
        // The order of these adds fixes the page order: ticket, title, subtitle, detail rows, then
        // buttons.
        contentLayout.addView(couponTicketView)
        contentLayout.addView(titleView)
        contentLayout.addView(subtitleView)
        contentLayout.addView(detailLayout)
        contentLayout.addView(bottomLayout)
        // Reads presenter and coupon at tap time, so it acts on the coupon shown last.
        takeCouponLayout.setOnClickListener { presenter.collectCoupon(coupon) }
        useCouponLayout.setOnClickListener(UseCouponClickListener(this))
        // Acts only when couponTicketView carries a tag, which setupTicket stores when it is given
        // that view. A tag of another type would make the cast throw.
        transferLayout.setOnClickListener { couponTicketView.tag?.let { ShowCouponTransferAction(this, it as CouponTicket).invoke() } }
        pointExchangeButton.setOnClickListener {
            // The confirm dialog repeats the button's own text as its message. OK exchanges
            // online, and cancel just closes the dialog.
            AlertDialog.Builder(context).setMessage(pointExchangeButton.text)
                .setPositiveButton(StringIds.ok, UseCouponListener(this, CouponManager.ExchangeCallback.Online))
                .setNegativeButton(CouponResString.coupon_point_exchange_list_cancel, null).show()
        }
        refundButton.setOnClickListener {
            // Same pattern for the refund: the button's text is the question, and OK goes to
            // ConfirmRemoveListener.
            AlertDialog.Builder(context).setMessage(refundButton.text)
                .setPositiveButton(StringIds.ok, ConfirmRemoveListener(this))
                .setNegativeButton(CouponResString.coupon_point_exchange_list_cancel, null).show()
        }
    }

    val isCollected: Boolean get() = coupon.isCollected

    /**
     * Shows [coupon], laid out by the binder for its kind (a transferable one by the ticket layout with
     * its transfer button). A point coupon not yet exchanged offers its
     * exchange (enabled while the member's points cover it); an exchanged one offers the refund of its
     * points while the shop allows refunds.
     */
    fun onDisplay(coupon: Coupon2) {
        // Stored first because the bind methods and click listeners read this.coupon.
        this.coupon = coupon
        // Clearing rows and hiding buttons keeps the previous coupon's rows and buttons from
        // lingering when onDisplay runs again, as it does through applyStatus.
        detailLayout.removeAllViews()
        listOf(useCouponLayout, takeCouponLayout, transferLayout, pointExchangeLayout, refundButton).forEach { it.visibility = View.GONE }
        // Checked in order, so points win. A point coupon that is also transferable or has a
        // recognized shipping type still gets CouponStatePointExchange. The ticket layout goes
        // only to transferable coupons with no points and no recognized shipping type.
        val binder: CouponStateBinder = when {
            coupon.exchangePoint > 0 -> CouponStatePointExchange().also { it.fragment = this }
            ShippingCouponDiscountType.from(coupon.shippingDiscountType) != null -> ShippingCouponBinder(this)
            coupon.isTransferable -> CouponTicketStateLayout().also { it.fragment = this }
            else -> NormalCouponBinder(this)
        }
        binder.bind(scrollView)
        // Runs after the binder, so these two views end in the state set here whatever the binder
        // did to them.
        if (coupon.exchangePoint > 0) {
            val exchanged = coupon.exchangeRecordId != null
            // toInt truncates, so an exchangePoint of 150.0 shows as 150 and 99.9 as 99.
            pointExchangeButton.text = context.getString(CouponResString.coupon_point_exchange_list_point_exchange, coupon.exchangePoint.toInt().toString())
            // For example, a 150-point coupon with a balance of 120 leaves the button disabled; a
            // balance of exactly 150 enables it.
            pointExchangeButton.isEnabled = coupon.exchangePoint <= presenter.pointBalance.toDouble()
            pointExchangeLayout.visibility = if (exchanged) View.GONE else View.VISIBLE
            // A record id means the coupon was already exchanged, so the exchange offer hides. The
            // refund shows only when isExchangeable() is exactly true, so null counts as no.
            refundButton.visibility = if (exchanged && presenter.isExchangeable() == true) View.VISIBLE else View.GONE
        }
    }

    fun reload() = presenter.clearState()

    /** Loads the coupon shown again ([type]: all kinds, the only one the page shows). */
    fun loadCoupons(type: CouponManager.Type) = reload()

    /** The page the routes it opens start from. */
    val navigationContext: Context? get() = activity

    /** Asks where the coupon is to be used: online in the cart, or at a store ([CouponUseCallback]). */
    fun showUseDialog() = ExchangeDialogs.createExchangeWayDialog(context, CouponUseCallback(this)).show()

    /** Exchanges the coupon shown for use through [channel], showing the server's answer. */
    fun exchangeCoupon(channel: CouponManager.ExchangeCallback) = presenter.useCoupon(coupon, channel)

    /** Shows [coupon] again as it was before an action that failed. */
    fun applyStatus(coupon: Coupon2) = onDisplay(coupon)

    fun showContent(view: View) {
        // Clears earlier content, then detaches the view from any previous parent, since addView
        // throws IllegalStateException for a view that already has one.
        removeAllViews()
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun attachContent(view: View) = showContent(view)

    fun setupTicket(ticketView: CouponTicketView) {
        // A missing start or end date becomes 0 in the ticket's times, while TicketInfo gets null
        // for a missing end date.
        val ticket = CouponTicket(TicketInfo(coupon.endDate?.timeLong, null), startTime = coupon.startDate?.timeLong ?: 0L, endTime = coupon.endDate?.timeLong ?: 0L)
        // The transfer button later reads this tag back as the CouponTicket.
        ticketView.tag = ticket
        ticketView.setup(ticket)
    }

    fun bindTicketView(ticketView: CouponTicketView) = setupTicket(ticketView)

    fun setTicketHeaderVisible(visible: Boolean) { couponTicketView.visibility = if (visible) View.VISIBLE else View.GONE }

    fun setTicketButtonVisible(visible: Boolean) { bottomLayout.visibility = if (visible) View.VISIBLE else View.GONE }

    /**
     * Makes the whole button column visible, and disables the take button once the coupon is
     * collected.
     */
    fun bindCouponHeader(collected: Boolean) { bindTitle(); bindSubtitle(); setTicketButtonVisible(true); takeCouponLayout.isEnabled = !collected }

    fun bindTitle() { titleView.text = coupon.name }

    fun bindSubtitle() { subtitleView.text = coupon.typeDef }

    fun bindImage() {}

    /**
     * A missing date formats as an empty string. Even with both dates null the content is " - ",
     * which is non-empty, so the row is still added.
     */
    fun bindValidPeriod() = addDetailItem("${format(coupon.startDate)} - ${format(coupon.endDate)}", "")

    fun bindTicketStatus() {
        // Only a collected coupon gets the end-time row.
        if (coupon.isCollected) addDetailItem(context.getString(CouponResString.coupon_list_item_use_end_time, format(coupon.endDate)), "")
    }

    fun bindCondition(showPoint: Boolean) {
        if (showPoint && coupon.exchangePoint > 0) addDetailItem(coupon.exchangePoint.toInt().toString(), "")
    }

    fun bindUseCondition() = bindCondition(true)

    fun bindLimit() {
        // No row is added when the remaining quantity is zero or negative.
        if (coupon.remainingQty > 0) addDetailItem(coupon.remainingQty.toString(), "")
    }

    fun bindDiscountInfo() = bindLimit()

    fun bindDescription() = addDetailItem(coupon.description, "")

    fun bindRemark() {}

    fun bindShopInfo() {
        coupon.exchangeLocation?.let { addDetailItem(it.name, "") }
    }

    fun bindStoreInfo() = bindShopInfo()

    fun bindNotice() {
        // Shown only before collecting. First-download coupons get their own notice text under the
        // same notice title.
        if (!coupon.isCollected) addDetailItem(context.getString(if (coupon.isFirstDownload) CouponResString.detail_notice_firstdownload else CouponResString.detail_notice), context.getString(CouponResString.detail_item_title_notice))
    }

    fun bindTags() {}

    fun bindFooter() = bindTags()

    fun bindExtraInfo() {}

    fun bindUsageInfo() = bindTicketStatus()

    fun bindApplicableRange(collected: Boolean) = addDetailItem(context.getString(CouponResString.detail_item_content_use_range), context.getString(CouponResString.detail_item_title_use_range))

    fun bindGiftInfo(collected: Boolean) = bindTicketStatus()

    fun bindGiftSource() {}

    /**
     * Visible only for a coupon that is both transferable and already collected.
     */
    fun bindTransferInfo() { transferLayout.visibility = if (coupon.isTransferable && coupon.isCollected) View.VISIBLE else View.GONE }

    fun showUseButton() { useCouponLayout.visibility = View.VISIBLE }

    fun showCollectButton() { takeCouponLayout.visibility = View.VISIBLE }

    fun showGiftButton() = showUseButton()

    /** Adds a row: [title] (if any) over [content]; empty content adds nothing. */
    fun addDetailItem(content: CharSequence?, title: String?) {
        // Null or empty content adds nothing, even when a title is given.
        if (content.isNullOrEmpty()) return
        if (!title.isNullOrEmpty()) detailLayout.addView(TextView(context).apply { text = title })
        detailLayout.addView(TextView(context).apply { text = content })
    }

    fun addInfoItem(content: CharSequence?, title: String?) = addDetailItem(content, title)

    /**
     * Makes a new formatter per call in the device's default locale. timeLong is taken as
     * milliseconds since the epoch, and a null date gives an empty string.
     */
    private fun format(date: TorlanixDate?) = date?.let { SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(it.timeLong)) }.orEmpty()
}
