/*
 * Shows the spec chart row only when the chart data has a title, an image and a URL, and sets up
 * its click. A tap reaches startSpecChartWebActivity only when the host also implements
 * ProductSkuRouter.
 */
package app.product.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torlanix.product.data.SpecChartData
import app.launch.ResourceIds

/**
 * 商品規格表 Binder
 *
 * 這個 Binder 負責處理規格表的顯示和點擊事件
 */
class SpecChartBinder(
    private val host: SkuViewModelHolder
) : (SpecChartData?) -> Unit {

    override fun invoke(specChartData: SpecChartData?) {
        val layoutProductSpecChart = host.findViewById<LinearLayout>(
            ResourceIds.layout_product_spec_chart
        )

        val specChartTitle = specChartData?.title
        val chartUrl = specChartData?.url

        // All four checks must pass; a null payload or any missing field hides the row.
        @Suppress("SENSELESS_COMPARISON")
        if (specChartData != null &&
            !specChartTitle.isNullOrEmpty() &&
            specChartData.chartImage != null &&
            !chartUrl.isNullOrEmpty()
        ) {
            layoutProductSpecChart.visibility = View.VISIBLE
            host.findViewById<TextView>(ResourceIds.spec_chart_title).text = specChartTitle
            // Each emission sets a new listener that replaces the old one, so a click uses the
            // latest specChartData.
            layoutProductSpecChart.setOnClickListener {
                SpecChartOnClickListener {
                    (host as? ProductSkuRouter)?.startSpecChartWebActivity(specChartData)
                }.invoke(specChartData)
            }
        } else {
            // INVISIBLE, unlike GONE, keeps the row's space in the layout.
            layoutProductSpecChart.visibility = View.INVISIBLE
        }
    }
}
