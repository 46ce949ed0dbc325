package elements

import app.ixrorix.detail.RelatedWorkClickListener
import model.StaffBoardData

/** A bar title row of the product page (e.g. the store stock query entry). */
class OptionsBarTitleElement(val title: String)

/** The "see all" row under the applicable activities; shown when there are more than five. */
class SeeAllElement(val type: Int) {
    var activityCount: Int = 0
    var activities: List<Any?> = emptyList()
    val count: Int get() = activityCount
}

/** The add-ons block of a product page: its sale page, add-on count and products. */
class AddOnsElement(val id: Int, val count: Int, val items: List<Any?>, val title: String = "")

/** The bundle block of a product page; shareToBuy pages can't open the bundle page. */
class SalePageBundleElement(val salePageId: String, val items: List<Any?>, val shareToBuy: Boolean)

/** The related brands block of a product page. */
class BrandSectionElement(val salePageId: String, val items: List<Any?>, val title: String = "")

/** A staff board block of a product page: its title, works and what a tap on a work does. */
class StaffBoardElement(val title: String, val content: List<StaffBoardData>, listener: RelatedWorkClickListener) {
    val callback: (StaffBoardData) -> Unit = listener::onRelatedWorkClick
}
