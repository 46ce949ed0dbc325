/*
 * Routes a click by kind. For a promotion row it builds a Bundle and starts the promotion list
 * through a SchemeRoute. For a country picker it hands the country to the picker's
 * onCountrySelected callback. holder and data are cast at click time, so they must match the kind
 * or the click throws ClassCastException.
 */
package app.brivanor.viewholder

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import category.tab.CategoryTabType
import country.CountryItem
import navigation.AppRestarter
import navigation.SchemeRoute
import picker.CountryPicker
import promotion.PromotionItemData
import na.AppStrings

// kind 0 opens the member zone promotion list, any other kind reports the picked country.
class DispatchClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val data: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(p0: View) {
        when (kind) {
            0 -> {
                holder as PromotionViewHolder
                data as PromotionItemData
                // The keys are fixed strings, and the receiving screen must read them with the
                // same text. The member card id and collection ids come from the clicked
                // promotion, with the list converted to an array.
                val bundle = Bundle().apply {
                    putSerializable(
                        "com.torlanix.module.promotion.ui.list.PromotionListFragment.type",
                        CategoryTabType.BrivaNorPromotion
                    )
                    putInt(
                        "com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment.crmMemberCardId",
                        data.crmMemberCardId
                    )
                    putStringArray(
                        "com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment.memberCollectionIds",
                        data.memberCollectionIds.toTypedArray()
                    )
                }

                SchemeRoute.Builder(
                    AppRestarter.context.getString(AppStrings.scheme_promotion_list)).apply {
                    this.bundle = bundle
                }.build().start(holder.itemView.context)
            }

            else -> {
                holder as CountryPicker
                data as CountryItem
                holder.onCountrySelected.invoke(data)
            }
        }
    }
}
