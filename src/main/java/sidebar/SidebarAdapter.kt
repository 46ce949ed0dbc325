/*
 * Keeps the whole menu as one flat list of tree nodes; a row's kind, and so its styling, follows
 * from the node's class. Expanding and collapsing do not change items here: the adapter only works
 * out the position, the child level and the count of rows, and leaves the change of items to the
 * ExpandListener. The selected row is kept in the companion, so every adapter instance shares it.
 */
package sidebar

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.promotion.status.PromotionStatus
import com.torlanix.navigationpage.R
import sidebaritem.CategoryHeaderItem
import sidebaritem.CategoryNode
import sidebaritem.ChildItem
import sidebaritem.NON_NAVIGATION
import sidebaritem.PromotionTreeNode
import sidebaritem.SecondaryChildItem
import sidebaritem.SectionTitleItem
import sidebaritem.SidebarHeaderItem
import sidebaritem.TertiaryChildItem

/**
 * The side menu's list: section titles, rows, and the rows expanded below them. A tap on a row
 * with rows below it expands or collapses it (through [expandListener]); every tap is reported to
 * [onItemClickListener] with the row's navigate name, or [NON_NAVIGATION] for a row that only
 * expands.
 */
class SidebarAdapter : RecyclerView.Adapter<SidebarAdapter.RowHolder>() {
    /**
     * Implementers must update items and notify the adapter themselves; onCompleted follows either
     * change.
     */
    interface ExpandListener {
        fun onCompleted()
        /**
         * level is one of the TYPE_CHILD, TYPE_SECONDARY or TYPE_TERTIARY constants from
         * childLevel, not the node's depth.
         */
        fun addPromoNodes(position: Int, parentSidebar: PromotionTreeNode, nextList: List<PromotionTreeNode>, level: Int)
        /**
         * itemCount counts every following row deeper than the tapped row, grandchildren included.
         */
        fun removePromoNodes(position: Int, itemCount: Int)
    }

    interface ItemClickListener {
        /**
         * Each tap calls this with only the row's title as label; the other fields are null.
         */
        fun setFaTracker(screenName: String?, action: String?, label: String?, url: String?)
        fun onClick(position: Int, navigateName: String, bundle: Bundle?)

        /** A tap on row [position]; a row without a page to open goes as [NON_NAVIGATION]. */
        fun onItemClick(position: Int, navigateName: String?, bundle: Bundle?) = onClick(position, navigateName ?: NON_NAVIGATION, bundle)

        fun onTrack(screenName: String?, action: String?, label: String?, url: String?) = setFaTracker(screenName, action, label, url)
    }

    /** Told each time the list is given its rows. */
    interface SidebarLoaderListener {
        fun onLoaded()
    }

    /**
     * setData keeps the caller's list object itself, so later changes the listener makes to it are
     * what the adapter shows.
     */
    var items: MutableList<PromotionTreeNode> = ArrayList()
    var sidebarLoaderListener: SidebarLoaderListener? = null
    var expandListener: ExpandListener? = null
    var onItemClickListener: ItemClickListener? = null

    /** The positions of the rows now expanded. */
    val expandedPositions: List<Int> get() = items.indices.filter { items[it].expend }

    fun setData(list: MutableList<PromotionTreeNode>) {
        items = list
        // Every row is redrawn before the loader listener hears of it.
        notifyDataSetChanged()
        sidebarLoaderListener?.onLoaded()
    }

    override fun getItemCount() = items.size

    /**
     * The subclasses must be tested first: SecondaryChildItem and TertiaryChildItem extend
     * ChildItem and would otherwise fall to TYPE_CHILD.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is SidebarHeaderItem, is SectionTitleItem, is CategoryHeaderItem -> TYPE_SECTION
        is TertiaryChildItem -> TYPE_TERTIARY
        is SecondaryChildItem -> TYPE_SECONDARY
        is ChildItem -> TYPE_CHILD
        else -> TYPE_ROW
    }

    /**
     * Every view type uses the same layout; the type only changes how a row is bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.sidebar_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val node = items[position]
        val context = holder.itemView.context
        // Section rows are bold, drawn in the section colour and never shown as selected.
        val section = getItemViewType(position) == TYPE_SECTION
        holder.title.text = node.sideBarTitle
        holder.title.setTypeface(null, if (section) Typeface.BOLD else Typeface.NORMAL)
        holder.title.setTextColor(
            ContextCompat.getColor(context, if (section) R.color.sidebar_section else statusColor(node)),
        )
        // Indents by depth in pixels: level 0 starts at 32, level 2 at 32 × 3 = 96.
        holder.itemView.setPaddingRelative(PADDING * (1 + node.level), 0, PADDING, 0)
        holder.indicator.text = when {
            // A row with children shows − when expanded and + when collapsed; any other row shows
            // its badge, or nothing.
            !node.nextList.isNullOrEmpty() -> if (node.expend) "−" else "+"
            else -> node.badge.orEmpty()
        }
        holder.itemView.setBackgroundColor(
            when {
                position == selectedPosition && !section -> ContextCompat.getColor(context, R.color.sidebar_item_selected_background)
                // Secondary and tertiary rows give a transparent background; first-level child
                // rows give white by default.
                node is ChildItem -> node.backgroundColor
                else -> ContextCompat.getColor(context, R.color.sidebar_item_background)
            },
        )
        // The position is read at tap time, so a row moved by an expansion reports where it is
        // now.
        holder.itemView.setOnClickListener { onRowClick(holder.bindingAdapterPosition) }
    }

    /**
     * Only category rows carry a status, matched against the PromotionStatus names.
     */
    private fun statusColor(node: PromotionTreeNode) = when ((node as? CategoryNode)?.status) {
        PromotionStatus.FreeGift.name -> R.color.sidebar_freegift_color
        PromotionStatus.PromotionAndFreeGift.name -> R.color.sidebar_freegift_and_promotion_color
        else -> R.color.sidebar_first_layer_section
    }

    private fun onRowClick(position: Int) {
        // Drops taps whose position is no longer in the list, such as a row being removed.
        if (position !in items.indices) return
        val node = items[position]
        val children = node.nextList
        if (!children.isNullOrEmpty()) {
            if (node.expend) {
                var below = 0
                // Counts the run of deeper rows: with the tapped row at 3 on level 0, rows 4 and 5
                // on level 1 and row 6 on level 0, below ends at 2.
                while (position + below + 1 < items.size && items[position + below + 1].level > node.level) below++
                expandListener?.removePromoNodes(position, below)
            } else {
                // The node's expend flag is not flipped here; the indicator shows whatever the
                // listener sets.
                expandListener?.addPromoNodes(position, node, children, childLevel(node))
            }
            expandListener?.onCompleted()
        }
        onItemClickListener?.setFaTracker(null, null, node.sideBarTitle, null)
        // A row with children never navigates, even if it has a navigateName.
        val name = if (children.isNullOrEmpty()) node.navigateName ?: NON_NAVIGATION else NON_NAVIGATION
        onItemClickListener?.onClick(position, name, node.bundle)
    }

    /** The kind of rows a row's children become: one level further down than the row. */
    private fun childLevel(node: PromotionTreeNode) = when (node) {
        is SecondaryChildItem, is TertiaryChildItem -> TYPE_TERTIARY
        is ChildItem -> TYPE_SECONDARY
        else -> TYPE_CHILD
    }

    /** A navigation row over the side menu's [nodes], whose tap goes to [listener]. */
    class NavItemHolder(view: View, val nodes: List<PromotionTreeNode>, val listener: ItemClickListener) : RecyclerView.ViewHolder(view)

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.requireViewById(R.id.sidebar_item_title)
        /**
         * requireViewById throws if the layout lacks either id.
         */
        val indicator: TextView = view.requireViewById(R.id.sidebar_item_indicator)
    }

    companion object {
        private const val TYPE_SECTION = 1
        private const val TYPE_ROW = 2
        /**
         * Public because these values reach ExpandListener.addPromoNodes as the child level.
         */
        const val TYPE_CHILD = 10
        const val TYPE_SECONDARY = 18
        const val TYPE_TERTIARY = 19
        private const val PADDING = 32

        /** The row the member chose last; -1 before any. */
        var selectedPosition = -1
    }
}
