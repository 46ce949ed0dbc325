package app.cms.model

import com.torlanix.data.model.cms.model.data.CmsBlogItem
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle

/** One article row of a CMS blog module: the module's title block, the article, the module's article count and spacing. */
class CmsBlogData(
    val titleBlock: CmsTitle,
    val blogItem: CmsBlogItem,
    val itemCount: Int,
    val cmsSpaceInfo: CmsSpaceInfo?,
)
