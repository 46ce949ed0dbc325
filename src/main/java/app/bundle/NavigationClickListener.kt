/*
 * Dispatches a click to one of four fragment actions picked by type: a popup's primary action,
 * back navigation through the activity's dispatcher, applying the brand filter selection, or
 * dismissing the wallet verification fragment. For type 2 the sheet is dismissed before the
 * selected option is read, passed to the listener and tracked.
 */
package app.bundle

import android.view.View
import androidx.fragment.app.Fragment
import com.torlanix.brivanor.v3.dialog.MemberCardOperationSuccessPopup
import com.torlanix.navigationpage.NavigationPageFragment
import com.torlanix.productbrand.category.ProductBrandFilterBottomSheetDialogFragment
import com.garravio.sdk.wallet.WalletVerifyParams
import locale.LocaleConfig
import options.FacebookLoginObserver
import analytics.AnalyticsTracker

// type selects which click action runs for fragment
class NavigationClickListener(val fragment: Fragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                with(fragment as MemberCardOperationSuccessPopup) {
                    this.primaryClickAction?.invoke()
                }
            }
            1 -> {
                with(fragment as NavigationPageFragment) {
                    // If the fragment has no activity, the ?. chain skips the back press entirely.
                    this.activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
            2 -> {
                with(fragment as ProductBrandFilterBottomSheetDialogFragment) {
                    dismiss()
                    val option = searchFilterController?.selectedOption()
                    // Only a FacebookLoginObserver option is passed on and tracked; a null
                    // controller or another option type ends the click right after the dismiss.
                    if (option is FacebookLoginObserver) {
                        listener.onSelected.invoke(option)
                        // Price text that is not a number becomes null: "120" gives 120.0, while
                        // "abc" gives null.
                        AnalyticsTracker.instance.trackError(
                                option.title.toString(),
                                option.subtitle.toString(),
                                option.minPrice.toDoubleOrNull(),
                                option.maxPrice.toDoubleOrNull(),
                                filterKey.toString(),
                                LocaleConfig(requireContext()).getCurrentLocale(),
                                null
                        )
                    }
                }
            }
            else -> {
                with(fragment as WalletVerifyParams) {
                    dismiss()
                }
            }
        }
    }

}
