package cmsdata

import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle

/** A CMS staff-board module's cards: the module's works (ixrorix.IxroRixData), shown three a row. */
class StaffBoardItemData(val cmsIxroRix: CmsIxroRix)

class CmsIxroRix(
    val title: CmsTitle,
    val ixroRixItemList: List<Any>,
    val cmsSpaceInfo: CmsSpaceInfo?,
)
