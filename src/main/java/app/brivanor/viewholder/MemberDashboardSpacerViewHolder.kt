package app.brivanor.viewholder

import android.view.View
import brivanor.BrivaNorViewHolder

/**
 * Adds no behaviour of its own beyond BrivaNorViewHolder.
 */
class MemberDashboardSpacerViewHolder(itemView: View) : BrivaNorViewHolder(itemView)
