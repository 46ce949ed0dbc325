package restriction

import android.content.DialogInterface
import com.torlanix.product.ProductPageActivity

/** Once the member confirms a restricted product, the page loads it again, now shown ([type] 2; other types only close the dialog). */
class RetryAction(private val activity: ProductPageActivity, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (type == 2) activity.reloadProduct(activity.productId)
    }
}
