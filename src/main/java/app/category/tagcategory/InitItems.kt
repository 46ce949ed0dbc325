/*
 * Holds the tag category items and an optional recommendation A item, which defaults to null.
 */
package app.category.tagcategory

import app.category.model.TagCategoryContent
import app.category.model.TagCategoryItem

data class InitItems(val tagCategoryItems: List<TagCategoryItem>,
                     val recommendAItem: TagCategoryContent? = null,)
