/*
 * Binds a CMS search-bar module whose whole item view acts as a button. It applies background and
 * spacing from the module's space info and shows the hint text. On click it passes the module and
 * the hint actually displayed, including the fallback, to the search listener.
 */
package app.cms.viewholder

import android.graphics.Color
import android.view.View
import android.widget.TextView

import app.cms.CmsAdapter.OnCmsSearchClickListener
import app.cms.model.CmsSearchData
import app.launch.R
import app.view.util.DensityUtils

class CmsSearchViewHolder(view: View, private val onCmsSearchClickListener: OnCmsSearchClickListener) :
    CmsBaseViewHolder(view) {
    override fun bind(data: Any) {
        data as CmsSearchData
        val spaceInfo = data.cmsSearchModule.cmsSpaceInfo
        val isTurnOn = data.cmsSearchModule.title.isTurnOn

        spaceInfo?.let {
            this.itemView.setBackgroundColor(Color.parseColor(it.backgroundColor))
            val heightPixels = itemView.resources.displayMetrics.heightPixels
            val widthPixels = itemView.resources.displayMetrics.widthPixels
            // Defaults are 10dp at the sides and 5dp at the top and bottom, with no pixel offset
            // subtracted.
            var leftPadding = DensityUtils.dpToPx(10f, itemView.resources.displayMetrics)
            var topPadding = DensityUtils.dpToPx(5f, itemView.resources.displayMetrics)
            var rightPadding = DensityUtils.dpToPx(10f, itemView.resources.displayMetrics)
            var bottomPadding = DensityUtils.dpToPx(5f, itemView.resources.displayMetrics)

            if (spaceInfo.spacingSetting.equals("custom", true)) {
                spaceInfo.paddingBottom?.let {
                    bottomPadding = it * heightPixels / 100
                }
                spaceInfo.paddingTop?.let {
                    // When the title block is on, the custom top value is ignored. Otherwise
                    // paddingTop 4 on a 2000 px tall screen gives 80 px.
                    topPadding = if (isTurnOn) {
                        topPadding
                    } else {
                        it * heightPixels / 100
                    }
                }
                spaceInfo.paddingLeft?.let {
                    leftPadding = it * widthPixels / 100
                }
                spaceInfo.paddingRight?.let {
                    rightPadding = it * widthPixels / 100
                }
            }
            this.itemView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
        }

        // Looked up on every bind rather than cached in a field.
        val textView = this.itemView.requireViewById<TextView>(R.id.cms_search_module_text)

        val hint =
            data.cmsSearchModule.searchItem.hint.ifEmpty { this.itemView.context.getString(R.string.cms_search_bar_module_default_hint) }

        textView.text = hint
        this.itemView.setOnClickListener {
            onCmsSearchClickListener.onCmsSearchClick(data.cmsSearchModule, hint)
        }
    }
}
