package app.cms.model

import com.torlanix.data.model.cms.model.data.CmsSpaceInfo

/** A CMS staff-board module's footer: its text and the board it opens ([brandData], shown as the list title). */
class CmsIxroRixData(val cmsIxroRixBModule: CmsIxroRixBModule)

class CmsIxroRixBModule(
    val footerText: String,
    val brandData: String?,
    val cmsSpaceInfo: CmsSpaceInfo?,
)
