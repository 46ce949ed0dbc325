/*
 * Binds a price-range row to two edit fields and writes each edit back into the bound model's
 * lowerPrice and upperPrice strings. bind first detaches the model, then refreshes the hints and
 * text, then reattaches it. Text set while binding therefore never lands in another row's model.
 */
package filterholder

import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.torlanix.R
import filtermodel.FilterItemModel

/** The price range: two fields hinted with the shop's lowest and highest price; what is typed goes into the row's model. */
class FilterPriceRangeViewHolder(view: View) : FilterViewHolder(view) {
    private val lower: EditText = view.requireViewById(R.id.product_filter_lower_price)
    private val upper: EditText = view.requireViewById(R.id.product_filter_upper_price)
    /**
     * Null while binding, so the text watchers' writes go nowhere.
     */
    private var item: FilterItemModel.PriceRange? = null

    init {
        lower.doAfterTextChanged { text -> item?.lowerPrice = text?.toString().orEmpty() }
        upper.doAfterTextChanged { text -> item?.upperPrice = text?.toString().orEmpty() }
    }

    override fun bind(item: FilterItemModel) {
        // Throws ClassCastException when given any other row type.
        item as FilterItemModel.PriceRange
        // Detach first, because the setText calls below fire the watchers, which would otherwise
        // write into the previously bound model.
        this.item = null
        lower.hint = item.lowestPrice.toPlainString()
        upper.hint = item.highestPrice.toPlainString()
        // Skipped when the text already matches, to avoid a needless setText.
        if (lower.text.toString() != item.lowerPrice) lower.setText(item.lowerPrice)
        if (upper.text.toString() != item.upperPrice) upper.setText(item.upperPrice)
        this.item = item
    }
}
