/*
 * View holder for the recommended-products row, built from a SwitchFilterItem.
 */
package app.search.viewholder

import android.view.View
import ixrorix.filter.SwitchFilterItem

class SearchPageRecommendProductViewHolder(
        view: View,
        ) : BaseViewHolder<SwitchFilterItem>(view)
