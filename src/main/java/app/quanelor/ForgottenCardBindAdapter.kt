/*
 * Shows forgotten member cards in a RecyclerView, each with a selection mark, a title, a code and
 * an image. setItems replaces the whole list but does not notify, so the caller must call
 * notifyDataSetChanged afterwards, as BindListUpdater does. Each new view holder gets a
 * BindCardAdapterListener that points back to this adapter, and row clicks go to holder.onClick
 * with the bound item.
 */
package app.quanelor

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding
import app.launch.ContentLayoutIds
import app.launch.DrawableIds
import na.AppStrings
import res.ColorRes
import app.util.ImageLoader
import app.util.ToastHelper

class ForgottenCardBindAdapter : RecyclerView.Adapter<ForgottenCardViewHolder>() {

    /**
     * Starts empty, so getItemCount returns zero until setItems is called.
     */
    private var items: List<ForgottenCardItem> = listOf()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForgottenCardViewHolder {
        val binding = CardItemBinding.bind(
            ToastHelper.getInflater(parent.context).inflate(
                ContentLayoutIds.forgotten_member_card_bind_item,
                parent,
                false
            )
        )
        return ForgottenCardViewHolder(binding.rootLayout).also {
            it.onBind = BindCardAdapterListener(this@ForgottenCardBindAdapter)
        }
    }

    override fun onBindViewHolder(holder: ForgottenCardViewHolder, position: Int) {
        val item = items[position]
        // Creates a new binding over the recycled view on each bind instead of keeping one in the
        // holder.
        val binding = CardItemBinding.bind(holder.itemView)

        // Both branches set the text and the color, so a recycled row never keeps the previous
        // item's selection look.
        when (item.isSelected) {
            true -> {
                binding.radioButton.text = binding.radioButton.context.getString(AppStrings.icon_round_check_selected)
                binding.radioButton.setTextColor(binding.radioButton.context.getColor(ColorRes.dark_sky_blue))
            }
            false -> {
                binding.radioButton.text = binding.radioButton.context.getString(AppStrings.icon_round_check_default)
                binding.radioButton.setTextColor(binding.radioButton.context.getColor(ColorRes.cms_color_black_40))
            }
        }

        binding.cardTitleText.text = item.title
        binding.cardCodeText.text = item.code
        // Uses the default member card drawable as the fallback, and CardImageLoadCallback
        // receives both the binding and the holder.
        ImageLoader.getInstance(holder.context).loadImage(
            item.cardImageUrl,
            binding.cardImage,
            DrawableIds.default_member_card,
            CardImageLoadCallback(binding, holder)
        )
        // The listener is replaced on every bind, so a click reports the item currently bound at
        // this position.
        holder.itemView.setOnClickListener { holder.onClick(item) }
    }

    internal fun setItems(items: List<ForgottenCardItem>) {
        this.items = items
    }
}
