package app.trace.coroutine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.favorite.FavoriteData

/** A row of the favourites list, showing one favourite. */
abstract class CouponProductView(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindTraceItem(traceItem: FavoriteData)
}
