/*
 * Describes sidebar content as one getter per section: categories, promotions, CMS attributes, the
 * PHP coupon list, e-coupons, reward points and activities, plus an enabled flag. Every getter is
 * nullable, so any section may be absent. SidebarDataSet extends this interface without adding
 * members.
 */
package sidebar

import com.torlanix.data.model.activity.ActivityListData
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.promotion.Promotion
import com.torlanix.data.model.reward.RewardPointItem
import java.util.ArrayList

interface SidebarData {
    fun getCategories(): ArrayList<Category>?
    fun getPromotions(): ArrayList<Promotion>?
    fun getAttributes(): CmsSidebarInfo.Attributes?
    fun getPhpCouponList(): PhpCouponList?
    fun getEnabledFlag(): Boolean?
    fun getECoupons(): ArrayList<CyteRoDetail>?
    fun getRewardPoints(): ArrayList<RewardPointItem>?
    fun getActivities(): ArrayList<ActivityListData>?
}
