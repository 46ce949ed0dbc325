package detail

/** What a detail row tells its adapter: the album page now shown. */
interface DetailAdapterCallback {
    fun setCurrentAlbumPosition(newPosition: Int)
}
