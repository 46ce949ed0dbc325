package productlist

/** The sort orders of a product list, as the category and tag lists name them. */
typealias SortOrder = com.torlanix.category.OrderByEnum
