/*
 * Picasso callback for a card image: on load failure it puts the default member card drawable into
 * the holder's small image; success does nothing.
 */
package brivanor.cardmanager.ui

import androidx.core.content.ContextCompat
import app.launch.DrawableIds
import com.squareup.picasso.Callback

class CardImageLoadCallback(val holder: MemberCardViewHolder) : Callback {

    override fun onSuccess() {
    }

    override fun onError() {
        holder.binding.memberSmallCard.apply {
            setImageDrawable(ContextCompat.getDrawable(holder.context, DrawableIds.default_member_card))
        }
    }
}
