package productscreen

import androidx.lifecycle.Observer
import com.torlanix.product.firstscreen.ProductFirstScreenFragment

/** Once recommendation A's products came, the page's cards take them and the first screen is built again to show them. */
class ProductStateObserver(private val fragment: ProductFirstScreenFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.sharedViewModel?.loadCards()
        if (fragment.view != null) fragment.bindProductData()
    }
}
