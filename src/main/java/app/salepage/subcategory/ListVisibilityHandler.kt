/*
 * Reacts to each new subcategory list by collapsing the owner's expanded view, posting an
 * ActionRunnable to collapseView, and then showing or hiding the owner's container. Each outcome
 * is also reported to onExpandStateChanged when that callback is set.
 */
package app.salepage.subcategory

import android.view.View
import app.brivanor.binding.ActionRunnable
import com.torlanix.base.config.AppConfig2

class ListVisibilityHandler(
    private val owner: SubCategoryExpandController,
) : (List<SubCategoryWrapper>) -> Unit {
    override fun invoke(list: List<SubCategoryWrapper>) {
        if (owner.expanded) owner.collapse()
        owner.collapseView.post(
            ActionRunnable(owner, 1),
        )
        val count = list.size
        val host = owner.container
        // Hidden when empty, or under the "px" config when there is at most one entry
        if (count <= 1 && AppConfig2.unit().equals("px", true) || list.isEmpty()) {
            host.visibility = View.GONE
            owner.onExpandStateChanged?.invoke(false)
        } else {
            host.visibility = View.VISIBLE
            owner.onExpandStateChanged?.invoke(true)
        }
    }
}
