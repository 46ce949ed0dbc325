package cmsdata

import cateringorders.CateringOrder
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle

/** A CMS catering reservation module: its title, spacing and the reservation orders it lists. */
class CateringReservationItemData(val title: CmsTitle, val cmsSpaceInfo: CmsSpaceInfo?, val cateringOrders: List<CateringOrder>?)
