package couponproductdi

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torlanix.module.coupon.ui.product.CouponProductViewModel

/**
 * The products page's view model, kept by the store owner [storeOwner] holds; the token and
 * lifecycle owner are taken and not read.
 */
class CouponProductViewModelFactory(val token: dagger.internal.Factory<*>, val storeOwner: dagger.internal.Factory<*>, val lifecycleOwner: dagger.internal.Factory<*>) : javax.inject.Provider<CouponProductViewModel> {
    override fun get(): CouponProductViewModel = ViewModelProvider(storeOwner.get() as ViewModelStoreOwner)[CouponProductViewModel::class.java]
}
