package cardmodel

import com.torlanix.data.model.salepagegroup.SalePageGroup

/** The state a product card view shows: which sale page, its title, group and favourite state. */
data class ProductCardInfo(
    val salePageId: Int,
    val title: String = "",
    val salePageGroup: SalePageGroup? = null,
    val favoriteStatus: FavoriteStatus = FavoriteStatus(false),
    val isFavoriteEnabled: Boolean = true,
    val position: Int = 0,
) {
    val name: String get() = title
    val favoriteState: FavoriteStatus get() = favoriteStatus
    val favorite: FavoriteStatus get() = favoriteStatus
}
