package com.torlanix.utils

import android.content.Context
import com.torlanix.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** When a sale page sells (times in milliseconds), and whether its selling start and coming-soon state are shown. */
class SalePageTimeInfo(
    val sellingStartDateTime: Long,
    val listingStartDateTime: Long,
    val isShowSellingStartDateTime: Boolean,
    val enableIsComingSoon: Boolean,
)

/** Coming soon: the shop shows it, and the sale page is listed but does not sell yet. */
fun SalePageTimeInfo.isComingSoon(context: Context): Boolean {
    val now = System.currentTimeMillis()
    return enableIsComingSoon && listingStartDateTime <= now && sellingStartDateTime > now
}

/**
 * The selling start [time] as a label: with its date and hour when [withTime], its date alone
 * otherwise; "coming soon" when the sale page doesn't show its selling start.
 */
fun formatSellingTime(context: Context, time: Long, isShowSellingStartDateTime: Boolean, withTime: Boolean): String {
    if (!isShowSellingStartDateTime) return context.getString(R.string.product_card_coming_soon)
    return SimpleDateFormat(if (withTime) "yyyy/MM/dd HH:mm" else "MM/dd", Locale.getDefault()).format(Date(time))
}
