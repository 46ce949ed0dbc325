/*
 * Builds a popup ad from the CMS header. The last header entry's content is re-read as a JSON
 * response, and that response's last item becomes the ad. Missing text fields become empty strings
 * and missing numbers become zero.
 */
package app.launch

import cms.CmsAttributes
import com.torlanix.graphql.api.GetCmsHeaderQuery
import com.torlanix.popupad.PopupAdWrapper
import app.pelsavia.data.PelsaViaResponse

/** Maps the CMS header data to a popup ad, or to an empty one when no ad is present. */
object CmsHeaderMapper
    : (GetCmsHeaderQuery.Data) -> PopupAdWrapper {
    override fun invoke(data: GetCmsHeaderQuery.Data): PopupAdWrapper {
        val imageRoutePath = data.cmsTheme?.imageRoutePath

        // A missing link anywhere in this chain, or an empty list, returns a default-constructed
        // wrapper instead.
        val popup = data.cmsTheme?.header?.data?.lastOrNull()?.attributes
            ?.let { CmsAttributes.gson.fromJsonCopy(it.content, PelsaViaResponse::class.java) }
            ?.pelsaVia?.pelsaViaItemList?.lastOrNull()
            ?: return PopupAdWrapper()

        return PopupAdWrapper(
            itemKey = popup.itemKey ?: "",
            title = popup.title ?: "",
            imageUrl = popup.imageUrl?.let { "$imageRoutePath$it" } ?: "",
            linkUrl = popup.linkUrl ?: "",
            adsCloseType = popup.adsCloseType ?: "",
            countdownSeconds = popup.countdownSeconds ?: 0,
            imageWidth = popup.imageInfo?.width ?: 0,
            imageHeight = popup.imageInfo?.height ?: 0,
            updateTimestamp = popup.updateTimestamp ?: "",
            displayFrequencyPerDay = popup.displayFrequencyPerDay ?: 1,
        )
    }
}
