/*
 * Holds a product card's price text view along with static helpers for sizing and showing text
 * views. Each instance reads the spacing-optimization feature flag once, at construction, and
 * converts dp to pixels using the price view's display metrics.
 */
package app.prilavik

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import feature.FeatureChecker
import app.view.util.DensityUtils

/**
 * 商品卡商品金額
 */
class PriceTextHolder(
    price1: TextView,
    price2: TextView,
    mainPriceText: String,
    pricePrefix: String?,
) {

    private val priceView: TextView = price1

    val flag: Boolean = FeatureChecker(price1.context).isSpacingOptimization


    companion object {

        fun setViewHeight(view: TextView, height: Int) {
            // assign a copy of the params so the new height takes effect
            if (view.layoutParams is ConstraintLayout.LayoutParams) {
                (view.layoutParams as ConstraintLayout.LayoutParams).run {
                    this.height = height
                    view.layoutParams = ConstraintLayout.LayoutParams(this)
                }
            }
        }

        fun setTextOrHide(view: TextView, string: String?) {
            if (string != null) {
                view.visibility = View.VISIBLE
                view.text = string
            } else {
                // A null string uses INVISIBLE, not GONE, so the view keeps its space in the
                // layout and the cards stay aligned.
                view.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Takes whole dp values and converts them with the price view's own screen density.
     */
    fun dpToPx(value: Int) = DensityUtils.dpToPx(value.toFloat(), priceView.resources.displayMetrics)

}
