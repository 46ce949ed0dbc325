package app.brivanor.viewholder

import android.content.Context
import android.view.View
import app.binding.BrivaNorSmallCardItemBinding
import app.launch.DrawableIds
import app.util.ImageLoader
import brivanor.BrivaNorBaseViewHolder
import brivanor.MediaSource
import com.torlanix.R
import zenmetix.DeliveryItemData
import zenmetix.item.EmployeeReferralData

/** The member's small card: the tier's card image, the member's photo, name and tier. */
class MemberSmallCardViewHolder(itemView: View) : BrivaNorBaseViewHolder(itemView) {
    val binding: BrivaNorSmallCardItemBinding = BrivaNorSmallCardItemBinding.bind(itemView)
    val context: Context get() = itemView.context

    var onItemClick: ((MediaSource) -> Unit)? = null

    /** The photo-source callback under the name the photo popup's options read. */
    val onSourceSelected: ((MediaSource) -> Unit)? get() = onItemClick

    override fun bindData(data: DeliveryItemData) {
        if (data !is EmployeeReferralData) return
        binding.memberName.text = data.memberName
        binding.memberTier.text = data.tierName
        binding.memberTier.visibility = if (data.tierName.isEmpty()) View.GONE else View.VISIBLE
        val loader = ImageLoader.getInstance(context)
        if (data.cardImageUrl.isNullOrEmpty()) binding.memberCardImage.setImageResource(DrawableIds.default_member_card)
        else loader.load(data.cardImageUrl, binding.memberCardImage, DrawableIds.default_member_card, MemberCardImageCallback(this))
        val avatarUrl = data.personalInfo.avatarUrl
        binding.memberPhoto.setOnClickListener(DialogClickListener(0, this, avatarUrl))
        // A member who is the shop's employee referee shows their referral code on a long press of the card.
        binding.memberCardImage.setOnLongClickListener(if (data.info.hasReferee) EmployeeReferralLongClickListener(this, data) else null)
        if (avatarUrl.isEmpty()) binding.memberPhoto.setImageResource(R.drawable.ic_member_photo)
        else loader.load(avatarUrl, binding.memberPhoto, R.drawable.ic_member_photo, null)
    }
}

/** The small card holder under the name the photo popup's options and the card image callback take. */
typealias ComposeNodeEmitter = MemberSmallCardViewHolder
