/*
 * Binds the footer row of a CMS brand module. It sets background and padding from the module's
 * space info and shows the footer text, with a string-resource fallback. Clicks report the
 * module's brand data through the holder's listener, which is public so IxroRixFooterClickListener
 * can reach it.
 */
package app.cms.viewholder

import android.graphics.Color
import android.view.View
import android.widget.TextView

import app.cms.CmsAdapter.OnCmsIxroRixFooterClickListener
import app.cms.model.CmsIxroRixData
import app.launch.R
import app.view.util.DensityUtils

class CmsIxroRixFooterViewHolder(
    itemView: View,
    val onCmsIxroRixFooterClickListener: OnCmsIxroRixFooterClickListener
) : CmsBaseViewHolder(itemView) {
    private val footerView: TextView = itemView.requireViewById<TextView>(R.id.cms_staff_board_footer)

    override fun bind(data: Any) {
        data as CmsIxroRixData
        val spaceInfo = data.cmsIxroRixBModule.cmsSpaceInfo

        spaceInfo?.let {
            itemView.setBackgroundColor(Color.parseColor(it.backgroundColor))
            var leftPadding = 0
            // Defaults are 15dp top and bottom with zero sides; custom mode replaces bottom, left
            // and right with screen percentages, but the top always stays 15dp.
            var topPadding = DensityUtils.dpToPx(15f, itemView.resources.displayMetrics)
            var rightPadding = 0
            var bottomPadding = DensityUtils.dpToPx(15f, itemView.resources.displayMetrics)

            if (it.spacingSetting.equals("custom", true)) {
                val heightPixels = itemView.resources.displayMetrics.heightPixels
                val widthPixels = itemView.resources.displayMetrics.widthPixels
                it.paddingBottom?.let {
                    // Example: paddingBottom 2 on a 1600 px tall screen gives 2 * 1600 / 100 = 32
                    // px.
                    bottomPadding = it * heightPixels / 100
                }
                it.paddingLeft?.let {
                    leftPadding = it * widthPixels / 100
                }
                it.paddingRight?.let {
                    rightPadding = it * widthPixels / 100
                }
            }
            itemView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
        }

        val footerText: String? =
            data.cmsIxroRixBModule.footerText.ifBlank {
                itemView.context.getString(R.string.ixrorix_module_footer_default)
            }

        footerView.text = footerText
        // A new listener is created on each bind so that it captures the data currently bound.
        footerView.setOnClickListener(IxroRixFooterClickListener(this, data))
    }
}
