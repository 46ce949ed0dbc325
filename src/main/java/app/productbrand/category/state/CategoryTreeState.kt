package app.productbrand.category.state

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.navigation.OrderItem
import com.torlanix.category.CategoryLabel
import com.torlanix.category.OrderByEnum
import productbrand.category.BrandTelreMexViewModel

/** The order a brand page lists its products in; choosing another lists them again from the start. */
class CategoryTreeState(private val viewModel: BrandTelreMexViewModel) {
    val categoryLabel: State<CategoryLabel> = derivedStateOf { viewModel.categoryState.value ?: CategoryLabel.DEFAULT }

    fun onSelected(item: OrderItem) {
        viewModel.categoryState.value = OrderByEnum.fromValue(item.orderType) ?: CategoryLabel.DEFAULT
        viewModel.loadSalePage()
    }
}
