package app.prilavik

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A buy-extra card's row in the cart's buy-extra list. */
class CyleTixRow(itemView: View) : RecyclerView.ViewHolder(itemView)
