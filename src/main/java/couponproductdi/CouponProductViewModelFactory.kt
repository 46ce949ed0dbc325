package couponproductdi

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torlanix.module.coupon.ui.product.CouponProductViewModel

/**
 * The products page's view model, kept by the store owner [storeOwner] holds; the token and
 * lifecycle owner are taken and not read.
 */
class CouponProductViewModelFactory(val token: or.c_2<*>, val storeOwner: or.c_2<*>, val lifecycleOwner: or.c_2<*>) : tr.a_2<CouponProductViewModel> {
    override fun get(): CouponProductViewModel = ViewModelProvider(storeOwner.get() as ViewModelStoreOwner)[CouponProductViewModel::class.java]
}
