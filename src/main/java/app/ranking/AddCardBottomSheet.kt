/*
 * Binds ranked product cards into rows. Each bind picks a medal or a rank number from the row's
 * position, rebinds the embedded product card to the entity's sale page id, and sends taps through
 * the holder back to openSalePage. Rows are matched by sale page id and compared with equals.
 */
package app.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.launch.RankIconResIds
import navigation.ProductCardNavigator
import productcard.ProductCardEntity
import productcard.factory.ProductCardBinder
import w8.CyleTixActions

/**
 * The ranking's rows in rank order: the rank (a medal for the first three) beside the product's
 * card, bound to the screen's card view model; a tap opens the product page.
 */
class AddCardBottomSheet(
    private val fragment: Fragment,
    private val actions: CyleTixActions,
) : ListAdapter<ProductCardEntity, HotSaleRankingViewHolder>(SamePage) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotSaleRankingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(HotSaleRankingCardResIds.hot_sale_ranking_product_card_v2, parent, false)
        // viewLifecycleOwner throws when the fragment has no view, so holders can only be created
        // while that view exists.
        return HotSaleRankingViewHolder(view, ::openSalePage, fragment, fragment.viewLifecycleOwner)
    }

    override fun onBindViewHolder(holder: HotSaleRankingViewHolder, position: Int) {
        val card = getItem(position)
        holder.rank = position + 1
        // The icon array's length sets how many ranks get a medal. With three icons, position 2
        // shows the third medal, and position 3 hides the medal and shows the text 4. The array is
        // recycled once the drawable has been read.
        val medals = holder.itemView.resources.obtainTypedArray(RankIconResIds.rank_icons)
        val medal = holder.itemView.findViewById<ImageView>(HotSaleRankingResIds.hot_sale_rank_img)!!
        val rankText = holder.itemView.findViewById<TextView>(HotSaleRankingResIds.hot_sale_item_ranking_text)!!
        if (position < medals.length()) {
            medal.setImageDrawable(medals.getDrawable(position))
            medal.visibility = View.VISIBLE
            // The text is cleared so a recycled row does not keep an old rank number beside its
            // medal.
            rankText.text = ""
        } else {
            medal.visibility = View.GONE
            rankText.text = holder.rank.toString()
        }
        medals.recycle()
        (holder.itemView.findViewById<View>(HotSaleRankingResIds.hot_sale_ranking_product_card) as? ProductCardBinder)?.apply {
            // release is called before every bind, including on recycled rows.
            release()
            bind(holder.viewModelStoreOwner, holder.lifecycleOwner, card.salePageId)
        }
        // bindingAdapterPosition is read at click time, so a tap after inserts or removals looks
        // up the item at its current position.
        holder.itemView.setOnClickListener { holder.onItemClick(holder.bindingAdapterPosition) }
    }

    private fun openSalePage(position: Int) {
        ProductCardNavigator.navigateToSalePage(getItem(position).salePageId, false).navigate(fragment.requireContext(), null)
    }

    private object SamePage : DiffUtil.ItemCallback<ProductCardEntity>() {
        override fun areItemsTheSame(oldItem: ProductCardEntity, newItem: ProductCardEntity) = oldItem.salePageId == newItem.salePageId
        override fun areContentsTheSame(oldItem: ProductCardEntity, newItem: ProductCardEntity) = oldItem == newItem
    }
}
