/*
 * Base view holder for a dashboard grid. bind asks the subclass whether to hide, gets its items,
 * sizes the grid and then hands the items to showItems. Subclasses build each cell with
 * createItemView and can show a themed header through setHeaderText.
 */
package brivanor

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout

import app.binding.ConstraintGridLayoutBinding
import app.binding.ConstraintRootBinding
import zenmetix.DeliveryItemData
import app.view.util.ThemeManager
import app.util.ToastHelper

import kotlin.math.ceil

abstract class DashboardViewHolder(itemView: View) : BaseViewHolder(itemView) {

    interface DashboardItem

    val context: Context = itemView.context

    val binding: ConstraintGridLayoutBinding =
        ConstraintGridLayoutBinding.bind(itemView)

    abstract fun getItems(data: DeliveryItemData): List<DashboardItem>

    abstract fun showItems(items: List<DashboardItem>)

    abstract fun shouldHide(data: DeliveryItemData): Boolean

    final override fun bind(data: DeliveryItemData) {
        // When hidden, the grid keeps whatever layout it already had and no items are shown.
        if (shouldHide(data)) return
        val items = getItems(data)
        // More than three items use four columns. For example, 5 items give 4 columns and
        // ceil(5/4) = 2 rows, while 2 items give 3 columns and 1 row.
        val columns = if (items.size > 3) 4 else 3
        binding.gridLayout.apply {
            orientation = GridLayout.HORIZONTAL
            columnCount = columns
            rowCount = ceil(items.size.toFloat() / columns).toInt()
        }
        showItems(items)
    }

    fun createItemView(
        titleRes: Int? = null,
        titleString: String = "",
        actionRes: Int? = null,
        iconRes: Int? = null,
        showBadge: Boolean? = false,
        action: (() -> Unit)? = null,
    ): ConstraintLayout {
        with(binding) {
            // The cell is inflated with the grid as parent for its layout params but is not
            // attached, so the returned root must still be added to a layout.
            val itemBinding = ConstraintRootBinding.inflate(
                ToastHelper.getInflater(context),
                gridLayout,
                false,
            )
            itemBinding.badge.visibility = if (showBadge == true) View.VISIBLE else View.GONE
            // actionRes sets text on the icon and takes precedence. iconRes sets a background only
            // when actionRes is null.
            if (actionRes != null) {
                itemBinding.icon.text = context.getString(actionRes)
            } else if (iconRes != null) {
                itemBinding.icon.setBackground(ContextCompat.getDrawable(context, iconRes))
            }
            itemBinding.title.text =
                if (titleRes != null) context.getString(titleRes) else titleString
            itemBinding.root.apply {
                // A null action leaves the view clickable but doing nothing.
                setOnClickListener { action?.invoke() }
            }
            return itemBinding.root
        }
    }

    fun setHeaderText(headerText: String, show: Boolean) {
        with(binding.textView) {
            if (show) {
                visibility = View.VISIBLE
                setText(headerText)
                ThemeManager.getInstance().applyTo(this)
            } else {
                visibility = View.GONE
            }
        }
    }
}
