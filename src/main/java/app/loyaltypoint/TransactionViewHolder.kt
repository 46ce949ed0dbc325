/*
 * Binds one TransactionInfoWrapper to a transaction row. The row shows the occur type, an icon
 * only for Transaction entries, optional order number and description lines, the full-time date
 * and a signed point amount colored by its sign. The lateinit view fields must be assigned before
 * bind runs, or the first access throws.
 */
package app.loyaltypoint

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import x4.DateFormatter
import app.launch.StringIds
import res.ColorRes
import app.view.util.ThemeManager
import java.math.BigDecimal
import java.text.DecimalFormat

class TransactionViewHolder(itemView: View) : BaseTransactionViewHolder(itemView) {
    /**
     * Holds the last item passed to bind.
     */
    @JvmField
    var item: TransactionInfoWrapper? = null

    lateinit var pointsText: TextView

    lateinit var dateText: TextView

    lateinit var occurIcon: ImageView

    lateinit var occurTypeText: TextView

    lateinit var descriptionText: TextView

    lateinit var orderIdText: TextView

    override fun bind(`object`: TransactionInfoWrapper) {
        item = `object`
        val context = itemView.resources
        val occurType = `object`.displayForOccurType

        /* Set View. */
        occurTypeText.setText(occurType)

        val isShowOrderNumber = `object`.occurType == LoyaltyPointTransactionType.Transaction

        if (isShowOrderNumber) {
            occurIcon.setVisibility(View.VISIBLE)
        } else {
            occurIcon.setVisibility(View.INVISIBLE)
        }

        // Order id
        val occurInfo = `object`.displayForOrderId
        // A null or empty order id hides the line entirely.
        if (occurInfo == null || occurInfo.isEmpty()) {
            orderIdText.setVisibility(View.GONE)
        } else {
            orderIdText.setVisibility(View.VISIBLE)
            orderIdText.text =
                context.getString(StringIds.member_loyalty_point_order_number, occurInfo)
        }

        // `description`
        val description = `object`.description
        if (description == null || description.isEmpty()) {
            descriptionText.setVisibility(View.GONE)
        } else {
            descriptionText.setVisibility(View.VISIBLE)
            descriptionText.text = description
        }

        // Format Date
        val date = `object`.date
        val f = DateFormatter(date.timeLong)
        f.isShowFullTime = true
        val formattedDate = f.toString()
        dateText.text = formattedDate

        val points = `object`.points

        // Fractions of up to 99 digits are kept. In an English locale, 1234.5 shows as +1,234.5
        // and 10 as +10, while -3.25 shows as -3.25 because only the positive prefix is set.
        val myFormatter = DecimalFormat("#,##0.#")
        myFormatter.setMaximumFractionDigits(99)
        myFormatter.setPositivePrefix("+")
        val formattedPoints = myFormatter.format(points)
        pointsText.text = formattedPoints
        // Negative amounts use the theme's regular red; zero and positive amounts are black.
        if (points.compareTo(BigDecimal.ZERO) < 0) {
            pointsText.setTextColor(
                ThemeManager.getInstance()
                    .getThemeColor(context.getColor(ColorRes.cms_color_regularRed))
            )
        } else {
            pointsText.setTextColor(Color.BLACK)
        }
    }
}
