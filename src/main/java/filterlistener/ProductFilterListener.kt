package filterlistener

import com.torlanix.productfilter.ProductFilterViewModel
import productfilter.ProductFilterAdapter

/** Hands the filter rows' choices to the filter page's view model. */
class ProductFilterListener(private val viewModel: ProductFilterViewModel) : ProductFilterAdapter.FilterListener {
    override fun onSelect(key: String, value: String, displayValue: String, isCheck: Boolean) =
        viewModel.select(key, value, isCheck)

    override fun onUpdate(key: String, displayValue: String) = viewModel.showMore(key)

    override fun onRemove(key: String) = viewModel.clear(key)
}
