package cardmodel

/** Whether a product card's item is in the user's favourites. */
data class FavoriteStatus(val isFavorite: Boolean) {
    val isChecked: Boolean get() = isFavorite
}
