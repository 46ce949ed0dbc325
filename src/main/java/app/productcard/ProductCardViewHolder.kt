/*
 * The card it holds is also the holder's item view.
 */
package app.productcard

import androidx.recyclerview.widget.RecyclerView

class ProductCardViewHolder(
    val card: ProductCardView
) : RecyclerView.ViewHolder(card)
