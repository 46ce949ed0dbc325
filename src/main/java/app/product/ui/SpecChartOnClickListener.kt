package app.product.ui

import com.torlanix.product.data.SpecChartData

/** Runs [open] for a tapped spec chart row. */
class SpecChartOnClickListener(private val open: () -> Unit) : (SpecChartData) -> Unit {
    override fun invoke(specChartData: SpecChartData) = open()
}
