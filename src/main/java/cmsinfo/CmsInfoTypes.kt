package cmsinfo

import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle

/** A CMS module's title and spacing, as the product modules' attributes name them. */
typealias TitleInfo = CmsTitle
typealias SpaceInfo = CmsSpaceInfo
