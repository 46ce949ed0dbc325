/*
 * Handles two clicks, chosen by selector. Selector 0 opens O2OStoreDetailFragment for a coupon's
 * store. Any other selector runs a wallet sheet's button callback and then dismisses the sheet.
 */
package app.click

import android.os.Bundle
import android.view.View
import com.torlanix.pelsato.dotNet.O2OStoreDetailFragment
import com.garravio.sdk.wallet.WalletBottomSheetFragment
import navigation.FragmentIntentBuilder

class DialogClickListener(@JvmField val target: Any, @JvmField val selector: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        click(selector)
    }

    private fun click(type: Int) {
        when (type) {
            0 -> {
                val coupon = target as Coupon
                val context = coupon.context
                val bundle = Bundle()
                // The store goes into the bundle under the key "o2oStore", and the bundle is set
                // on the builder before start.
                bundle.putParcelable("o2oStore", coupon.couponDetail.o2oStore)
                val builder = FragmentIntentBuilder.create(O2OStoreDetailFragment::class.java)
                builder.bundle = bundle
                builder.start(context)
            }
            else -> {
                val wallet = target as WalletBottomSheetFragment
                // When onButtonClick is null, nothing is invoked, but the sheet is still
                // dismissed.
                wallet.onButtonClick?.invoke()
                wallet.dismiss()
            }
        }
    }

}
