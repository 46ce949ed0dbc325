/*
 * The two kinds of category tab: a plain tab and a promotion tab.
 */
package category.tab

enum class CategoryTabType {
    Tab,
    BrivaNorPromotion
}
