/*
 * Shared base for the ECoupon, gift and shipping coupon rows: subclasses fill the lazily found
 * views in bind and pass the end time to updateExpireTime. That method either registers the holder
 * with the CountdownManager, whose ticks rewrite the expiry text until the end time passes, or
 * shows a fixed date. Each call first unregisters, so a recycled holder never keeps ticking for
 * its previous item.
 */
package couponviewholder

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.launch.StringIds
import app.resources.IdRes
import app.resources.StringResources
import app.util.viewLazy
import app.view.util.ThemeManager
import coupondata.CouponTimeFormatter
import countdown.CountdownListener
import countdown.CountdownManager
import datetime.DateRangeChecker
import java.lang.ref.WeakReference

/**
 * Base holder for coupon items that can show a live countdown to their expiry time.
 */
internal abstract class CouponCountdownViewHolder(view: View, private val countdownManager: CountdownManager) :
    CouponBaseViewHolder(view), CountdownListener {

    protected val context: Context = view.context

    /**
     * Each view is looked up in itemView on first access and cast to its concrete type where it is
     * used.
     */
    private val checkBox: Lazy<View> =
        viewLazy(IdRes.coupon_selector_item_checkbox, itemView)

    protected val typeIcon: Lazy<View> =
        viewLazy(IdRes.coupon_selector_item_type_icon, itemView)

    protected val typeText: Lazy<View> =
        viewLazy(IdRes.coupon_selector_item_type_text, itemView)

    protected val titleText: Lazy<View> =
        viewLazy(IdRes.coupon_selector_item_title_text, itemView)

    protected val tagText: Lazy<View> =
        viewLazy(IdRes.coupon_selector_item_tag_text, itemView)

    protected val displayText: Lazy<View> =
        viewLazy(IdRes.coupon_selector_item_display_text, itemView)

    protected val ruleText: Lazy<View> =
        viewLazy(IdRes.coupon_selector_item_rule_text, itemView)

    protected val expireText: Lazy<View> =
        viewLazy(IdRes.coupon_selector_item_expire_text, itemView)

    private val unusableAlarmLayout: Lazy<View> =
        viewLazy(IdRes.coupon_selector_item_unusable_alarm, itemView)

    protected val alarmText: Lazy<View> =
        viewLazy(IdRes.coupon_selector_item_alarm_text, itemView)

    protected val checkDetailText: Lazy<View> =
        viewLazy(IdRes.coupon_selector_item_check_detail_text, itemView)

    /**
     * Set only for end times within one day; each tick reads it.
     */
    private var endTime: Long = 0

    /**
     * One reference is reused for every register and unregister call, so both receive the same
     * object; WeakReference keeps default identity equality.
     */
    private val countdownRef = WeakReference<CountdownListener>(this)

    override fun onCountdownTick(currentTimeMillis: Long) {
        (expireText.value as TextView).text =
            CouponTimeFormatter.format(context, endTime, System.currentTimeMillis())
        // Once the end time is earlier than the tick time, for example end 1000 and tick 1001, the
        // holder unregisters after writing its last text.
        if (endTime < currentTimeMillis) {
            countdownManager.unregister(countdownRef)
        }
    }

    fun getCheckBox(): CheckBox {
        return checkBox.value as CheckBox
    }

    fun getUnusableAlarmLayout(): ConstraintLayout {
        return unusableAlarmLayout.value as ConstraintLayout
    }

    fun updateExpireTime(endTime: Long) {
        countdownManager.unregister(countdownRef)
        // Only end times that pass isWithinDays(1, ...) get a ticking text; others get a prefix
        // plus a formatted date and stay unregistered.
        if (DateRangeChecker.isWithinDays(1, endTime)) {
            this.endTime = endTime
            countdownManager.register(countdownRef)
            (expireText.value as TextView).text = CouponTimeFormatter.format(context, this.endTime, System.currentTimeMillis())
        } else {
            (expireText.value as TextView).text =
                context.getString(StringResources.shoppingcart_coupon_selector_expire_time) + DateRangeChecker.formatDate(endTime, context.getString(StringIds.date_format_yyyy_mm_dd))
        }
    }

    /**
     * Must stay below the property declarations: Kotlin runs initializers in textual order, so
     * tagText is set before this block reads it.
     */
    init {
        ThemeManager.getTheme().applyTheme(tagText.value as TextView)
    }
}
