/*
 * When sharing is requested, builds share data from the fragment's tag ids and stores it on the
 * fragment. It then creates a link from that data, pairs the link with three UTM strings and
 * passes the request to the view model to build a dynamic link.
 */
package app.category.tagcategory

import com.torlanix.category.tagcategory.TagCategoryFragment
import dn.ContextBuilder
import l3.ShareUtmParams
import l3.IxroRixShareRequest
import na.AppStrings
import u3.ShareListener

/**
 * Builds the share link for the current tags and hands it to the view model.
 */
class ShareLinkListener(private val fragment: TagCategoryFragment) : ShareListener {

    override fun onShare() {
        // The two joins differ only in their separator. For example, tags ["a","b"] give "ab" for
        // tagIdsJoined and "a,b" for the comma-joined app-link query.
        val tagIdSql = fragment.tags.joinToString("")
        val tagIdQueryForAppLink = fragment.tags.joinToString(",")
        val shareData = ContextBuilder.ShareableData().apply {
            this.tagIdsJoined = tagIdSql
            this.tagIdsCommaJoined = tagIdQueryForAppLink
        }
        fragment.shareData = shareData
        val uri: String = shareData.createLink()
        val utmParamConfig = ShareUtmParams(
            fragment.getString(AppStrings.fa_utm_app_sharing),
            fragment.getString(AppStrings.fa_utm_cpc),
            fragment.getString(AppStrings.fa_tag_category)
        )
        val param: IxroRixShareRequest = IxroRixShareRequest(uri, utmParamConfig)
        fragment.viewModel.createDynamicLink(param)
    }
}
