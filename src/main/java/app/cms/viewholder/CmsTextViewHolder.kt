/*
 * Binds a CMS rich-text block. It computes padding from the space info, with screen-relative
 * defaults that apply even when there is no space info. It parses the block's HTML into the text
 * view, with link clicks routed to CmsTextLinkClickListener, and sets the link color and
 * horizontal alignment. The text color is set to black once, at construction.
 */
package app.cms.viewholder

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView

import app.cms.CmsAdapter.OnCmsBlogTextClickListener
import app.cms.model.CmsTextData
import app.launch.R
import app.text.HtmlTextParser
import app.view.util.DensityUtils
import app.view.util.ThemeManager
import com.torlanix.base.utils.NyLinkMovementMethod
import com.torlanix.data.model.cms.model.data.CmsBlogBDetail

class CmsTextViewHolder(
    itemView: View,
    val onCmsTextModuleLinkClickListener: OnCmsBlogTextClickListener
) : CmsBaseViewHolder(itemView) {
    private val contentView: TextView = itemView.requireViewById<TextView>(R.id.tv_cms_blog_text_content)

    init {
        this.contentView.setTextColor(Color.BLACK)
    }

    override fun bind(data: Any) {
        val detail: CmsBlogBDetail
        data as CmsTextData
        val column = data.cmsSpaceInfo
        detail = data.cmsBlogBTextDetail
        val isTurnOn = data.titleBlock.isTurnOn

        val heightPixels = itemView.resources.displayMetrics.heightPixels
        val widthPixels = itemView.resources.displayMetrics.widthPixels
        val defaultPadding = DensityUtils.dpToPx(8f, itemView.resources.displayMetrics)
        // Side margin is 8% of screen width with integer division: 1080 px gives 1080 * 8 / 100 =
        // 86 px.
        val marginSize = widthPixels * 8 / 100
        var leftPadding = marginSize
        var topPadding = defaultPadding
        var rightPadding = marginSize
        var bottomPadding = defaultPadding

        column?.let {
            itemView.setBackgroundColor(Color.parseColor(it.backgroundColor))
            if (it.spacingSetting.equals("custom", true)) {
                it.paddingBottom?.let {
                    // A zero percentage keeps the 8dp default.
                    bottomPadding = if (it != 0) heightPixels * it / 100 else bottomPadding
                }
                it.paddingTop?.let {
                    // The custom top applies only when the title block is off and the value is
                    // non-zero.
                    topPadding = if (isTurnOn.not() && it != 0) heightPixels * it / 100 else topPadding
                }
                // A zero percentage falls back to the dp padding rather than the side margin
                it.paddingLeft?.let {
                    leftPadding =
                        if (it != 0) widthPixels * it / 100 else defaultPadding
                }
                it.paddingRight?.let {
                    rightPadding =
                        if (it != 0) widthPixels * it / 100 else defaultPadding
                }
            }
        }
        // Applied outside the let, so rows without space info still get the margin and dp
        // defaults.
        itemView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)

        // The link handling and click listener are installed before the text is set, and the
        // listener is recreated with the current data on each bind.
        NyLinkMovementMethod.linkifyHtml(this.contentView).setOnLinkClickListener(
            CmsTextLinkClickListener(this, data)
        )

        val htmlTextParser = HtmlTextParser()
        try {
            this.contentView.text = htmlTextParser.parse(detail.content)
        } catch (e: Exception) {
            this.contentView.text = ""
        }

        this.contentView.setLinkTextColor(
            ThemeManager.getInstance().getLinkColor(Color.parseColor("#4A90E2"))
        )
        // "center" centers horizontally and "right" maps to END; any other value, including null,
        // aligns to START.
        when (detail.align) {
            "center" -> this.contentView.gravity = Gravity.CENTER_HORIZONTAL
            "right" -> this.contentView.gravity = Gravity.END
            else -> this.contentView.gravity = Gravity.START
        }
    }
}
