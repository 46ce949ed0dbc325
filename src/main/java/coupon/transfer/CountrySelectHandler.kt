/*
 * Marks the chosen country as the only selected item by rebuilding the view model's country list,
 * so that observers of that list redraw the selector.
 */
package coupon.transfer

import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment
import sc.CountryItem

class CountrySelectHandler(
    private val fragment: CouponTransferFragment
) : (CountryItem) -> Unit {
    override fun invoke(selected: CountryItem) = with(fragment) {
        with(viewModel) {
            // Copies every item, setting selected only where countryId matches. A null list
            // becomes an empty one.
            countryListMutable.value = countryList.value?.map {
                CountryItem(
                    countryId = it.countryId,
                    displayCountryCode = it.displayCountryCode,
                    aliasCode = it.aliasCode,
                    englishName = it.englishName,
                    name = it.name,
                    countryCode = it.countryCode,
                    selected = it.countryId == selected.countryId
                )
            }.orEmpty()
        }
    }
}
