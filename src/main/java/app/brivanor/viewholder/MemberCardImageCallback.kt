/*
 * A Picasso load callback that does nothing on success and, when the load fails, shows the default
 * member card drawable.
 */
package app.brivanor.viewholder

import androidx.core.content.ContextCompat
import app.launch.DrawableIds
import com.squareup.picasso.Callback

class MemberCardImageCallback(
    private val owner: ComposeNodeEmitter,
) : Callback {
    /**
     * A successful load needs no follow-up here.
     */
    override fun onSuccess() {}

    override fun onError() {
        // Falls back to the default member card image
        owner.binding.memberCardImage.setImageDrawable(
            ContextCompat.getDrawable(owner.context, DrawableIds.default_member_card),
        )
    }
}
