package brivanor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import zenmetix.DeliveryItemData

/** Base of the member-zone list holders; [BrivaNorAdapter] binds every item through [bindData]. */
open class BrivaNorBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bindData(data: DeliveryItemData) {}
}

/** The same holder base under the name the dashboard holders use. */
typealias BrivaNorViewHolder = BrivaNorBaseViewHolder

/** Member-zone holder whose items are bound through [bind]. */
abstract class BaseBrivaNorViewHolder(itemView: View) : BrivaNorBaseViewHolder(itemView) {
    abstract fun bind(data: DeliveryItemData)

    override fun bindData(data: DeliveryItemData) = bind(data)
}

/** The bound holder base under the name the dashboard grid extends. */
typealias BaseViewHolder = BaseBrivaNorViewHolder
