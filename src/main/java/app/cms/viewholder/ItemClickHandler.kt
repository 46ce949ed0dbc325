package app.cms.viewholder

import android.view.View
import androidx.fragment.app.FragmentActivity
import brivanor.cardmanager.ui.MemberCardViewHolder
import com.torlanix.brivanor.v3.cardmanager.MemberCardItem
import com.torlanix.product.activities.ProductActivityDialogFragment
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel
import elements.SeeAllElement
import product.firstscreen.viewholder.SeeAllViewHolder

/** A tap on a list row's link; [kind] 1 is a member card row's point transfer, handed to its holder's onPointTransferClick; 2 is a product's "see all" of what applies to it, which opens the whole list. */
class ItemClickHandler(private val holder: Any, private val data: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> (holder as MemberCardViewHolder).onPointTransferClick?.invoke(data as MemberCardItem)
            2 -> {
                val seeAll = holder as SeeAllViewHolder
                val activity = seeAll.itemView.context as? FragmentActivity ?: return
                val dialog = ProductActivityDialogFragment().apply {
                    activityList = (data as SeeAllElement).activities.filterIsInstance<ProductApplicableActivityDetailModel>()
                }
                seeAll.productActivityDialog = dialog
                dialog.show(activity.supportFragmentManager, "ProductActivity")
            }
        }
    }
}
