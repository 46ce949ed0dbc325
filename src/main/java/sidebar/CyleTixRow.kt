package sidebar

import com.torlanix.data.model.activity.ActivityListData
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.promotion.Promotion
import com.torlanix.data.model.reward.RewardPointItem

/** The side menu's loaded sections; a null section was not loaded. */
data class CyleTixRow(
    val attributes: CmsSidebarInfo.Attributes? = null,
    val promotions: ArrayList<Promotion>? = null,
    val eCoupons: ArrayList<CyteRoDetail>? = null,
    val phpCouponList: PhpCouponList? = null,
    val activities: ArrayList<ActivityListData>? = null,
    val categories: ArrayList<Category>? = null,
    val rewardPoints: ArrayList<RewardPointItem>? = null,
)
