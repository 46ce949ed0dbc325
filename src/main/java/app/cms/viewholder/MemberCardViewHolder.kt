/*
 * Binds a member card block by rendering MemberCardContent in the row's ComposeView; when
 * ComposeSupport.isAvailable() is false, bind sets no content.
 */
package app.cms.viewholder

import android.view.View
import androidx.compose.ui.platform.ComposeView
import cmsdata.MemberCardItemData
import cmsui.R
import composeconfig.ComposeSupport
import membercard.MemberCardContent
import app.util.viewLazy

class MemberCardViewHolder(
  itemView: View
) : CmsBaseViewHolder(itemView) {
  private val composeView by viewLazy<ComposeView>(
    R.id.member_card_compose_view,
    itemView
  )

  override fun bind(data: Any) {
    val memberCardItemData = data as MemberCardItemData
    if (ComposeSupport.isAvailable()) {
      composeView.setContent {
        MemberCardContent(memberCardItemData.memberCard)
      }
    }
  }
}
