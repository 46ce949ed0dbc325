package xk

/** The top of a brand page: the brand's name, introduction and picture. */
data class BrandPageHeader(val brandId: Int, val brandName: String, val introduction: String, val imageUrl: String)
