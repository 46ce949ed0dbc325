package app.product.ui

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleOwner
import com.torlanix.product.sku.ProductSkuViewModel

/** What the SKU dialog's binders work on: its view model, its views and the lifecycle they follow. */
interface SkuViewModelHolder {
    val viewModel: ProductSkuViewModel
    val context: Context
    val lifecycleOwner: LifecycleOwner

    fun <T : View> findViewById(@IdRes id: Int): T
}
