/*
 * Feeds each new country list to the phone input view. Country selection is wired to
 * CountrySelectHandler and submit to SubmitInputAction.
 */
package coupon.transfer

import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment
import sc.CountryItem

class CountryListObserver(
    private val fragment: CouponTransferFragment
) : (List<CountryItem>) -> Unit {
    override fun invoke(list: List<CountryItem>) = with(fragment) {
        phoneInputView.setCountries(
            list,
            CountrySelectHandler(fragment),
            SubmitInputAction(fragment)
        )
    }
}
