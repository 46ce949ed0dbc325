package app.telremex

import kotlinx.coroutines.flow.FlowCollector
import productcard.ProductCardEntity
import salepage.SalePageItem

/**
 * Collects the new page of sale-page items, maps them to [ProductCardEntity], and
 * appends them to the adapter and the view.
 */
internal class TelreMexItemCollector(
    private val presenter: TelreMexPresenter,
) : FlowCollector<List<SalePageItem>> {
    override suspend fun emit(value: List<SalePageItem>) {
        val mapped = value.map { ProductCardEntity.from(it) }
        val adapter = presenter.adapter
        // Items are appended, never replaced, so every emission adds to the list already shown.
        adapter.salePages.addAll(mapped)
        // The adapter is notified before the view receives the same mapped items.
        adapter.notifyDataChanged()
        presenter.view.addSalePages(mapped)
    }
}
