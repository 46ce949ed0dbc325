package productdetail

import androidx.lifecycle.Observer
import com.torlanix.product.secondscreen.ProductSecondScreenFragment

/** Once recommendation B's products came, the second screen's list is built again to show them. */
class ViewStateObserver(private val fragment: ProductSecondScreenFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (fragment.view != null) fragment.buildRecyclerItems()
    }
}
