package productscreen

import androidx.lifecycle.Observer
import com.torlanix.product.firstscreen.ProductFirstScreenFragment

/** Once recommendation A's products came, the first screen is built again to show them. */
class ProductStateObserver(private val fragment: ProductFirstScreenFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (fragment.view != null) fragment.bindProductData()
    }
}
