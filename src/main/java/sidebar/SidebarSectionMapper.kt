package sidebar

import com.torlanix.data.model.activity.ActivityListData
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import com.torlanix.data.model.reward.RewardPointItem
import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import json.GsonProvider

/**
 * The sidebar query's sections as the side menu takes them: the CMS attributes (sent as JSON), the
 * activities, the category tree and the reward point activities. The query's coupon feed and shop
 * introduction carry no coupon limits or promotion targets, so those sections stay null.
 */
object SidebarSectionMapper : (Android_getSidebarQuery.Data) -> CyleTixRow {
    override fun invoke(data: Android_getSidebarQuery.Data) = CyleTixRow(
        attributes = data.cmsSidebarInfo?.attributes?.let { GsonProvider.gson.fromJson(it, CmsSidebarInfo.Attributes::class.java) },
        activities = data.activityList?.filterNotNull()?.mapTo(ArrayList()) { ActivityListData(it.activityId ?: 0, it.activityName) },
        categories = data.shopCategoryListV2?.filterNotNull()?.mapTo(ArrayList()) {
            Category(it.id ?: 0, it.name, it.childList?.filterNotNull()?.map { c1 ->
                Category(c1.id ?: 0, c1.name, c1.childList?.filterNotNull()?.map { c2 ->
                    Category(c2.id ?: 0, c2.name, c2.childList?.filterNotNull()?.map { c3 ->
                        Category(c3.id ?: 0, c3.name, c3.childList?.filterNotNull()?.map { c4 -> Category(c4.id ?: 0, c4.name) })
                    })
                })
            })
        },
        rewardPoints = data.rewardPointList?.filterNotNull()?.mapTo(ArrayList()) { RewardPointItem() },
    )
}
