/*
 * A bottom sheet with a brand's name, a product filter page in a container with a generated id,
 * and an Apply button. On first creation onViewCreated adds the filter page, seeded from the
 * state's current option with its category filter set to the state's pay and shipping types. Apply
 * reads the page's current option back through searchFilterController and passes it to the state.
 * When there is no state, no filter page is added.
 */
package com.torlanix.productbrand.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.productbrand.category.state.BrandFilterState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torlanix.R
import com.torlanix.productfilter.ProductFilterFragment
import java.math.BigDecimal
import producttag.ProductTagGroups
import searchfilter.SearchFilterInfo
import searchfilter.SearchFilterOption

/**
 * A brand's filter sheet: the product filter page (price range, the pay and shipping types the
 * brand's products offer) over the brand's name; Apply hands the chosen option to [state].
 */
class ProductBrandFilterBottomSheetDialogFragment(
    private val brandName: String = "",
    private val brandId: Int = 0,
    private val state: BrandFilterState? = null,
) : BottomSheetDialogFragment() {
    /** The filter page, once it is shown. */
    val searchFilterController: ProductFilterFragment?
        get() = childFragmentManager.findFragmentById(CONTAINER_ID) as? ProductFilterFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val page = FrameLayout(context).apply { id = CONTAINER_ID }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                text = brandName
                setPadding(32, 24, 32, 24)
            })
            // The page height is a fixed 320 dp in pixels; at a density of 2.0 that is 640 px.
            addView(page, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (PAGE_HEIGHT_DP * resources.displayMetrics.density).toInt()))
            addView(Button(context).apply {
                setText(R.string.search_filter_apply)
                setOnClickListener {
                    (searchFilterController?.currentOption() as? SearchFilterOption)?.let { state?.onSelected(it) }
                    dismiss()
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val filterState = state ?: return
        // After recreation the child fragment manager restores the filter page itself, so adding
        // it again would stack a second page.
        if (savedInstanceState != null) return
        val option = filterState.option.value.copy(categoryFilter = filterState.payAndShippingType)
        // The price bounds are zero and the tag group is empty; only the option carries the
        // current filter.
        val info = SearchFilterInfo(BigDecimal.ZERO, BigDecimal.ZERO, ProductTagGroups(false, emptyList()), option)
        childFragmentManager.beginTransaction().add(CONTAINER_ID, ProductFilterFragment(info)).commitNow()
    }

    private companion object {
        /**
         * Generated once, when the companion is first loaded, so the container and the
         * findFragmentById lookup use the same id.
         */
        val CONTAINER_ID = View.generateViewId()
        const val PAGE_HEIGHT_DP = 320
    }
}
