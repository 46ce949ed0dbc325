package app.cms.viewholder

import android.widget.TextView
import app.cms.model.CmsTextData
import com.torlanix.base.utils.NyLinkMovementMethod

/** Passes a link tapped in a CMS text module to the holder's listener. */
class CmsTextLinkClickListener(
    private val holder: CmsTextViewHolder,
    private val data: CmsTextData,
) : NyLinkMovementMethod.OnLinkClickListener {
    override fun onClick(textView: TextView, url: String): Boolean {
        holder.onCmsTextModuleLinkClickListener.onCmsTextLinkClick(data, url)
        return true
    }
}
