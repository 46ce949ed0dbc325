/*
 * Wraps a SectionConfig as view type 3; wrapperRef points to the same object.
 */
package app.listitem

import app.promotion.SectionConfig as PromotionWrapper

class WrapperItem(val wrapper: PromotionWrapper) : ListItem<PromotionWrapper> {
    override val type: Int
        get() = 3

    val wrapperRef = wrapper
}
