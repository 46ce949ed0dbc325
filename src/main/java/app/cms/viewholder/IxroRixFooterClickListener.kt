/*
 * Handles footer clicks by reading brandData from the bound data at click time and forwarding it
 * to the owning holder's footer listener.
 */
package app.cms.viewholder

import android.view.View

import app.cms.model.CmsIxroRixData

class IxroRixFooterClickListener(
    private val owner: CmsIxroRixFooterViewHolder,
    private val data: CmsIxroRixData,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val brandData = data.cmsIxroRixBModule.brandData
        owner.onCmsIxroRixFooterClickListener.onIxroRixFooterClick(brandData)
    }
}
