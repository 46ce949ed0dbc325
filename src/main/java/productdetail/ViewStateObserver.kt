package productdetail

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torlanix.product.secondscreen.ProductSecondScreenFragment
import productcard.viewmodel.ProductCardViewModel

/** Once recommendation B's products came, the page's cards take them and the second screen's list is built again to show them. */
class ViewStateObserver(private val fragment: ProductSecondScreenFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (fragment.view == null) return
        ViewModelProvider(fragment.requireActivity())[ProductCardViewModel::class.java].loadCards()
        fragment.buildRecyclerItems()
    }
}
