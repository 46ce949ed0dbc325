/*
 * One click listener that picks one of three actions by kind, and each action needs target to be a
 * particular type. Kind 0 shows a dialog for a PromotionViewHolder, kind 1 opens an image viewer
 * for a ProductPageActivity, and any other kind drives sidebar navigation for a
 * SidebarAdapter.NavItemHolder. If target is null or of the wrong type for its kind, the cast
 * fails and the click throws.
 */
package promotion2

import android.view.View
import com.torlanix.product.ProductPageActivity
import com.torlanix.utils.DialogUtils
import app.resources.StringResources
import alert.AlertDialogHelper
import sidebar.SidebarAdapter
import na.AppStrings

class PromotionClickHandler(private val target: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // kind selects which kind of target this listener acts on
        when (kind) {
            0 -> {
                val holder = target as PromotionViewHolder
                AlertDialogHelper.showDialog(holder.itemView.context, holder.itemView.context.getString(StringResources.promotion_mutually_exclusive_dialog_title),
                        holder.itemView.context.getString(StringResources.promotion_mutually_exclusive_dialog_message),
                        LinePayFailureTarget())

            }
            1 -> {
                val productPageActivity = target as ProductPageActivity
                // Images are shown only when the page's main image list exists and is not empty;
                // otherwise the click does nothing.
                if (productPageActivity.salePageWrapper?.mainImageList?.isNotEmpty() == true) {
                    // Each stored PicUrl gets "https:" added in front, and the result is copied
                    // into an ArrayList for DialogUtils.showImages.
                    DialogUtils.showImages(
                            productPageActivity, ArrayList(productPageActivity.salePageWrapper?.mainImageList?.map { image -> "https:${image.PicUrl}" }
                            ?: emptyList()), 0, -1)
                }

            }
            else -> {
                val sideBarNavItemHolder = target as SidebarAdapter.NavItemHolder
                val pos = sideBarNavItemHolder.position
                val nodes = sideBarNavItemHolder.nodes
                val name = nodes[pos].navigateName
                val listener = sideBarNavItemHolder.listener
                // The item click goes out before the tracking call, and both use the holder's
                // current position to pick the node.
                listener.onItemClick(sideBarNavItemHolder.position, name, null)
                listener.onTrack(
                        sideBarNavItemHolder.itemView.context.getString(AppStrings.fa_side_bar_nav_menu),
                        null,
                        nodes[sideBarNavItemHolder.position].sideBarTitle,
                        null)
            }
        }
    }


}
