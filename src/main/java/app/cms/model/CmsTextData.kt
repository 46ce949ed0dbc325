package app.cms.model

import com.torlanix.data.model.cms.model.data.CmsBlogBDetail
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle

/** A CMS text module: its title block, its HTML text and its spacing. */
class CmsTextData(
    val titleBlock: CmsTitle,
    val cmsBlogBTextDetail: CmsBlogBDetail,
    val cmsSpaceInfo: CmsSpaceInfo?,
)
