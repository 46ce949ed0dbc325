package zenmetix.item

import zenmetix.DeliveryItemData

/* The member-zone list's item kinds under the names BrivaNorAdapter sorts them by; each is the data its holder binds. */

typealias CommonData = memberzoneitem.BrivaNorInfoItem
typealias DashboardCustomData = memberzoneitem.MemberDashboardCustomItemData
typealias DashboardRegularData = dashboard.RegularMemberDashboardData
typealias DeliveryCountData = memberdata.DeliveryCountData
typealias LoyaltyInfoData = dashboard.MemberLoyaltyInfoData
typealias MemberCardItem = zenmetix.MemberCardItemData
typealias PromotionData = promotion.PromotionItemData
typealias EmployeeReferralData = memberdata.EmployeeReferralData

/** The blank space that ends the member-zone list. */
object FooterData : DeliveryItemData
