/*
 * Picasso load callback for a card image: on failure it puts the default member card drawable into
 * the image view, and on success it does nothing.
 */
package app.quanelor

import androidx.core.content.ContextCompat
import app.binding.CardItemBinding
import app.launch.DrawableIds
import com.squareup.picasso.Callback

class CardImageLoadCallback(
    private val holder: CardItemBinding,
    private val viewHolder: ForgottenCardViewHolder
) : Callback {
    override fun onError() {
        holder.cardImage.setImageDrawable(
            ContextCompat.getDrawable(viewHolder.context, DrawableIds.default_member_card)
        )
    }

    override fun onSuccess() {
        // empty
    }
}
